/*
 * Holds two non-null strings, type and url, with no defaults.
 */
package com.selrivel.app.data.model

data class Gateway(
    val type: String,
    val url: String
)
