/*
 * Holds one nullable message and can pass through Java serialization.
 */
package com.selrivel.app.data.model

import java.io.Serializable

data class Ighe3Error(
    val message: String?
) : Serializable
