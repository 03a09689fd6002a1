package payments.zomato.paymentkit.wallets

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

class AmazonPayHelper {

    // Random 66-character PKCE code verifier drawn from CHARACTER_SET
    private fun getCodeVerifier(): String {
        val secureRandom = SecureRandom()
        val stringBuilder = StringBuilder(66)

        for (i in 1..66) {
            // CHARACTER_SET holds 66 characters (10 digits, 52 letters, "~-_."), so nextInt(66)
            // can pick any of them.
            stringBuilder.append(CHARACTER_SET[secureRandom.nextInt(66)])
        }
        return stringBuilder.toString()
    }

    // Generates a new code verifier and returns its SHA-256 hash, Base64 URL-encoded
    fun getCodeChallenge(): String {
        var digest: ByteArray? = null
        val codeVerifier = getCodeVerifier()
        // Each call replaces the stored verifier, so only the verifier from the latest challenge
        // stays readable.
        currentCodeVerifier = codeVerifier
        try {
            val md = MessageDigest.getInstance(SHA_256)
            md?.let {
                digest = it.digest(codeVerifier.toByteArray(Charset.defaultCharset()))
            }
        } catch (e: NoSuchAlgorithmException) {

        }
        return base64UrlEncode(digest!!)
    }

    // URL-safe Base64 without padding
    private fun base64UrlEncode(arr: ByteArray): String {
        val codeChallenge = Base64.encodeToString(arr, Base64.DEFAULT)
        // A 32-byte SHA-256 digest encodes to 43 characters, one '=' and the newline
        // Base64.DEFAULT appends. Splitting at '=' drops both, then '+' and '/' become '-' and
        // '_'.
        return codeChallenge.split("=")[0].replace('+', '-').replace('/', '_')
    }

    companion object {
        private const val SHA_256 = "SHA-256"
        private const val CHARACTER_SET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~-_."
    }

    var currentCodeVerifier: String = ""
        private set
}
