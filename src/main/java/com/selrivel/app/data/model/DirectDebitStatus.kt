/*
 * Pairs a price held as a String with a non-null active flag.
 */
package com.selrivel.app.data.model

data class DirectDebitStatus(
    val price: String,
    val active:Boolean
)
