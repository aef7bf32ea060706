/*
 * Carries one store purchase's identifiers and token as plain immutable strings.
 */
package com.selrivel.app.data.model

data class InAppPurchaseTO (
    val store: String,
    val packageName: String,
    val skuId: String,
    val type:String,
    val token: String,
)
