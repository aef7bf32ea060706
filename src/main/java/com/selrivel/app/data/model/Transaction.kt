/*
 * Holds a payment transaction; only id is required, and every other field is nullable, defaulting
 * to null.
 */
package com.selrivel.app.data.model

data class Transaction(
    val callback_url: String? = null,
    val created_at: String? = null,
    val gateway_type: String? = null,
    val id: Long,
    val price: Int? = null,
    val is_paid: Boolean? = null,
    val updated_at: String? = null
)
