package payments.zomato.paymentkit.wallets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import amazonpay.silentpay.APayError
import amazonpay.silentpay.AmazonPay
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import payments.zomato.paymentkit.R
import amazonpay.silentpay.AuthorizationResponse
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

    /**
     * The outcome of Amazon Pay's sign-in for linking the wallet: granted (the authorisation to
     * link with, and the message shown if the link fails), denied, or failed.
     */
    sealed class LinkResponseData {
        class Granted(val response: AuthorizationResponse, val errorMessage: String) : LinkResponseData()
        class Denied(val errorMessage: String) : LinkResponseData()
        class Failure(val errorMessage: String) : LinkResponseData()
    }

    companion object {
        private const val SHA_256 = "SHA-256"
        private const val CHARACTER_SET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~-_."
        private const val WALLET_LINKING_CANCELLED = "Wallet Linking Cancelled"
        private const val LINKING_ERROR_MESSAGE = "Error Occurred While Linking"

        /**
         * The verifier of the latest code challenge, whichever helper made it, so that the
         * authorisation it answers is linked with it.
         */
        @JvmStatic
        var currentCodeVerifier: String = ""
            private set

        /**
         * Opens Amazon Pay's sign-in to link the wallet [walletType] (Amazon Pay or its pay-later
         * wallet, which sign in alike), as CreateWalletFragment does, with a new code challenge;
         * its result comes back to the screen under request code 14, where the options page links
         * the wallet with it (handleAmazonPayLinkResult).
         */
        @JvmStatic
        fun linkAmazonPay(context: Context, walletType: String?) {
            val activity = (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
            val options = CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(activity.applicationContext, R.color.payments_white))
                .setShowTitle(true)
                .build()
            activity.startActivityForResult(
                AmazonPay.getAuthorizationIntent(activity, options, AmazonPayHelper().getCodeChallenge()),
                14,
            )
        }

        /**
         * Reads Amazon Pay's sign-in result as CreateWalletFragment does: a cancelled sign-in is
         * denied, an error in the result fails, and otherwise the authorisation is granted or
         * denied as it says.
         */
        @JvmStatic
        fun handleAmazonPayLinkResult(resultCode: Int, data: Intent?, callback: (LinkResponseData) -> Unit) {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback(LinkResponseData.Denied(WALLET_LINKING_CANCELLED))
                return
            }
            if (APayError.fromIntent(data) != null) {
                callback(LinkResponseData.Failure(LINKING_ERROR_MESSAGE))
                return
            }
            val response = AuthorizationResponse.fromIntent(data)
            if (response.status == AuthorizationResponse.Status.GRANTED) {
                callback(LinkResponseData.Granted(response, LINKING_ERROR_MESSAGE))
            } else {
                callback(LinkResponseData.Denied(WALLET_LINKING_CANCELLED))
            }
        }
    }
}
