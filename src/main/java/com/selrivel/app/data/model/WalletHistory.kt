/*
 * Holds one wallet history entry in which only is_paid, is_verified and updated_at may be null.
 */
package com.selrivel.app.data.model

data class WalletHistory(
    val created_at: String,
    val final_price: Long,
    val id: Long,
    val is_paid: Boolean?,
    val is_verified: Boolean?,
    val last_state: String,
    val order_id: String,
    val price: Int,
    val updated_at: String?
)
