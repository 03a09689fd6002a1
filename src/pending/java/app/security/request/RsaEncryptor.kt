package app.security.request

import android.os.Build
import android.util.Base64
import app.cipher.CharMixer
import app.jose.Algorithm
import app.jose.Encoding
import app.jose.crypto.KeyHeaderWriter
import com.nimbusds.jose.Payload
import com.nimbusds.jose.f_2
import com.nimbusds.jose.g_2
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec

class RsaEncryptor(publicKeyBase64: String) {

    private val publicKeyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT)
    private val keySpec = X509EncodedKeySpec(publicKeyBytes)
    private val keyFactory = KeyFactory.getInstance(decode(46, "", 3).intern())
    private val publicKey = keyFactory.generatePublic(keySpec) as RSAPublicKey

    fun getPublicKey(): RSAPublicKey {
        return publicKey
    }

    fun encryptPayload(payload: String): String {
        decode(100, "", 4).intern()

        val algorithm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Algorithm.MODERN
        } else {
            Algorithm.LEGACY
        }

        val header = f_2(algorithm, Encoding.DEFAULT)
        val jwe = g_2(header, Payload(payload))

        jwe.g(KeyHeaderWriter(publicKey))

        return jwe.r()
    }

    companion object {
        private val CIPHER_TABLE = charArrayOf()
        private const val CIPHER_KEY = '\u0003'

        // Decodes an obfuscated string constant with a digraph substitution over the character table
        private fun decode(shift: Byte, source: String, length: Int): String {
            var count = length
            val input = source.toCharArray()
            val table = CIPHER_TABLE
            val key = CIPHER_KEY
            val output = CharArray(count)
            if (count % 2 != 0) {
                count--
                output[count] = (input[count].code - shift).toChar()
            }
            if (count > 1) {
                var index = 0
                while (index < count) {
                    val first = input[index]
                    val next = index + 1
                    val second = input[next]
                    if (first == second) {
                        output[index] = (first.code - shift).toChar()
                        output[next] = (second.code - shift).toChar()
                    } else {
                        val firstRow = CharMixer.row(first, key)
                        val firstColumn = CharMixer.column(first, key)
                        val secondRow = CharMixer.row(second, key)
                        val secondColumn = CharMixer.column(second, key)
                        if (firstColumn == secondColumn) {
                            val shiftedFirst = CharMixer.next(firstRow, key)
                            val shiftedSecond = CharMixer.next(secondRow, key)
                            output[index] = table[CharMixer.index(shiftedFirst, firstColumn, key)]
                            output[next] = table[CharMixer.index(shiftedSecond, secondColumn, key)]
                        } else if (firstRow != secondRow) {
                            output[index] = table[CharMixer.index(firstRow, secondColumn, key)]
                            output[next] = table[CharMixer.index(secondRow, firstColumn, key)]
                        } else {
                            val shiftedFirst = CharMixer.next(firstColumn, key)
                            val shiftedSecond = CharMixer.next(secondColumn, key)
                            output[index] = table[CharMixer.index(firstRow, shiftedFirst, key)]
                            output[next] = table[CharMixer.index(secondRow, shiftedSecond, key)]
                        }
                    }
                    index += 2
                }
            }
            return String(output)
        }
    }
}
