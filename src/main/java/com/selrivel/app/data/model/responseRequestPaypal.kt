/*
 * Carries one optional message that Gson maps from the JSON key message.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName

data class responseRequestPaypal (

    @SerializedName("message" ) var message : String? = null

)
