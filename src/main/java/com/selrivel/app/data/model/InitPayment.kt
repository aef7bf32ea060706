/*
 * Holds an order's payment-start data, with most fields optional and defaulting to null.
 */
package com.selrivel.app.data.model

data class InitPayment(
    val order_id: String,
    val gateway: Gateway? = null,
    var planId: String?= null,
    val order: CreateOrder?,
    val callback_url: String? = null,
    val transaction: Transaction? = null,
    val transaction_id: String? = null,
    val tax_percent:String?

)
