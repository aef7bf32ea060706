/*
 * Order id plus optional pricing fields; only order_id and tax_percent have no defaults.
 */
package com.selrivel.app.data.model

data class CreateOrder(
    val order_id: String,
    val last_state: String? = null,
    val final_price: Double? = null,
    val discount_price: Int? = null,
    val price: Double? = null,
    val voucher: Voucher? = null,
    val tax_percent: String
)
