/*
 * Requests a SafetyNet attestation for a fresh random nonce and reports the outcome to callback as
 * a ProductRequestState. On success it passes the JWS result together with the nonce that was
 * sent. On failure it passes the exception message, or an empty string when there is none. Each
 * listener first calls TextCipher.encrypt with a string built by its own private decode routine,
 * the account's client id and the nonce. The listeners keep their decode state in fields, so that
 * state carries over between calls on the same listener object.
 */
package attestation

import account.Account
import account.ApiKeyProvider
import android.content.Context
import android.util.Base64
import cipher.TextCipher
import codec.BaseBuilder
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.security.SecureRandom

class SafetyNetAttestor(
    context: Context,
    private val settings: Account,
    private val apiKeyProvider: ApiKeyProvider,
) {

    /**
     * Keeps the application context so the pending task does not hold on to the caller's context.
     */
    private val context: Context = context.applicationContext

    fun attest(callback: (ProductRequestState) -> Unit) {
        val safetyNetClient = SafetyNet.getClient(context)
        // 16 random bytes, Base64-encoded without line breaks, give a 24-character nonce. Its
        // UTF-8 bytes go to SafetyNet, and the same string comes back in the Success state.
        val nonce = Base64.encodeToString(ByteArray(16).also { SecureRandom().nextBytes(it) }, Base64.NO_WRAP)

        safetyNetClient.attest(
            nonce.toByteArray(Charsets.UTF_8),
            apiKeyProvider.getApiKey(),
        )
            .addOnSuccessListener(object : OnSuccessListener<SafetyNetApi.AttestationResponse> {
                private var mask: Long = 0
                private var offset: Int = 0
                private var seedChar: Char = '\u4cbb'
                private var roundIndex: Int = 0
                private var roundParity: Int = 1

                // Decodes an obfuscated string literal.
                private fun decode(seed: Char, data: String?, shift: Int, key: String?, state: String?): String {
                    // The routine runs only when roundIndex + 45 is odd and throws otherwise.
                    // Starting from roundIndex 0 the marker is 45, so the first call proceeds.
                    var counter = roundIndex
                    val marker = counter + 45
                    roundParity = marker % 128
                    if (marker % 2 != 0) {
                        var stateChars: CharArray? = null
                        if (state != null) {
                            counter += 119
                            roundParity = counter % 128
                            stateChars = state.toCharArray()
                        }
                        val keyChars = key?.toCharArray()
                        val dataChars = data?.toCharArray()
                        // state, key and data must be non-null here, or the !! operators throw.
                        // Each output char is the data char XORed with block[(index + 3) % 4]
                        // after BaseBuilder.advance, then with mask, offset and seedChar. At index
                        // 0 it uses block[3].
                        val block = stateChars!!.clone()
                        val round = keyChars!!.clone()
                        block[0] = (seed.code xor block[0].code).toChar()
                        round[2] = round[2] + shift
                        val length = dataChars!!.size
                        val result = CharArray(length)
                        for (index in 0 until length) {
                            BaseBuilder.advance(block, round, index)
                            result[index] = (
                                dataChars[index].code.toLong() xor
                                    block[(index + 3) % 4].code.toLong() xor
                                    mask xor
                                    offset.toLong() xor
                                    seedChar.code.toLong()
                                ).toInt().toChar()
                        }
                        return String(result)
                    }
                    throw NullPointerException()
                }

                override fun onSuccess(response: SafetyNetApi.AttestationResponse) {
                    TextCipher.encrypt(
                        decode('\u0000', "", 0, "", "").intern(),
                        settings.getClientId(),
                        nonce,
                    )
                    callback.invoke(ProductRequestState.Success(response.jwsResult, nonce))
                    // Parity check kept from the original control flow; it never fails in practice.
                    val next = roundParity + 107
                    roundIndex = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                }
            })
            .addOnFailureListener(object : OnFailureListener {
                private var divisor: Int = 20
                private var phase: Int = 0
                private var step: Int = 1

                // Decodes an obfuscated string literal.
                private fun decode(length: Int, data: String?, rotation: Int, reverse: Boolean, delta: Int): String {
                    var chars: CharArray? = null
                    if (data != null) {
                        step = (phase + 103) % 128
                        chars = data.toCharArray()
                    }
                    var result = CharArray(length)
                    // phase is fixed before the loop, so every character takes the same branch.
                    // Starting from phase 0 and step 1, a non-null data sets step to 103 and phase
                    // to 16. The marker is then 67, which is odd, so each char gets +delta and
                    // then −divisor: a code of 100 with delta 114 and divisor 20 becomes 194.
                    phase = (step + 41) % 128
                    var index = 0
                    while (index < length) {
                        val marker = phase + 51
                        step = marker % 128
                        if (marker % 2 == 0) {
                            result[index] = (chars!![index].code * delta).toChar()
                            result[index] = (result[index].code / divisor).toChar()
                            // On the even branch, index jumps by 107, so for lengths up to 107
                            // only the first character is filled.
                            index += 107
                            continue
                        }
                        result[index] = (chars!![index].code + delta).toChar()
                        result[index] = result[index] - divisor
                        index++
                    }
                    // A left rotation: with length 5 and rotation 2, abcde becomes cdeab.
                    if (rotation > 0) {
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        val split = length - rotation
                        System.arraycopy(copy, 0, result, split, rotation)
                        System.arraycopy(copy, rotation, result, 0, split)
                    }
                    if (reverse) {
                        val reversed = CharArray(length)
                        for (position in 0 until length) {
                            reversed[position] = result[length - position - 1]
                        }
                        result = reversed
                    }
                    return String(result)
                }

                override fun onFailure(exception: Exception) {
                    TextCipher.encrypt(
                        decode(22, "", 19, true, 114).intern(),
                        settings.getClientId(),
                        nonce,
                    )
                    callback.invoke(
                        ProductRequestState.FooterButtons(exception.message ?: ""),
                    )
                }
            })
    }
}
