/*
 * Numeric id with an optional title; only title may be null.
 */
package com.selrivel.app.data.model

data class Ganres(
     val id: Int,
     val title: String?
)
