/*
 * Holds one voucher record in which every field is nullable and defaults to null, so the class can
 * be built with no arguments.
 */
package com.selrivel.app.data.model

data class Voucher(
    val code: String? = null,
    val count: Int? = null,
    val created_at: String? = null,
    val discount: Int? = null,
    val expires_at: String? = null,
    val id: String? = null,
    val max_discount_amount: Int? = null,
    val min_cart_amount: Int? = null,
    val ref_type: String? = null,
    val title: String? = null,
    val updated_at: String? = null
)
