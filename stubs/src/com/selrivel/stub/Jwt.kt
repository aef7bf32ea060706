/*
 * Part of the backend stand-in (stubs/): a small replacement for the app's backend, written from the
 * app's callers. Signs and checks the JSON Web Tokens the stand-in issues (HS256, by hand: javax.crypto
 * HmacSHA256 and base64url), as utils/JWTUtil.kt and the token refresh in AppApiHelper read them.
 */
package com.selrivel.stub

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal class Jwt {
    private var secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val enc = Base64.getUrlEncoder().withoutPadding()
    private val dec = Base64.getUrlDecoder()

    /** A new secret: every token issued before no longer passes. */
    fun rotate() = SecureRandom().nextBytes(secret)

    private fun mac(data: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(data.toByteArray())

    fun sign(claims: JsonObject): String {
        val head = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = enc.encodeToString(claims.toString().toByteArray(Charsets.UTF_8))
        return "$head.$body." + enc.encodeToString(mac("$head.$body"))
    }

    /** The claims of a well-signed, unexpired token of the given use ("access" or "refresh"), else null. */
    fun verify(token: String?, use: String): JsonObject? {
        val parts = token?.split('.') ?: return null
        if (parts.size != 3) return null
        return try {
            if (!MessageDigest.isEqual(mac(parts[0] + "." + parts[1]), dec.decode(parts[2]))) return null
            val claims = JsonParser.parseString(String(dec.decode(parts[1]), Charsets.UTF_8)).asJsonObject
            val exp = claims.get("exp")?.asLong ?: return null
            if (exp <= System.currentTimeMillis() / 1000 || claims.get("use")?.asString != use) null else claims
        } catch (e: Exception) {
            null
        }
    }
}
