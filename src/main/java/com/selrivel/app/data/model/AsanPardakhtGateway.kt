/*
 * Immutable value holder pairing a token string with a URL string.
 */
package com.selrivel.app.data.model

data class AsanPardakhtGateway(
    val token: String,
    val url: String
)
