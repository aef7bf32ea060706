/*
 * Describes one purchasable plan with its duration, price, discount and tax.
 */
package com.selrivel.app.data.model

data class Plan (
    val id : String,
    val created_at : String,
    val updated_at : String,
    val title : String,
    val days_count : Int,
    var price : Double,
    val discount_percent : Double?,
    val discount_price : Double,
    val tax_percent : String,
    val currency : String,
    val view : Boolean

)
