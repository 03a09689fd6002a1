/*
 * Builds a signed and encrypted request string and turns a returned string back into a validated
 * ApiResponse. buildRequest nests the public key, the device's Android ID, the payload and the
 * endpoint in one JSON object, signs its text with the RsaKeyManager and encrypts the signed
 * result with an RsaEncryptor. sendRequest passes the response through g_2, a HeaderWriter holding
 * the private key, and i_2, then maps the final text with Gson.
 */
package app.security.request

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Base64
import app.api.ApiResponse
import app.jose.crypto.HeaderWriter
import com.zomato.android.zcommons.utils.GsonProvider
import app.security.RsaKeyManager
import com.nimbusds.jose.g_2
import com.nimbusds.jose.i_2
import org.json.JSONObject

@SuppressLint("HardwareIds")
class SecureRequestBuilder(
    context: Context,
    private val signingKey: RsaKeyManager
) {
    /**
     * Keeping only the application context stops the builder from holding on to whatever
     * shorter-lived context was passed in.
     */
    private val appContext by lazy { context.applicationContext }

    private val androidId by lazy {
        Settings.Secure.getString(
            appContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    fun buildRequest(endpoint: String, payload: String): String {
        val root = JSONObject()

        val keyParams = JSONObject().apply {
            put(decode(7, 51, '\uC6C4').intern(), decode(3, 58, '\u0000').intern())
            put(decode(7, 61, '\uD7E7').intern(), decode(4, 68, '\u0000').intern())
            // With URL_SAFE alone, Android's Base64 keeps '=' padding and adds a trailing line
            // break, and both end up in this value.
            put(decode(9, 72, '\u7F69').intern(),
                Base64.encodeToString(
                    signingKey.getPublicKey().encoded,
                    Base64.URL_SAFE
                )
            )
        }
        root.put(decode(15, 0, '\u0000').intern(), keyParams)

        val deviceId = JSONObject().apply {
            put(decode(8, 81, '\u0000').intern(), androidId)
        }
        root.put(decode(12, 15, '\u0000').intern(), deviceId)

        root.put(decode(11, 27, '\u0000').intern(), payload)
        root.put(decode(13, 38, '\u0000').intern(), endpoint)

        val json = root.toString()
        // The signature covers the exact serialized text, so the JSON must be complete before this
        // step.
        val signedJwt = signingKey.sign(json)

        return RsaEncryptor(decode(398, 89, '\u0000').intern())
            .encryptPayload(signedJwt)
    }

    fun sendRequest(request: String): ApiResponse {
        decode(4, 487, '\u0000').intern()

        val jwe = g_2.q(request)
        jwe.f(HeaderWriter(signingKey.getPrivateKey()))

        val converterJws = jwe.b().toString()
        val jwe1 = i_2.m(converterJws)
        val s = jwe1.b().toString()

        // The !! turns a null mapping result into a NullPointerException before validate runs.
        val response = GsonProvider.gson.i(s, ApiResponse::class.java)!!
        response.validate()
        return response
    }

    companion object {
        private val CIPHER_TABLE = charArrayOf()
        private const val CIPHER_KEY = 9102961249911428322L

        // Decodes an obfuscated string constant from the character table
        private fun decode(length: Int, offset: Int, key: Char): String {
            val chars = CharArray(length)
            for (index in 0 until length) {
                chars[index] = (CIPHER_TABLE[offset + index].code.toLong() xor
                        (index * CIPHER_KEY) xor
                        key.code.toLong()).toInt().toChar()
            }
            return String(chars)
        }
    }
}
