package com.selrivel.app.utils

import android.util.Log
import com.auth0.android.jwt.JWT

class JWTUtil {

    companion object {

        // it will return the value of "pu"
        fun hasPU(token: String): String? {

            // The JWT constructor throws when the token cannot be decoded, and that exception
            // reaches the caller.
            val jwt = JWT(token)
            val result = jwt.getClaim("pu")
            // If the claim is missing or not a string, asString() gives null and toString() turns
            // it into the text "null" for the log.
            Log.i("pu", result.asString().toString())


            return result.asString()
        }
    }
}
