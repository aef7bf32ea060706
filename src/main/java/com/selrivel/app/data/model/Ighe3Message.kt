/*
 * Holds one optional message that is null unless given.
 */
package com.selrivel.app.data.model

data class Ighe3Message(
    val message: String? = null,
)
