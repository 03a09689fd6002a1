package app.security

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.util.Base64
import app.crypto.RsaSigner
import app.jws.JwsAlgorithms
import app.util.CharArrayDecoder
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.Payload
import java.math.BigInteger
import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Calendar
import java.util.GregorianCalendar
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.security.auth.x500.X500Principal

/**
 * Encryption / signing utility class based on Java Cryptography Extension.
 *
 * Key size: 2048
 */

class RsaKeyManager(
    context: Context,
    private val alias: String // Must be the same for creation/loading
) {
    companion object {

        private const val STRING_KEY = 8455130008702630727L

        /**
         * Decodes a string constant that is kept in encoded form.
         */
        private fun decode(s: String): String {
            val chars = CharArrayDecoder.decode(STRING_KEY, s.toCharArray())
            var i = 4
            while (i < chars.size) {
                chars[i] = (chars[i].code.toLong() xor chars[i % 4].code.toLong() xor ((i - 4) * STRING_KEY)).toInt().toChar()
                i++
            }
            return String(chars, 4, chars.size - 4)
        }
    }

    private val appContext: Context = context.applicationContext
    private val publicKey: PublicKey
    private val privateKey: PrivateKey
    init {
        // Check if key already exists
        if (!keyExists()) {
            val start = GregorianCalendar()
            val end = GregorianCalendar()
            end.add(Calendar.YEAR, 30)

            // Setup KeyPairGenerator
            val spec = KeyPairGeneratorSpec.Builder(appContext)
                .setAlias(alias)
                .setSubject(X500Principal("" + alias))
                .setSerialNumber(BigInteger.valueOf(Math.abs(alias.hashCode()).toLong()))
                .setStartDate(start.time)
                .setEndDate(end.time)
                .setKeySize(2048) // If you increase this, make sure you
                // re-evaluate your performance
                .build()
            val generator = KeyPairGenerator.getInstance(decode(""), decode(""))
            generator.initialize(spec)

            val keyPair = generator.generateKeyPair()
        }

        // Get public key and private key
        publicKey = loadKeyEntry().certificate.publicKey
        privateKey = loadKeyEntry().privateKey
    }

    private fun loadKeyEntry(): KeyStore.PrivateKeyEntry {
        val keyStore: KeyStore = KeyStore.getInstance(decode(""))
        keyStore.load(null)

        return keyStore.getEntry(alias, null) as KeyStore.PrivateKeyEntry
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    private fun createCipher(): Cipher {
        return Cipher.getInstance(String.format("", decode(""), decode(""), decode("")))
    }

    private fun keyExists(): Boolean {
        return try {
            val keyStore = KeyStore.getInstance(decode(""))
            keyStore.load(null)
            keyStore.containsAlias(alias)
        } catch (ignored: Exception) {
            false
        }
    }

    fun getPublicKey2(): PublicKey {
        return publicKey
    }

    @Throws(
        InvalidKeyException::class, NoSuchAlgorithmException::class, BadPaddingException::class,
        IllegalBlockSizeException::class, NoSuchPaddingException::class
    )
    fun encrypt(input: String?): String? {

        val certificate = loadKeyEntry()
        val publicKey = certificate.certificate.publicKey

        val cipher: Cipher = createCipher()
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        val cipherText = cipher.doFinal(input!!.toByteArray(Charsets.UTF_8))

        return Base64.encodeToString(cipherText, Base64.NO_WRAP)
    }

    fun decrypt(encrypted: String?): String? {

        val certificate: KeyStore.PrivateKeyEntry = loadKeyEntry()
        val privateKey: PrivateKey = certificate.privateKey

        val cipher: Cipher = createCipher()
        cipher.init(Cipher.DECRYPT_MODE, privateKey)

        val plainText = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP))

        return String(plainText, Charsets.UTF_8)
    }

    fun getPrivateKey3(): PrivateKey {
        return privateKey
    }


    fun sign(msg: String?): String {

        decode("")

        val privateKey = loadKeyEntry().privateKey

        val signer = RsaSigner(privateKey)

        val header: JWSHeader = JWSHeader.Builder(JwsAlgorithms.RS256).build()

        val `object` = JWSObject(header, Payload(msg))
        `object`.sign(signer)

        return `object`.n()
    }

}
