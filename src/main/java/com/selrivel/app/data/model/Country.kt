/*
 * Country record with a mutable numeric code, Serializable for Java serialization.
 */
package com.selrivel.app.data.model

import java.io.Serializable

data class Country(
        val id: String,
        var code: Int,
        val name: String,
        val en_name: String,
) : Serializable
