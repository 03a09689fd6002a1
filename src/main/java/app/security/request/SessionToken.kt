package app.security.request

import java.io.Serializable

class SessionToken(
    first: String,
    second: String,
    timestamp: String = System.currentTimeMillis().toString()
) : Serializable {

    init {
        decode(7, 0, '\u0000').intern()
        decode(13, 7, '\u0000').intern()
        decode(9, 20, '\uAD26').intern()
    }

    companion object {
        private val CIPHER_TABLE = charArrayOf()
        private const val CIPHER_KEY = -2532822739707020008L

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
