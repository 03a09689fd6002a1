/*
 * Keeps one encrypted session per package and account in a private SharedPreferences file that
 * PrefsFactory opens. saveSession builds an OrderDetailsContract from the builder and turns it
 * into Gson JSON. It encrypts that JSON with a newly generated SecretBox key, encrypts the encoded
 * key with RsaKeyManager, and stores both under two names derived from package name, account id
 * and account name. loadSession undoes the two layers and getSession parses the result, so Logout
 * and Refresh saves rely on a session already written by a Credentials save. clearSession deletes
 * both entries and the CredentialStore entry.
 */
package app.model

import account.Account
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.zomato.android.zcommons.utils.GsonProvider
import app.security.RsaKeyManager
import app.security.SecretBox
import codec.TextCipher
import crypto.BlockCipher
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * 用户会话管理类，负责会话信息的存储、读取和清除
 * 会话内容经SecretBox加密后存储，其密钥再经RsaKeyManager加密后存储
 */
class SessionStore(context: Context, private val account: Account) {

    /**
     * Only the application context is kept, so the store holds the application-wide context rather
     * than whichever component was passed in.
     */
    private val context /* 存储应用上下文 */: Context = context.applicationContext

    private val packageName /* 应用包名，用于生成唯一的存储标识符 */: String = this.context.packageName

    /**
     * The second constructor argument is produced by decode when the store is created and is
     * interned like the other decoded strings.
     */
    private val cipher /* 用于加密存储会话密钥 */: RsaKeyManager = RsaKeyManager(this@SessionStore.context, decode(1564263794, 76.toShort(), 0.toByte(), -288824267, -77).intern())

    /**
     * This receives the constructor parameter rather than this.context, but openPrefs takes
     * applicationContext itself, so both lead to the same file.
     */
    private val prefs /* SharedPreferences实例，用于存储加密后的数据 */: SharedPreferences = PrefsFactory.sharedPrefs(context)

    /**
     * The credential store shares this prefs file and account, so clearSession and Logout saves
     * change entries in the same file as the session.
     */
    private val tokenStore /* 凭证存储管理器 */: CredentialStore = CredentialStore(this@SessionStore.prefs, account)

    /**
     * 构建密钥存储名称
     * 通过组合包名、账号信息和特定标识符，生成唯一的存储键名
     * @return 编码后的密钥存储名称
     */
    private fun buildKeyName() /* 构建密钥存储名称，通过Base64编码和密钥混淆生成唯一标识符 */: String {
        // This is the same decode call that buildIdentifier makes, so every part of both entry
        // names is encoded with the same string.
        val s /* 用于混淆的密钥字符串 */ = decode(1564263794, (-83).toShort(), 0.toByte(), -288824273, -93).intern()

        // Each part is the Base64 text of the UTF-8 bytes, passed through TextCipher.encode.
        // Base64.DEFAULT output ends with a newline, and that newline goes into the encoder as
        // well.
        var s1 = TextCipher.encode(Base64.encodeToString(
            packageName.toByteArray(Charsets.UTF_8),
            Base64.DEFAULT), s
        )

        var s2 = TextCipher.encode(Base64.encodeToString(account.id().toByteArray(Charsets.UTF_8),
            Base64.DEFAULT), s
        )

        var s3 = TextCipher.encode(Base64.encodeToString(account.name().toByteArray(Charsets.UTF_8),
            Base64.DEFAULT), s
        )

        // Only this fourth part differs from buildIdentifier; the first three parts are built
        // identically.
        val s4 = TextCipher.encode(Base64.encodeToString(decode(1564263776, 94.toShort(), 0.toByte(), -288824269, -95)
                .intern().toByteArray(Charsets.UTF_8), Base64.DEFAULT), s)

        // The result is the data entry name plus "_" and s4, so the key entry name always begins
        // with the data entry name.
        return "${s1}_${s2}_${s3}_$s4"
    }

    /**
     * 从SharedPreferences加载会话数据
     * 先用RsaKeyManager解密会话密钥，再用SecretBox解密会话内容
     * @return 解密后的会话JSON字符串，如果没有有效会话则返回null
     */
    private fun loadSession() /* 从SharedPreferences加载会话数据，包含两层解密 */: String? {
        val k = prefs.getString(buildKeyName(), null)

        val vals = prefs.getString(buildIdentifier(), null)

        // A missing or blank value in either entry returns null before any decryption is
        // attempted.
        if (k.isNullOrBlank() || vals.isNullOrBlank()) {
            return null
        }

        // The stored key text is decrypted first, then SecretKeys.decode turns it into the keys
        // that decrypt the stored session data.
        val key = cipher.decrypt(k)

        return SecretBox(SecretBox.SecretKeys.decode(key)).decrypt(vals)
    }

    /**
     * 构建会话标识符
     * 通过组合包名和账号信息，生成唯一的会话标识符
     * @return 编码后的会话标识符
     */
    private fun buildIdentifier() /* 构建会话数据在SharedPreferences中的键名，使用密钥混淆 */: String {
        val s /* 用于混淆的密钥字符串 */ = decode(1564263794, (-83).toShort(), 0.toByte(), -288824273, -93).intern()

        var s1 = TextCipher.encode(Base64.encodeToString(
            packageName.toByteArray(Charsets.UTF_8),
            Base64.DEFAULT), s
        )

        var s2 = TextCipher.encode(Base64.encodeToString(account.id().toByteArray(Charsets.UTF_8),
            Base64.DEFAULT), s
        )

        var s3 = TextCipher.encode(Base64.encodeToString(account.name().toByteArray(Charsets.UTF_8),
            Base64.DEFAULT), s
        )

        // The result has the same three parts as buildKeyName, without the fourth.
        return "${s1}_${s2}_$s3"
    }

    /**
     * 获取当前会话
     * 调用loadSession()方法加载并解析会话数据
     * @return 解析后的会话对象，如果没有有效会话则返回null
     */
    fun getSession() /* 获取并解析会话数据，返回OrderDetailsContract对象 */: OrderDetailsContract? {
        val s = loadSession()

        if (s != null) {
            // Both layers have already been removed here, so Gson receives plain JSON.
            return GsonProvider.gson.fromJson(s,
                OrderDetailsContract::class.java)
        }

        return null
    }

    /**
     * 清除当前会话及相关凭证
     * 从SharedPreferences中移除会话数据、密钥数据和关联的凭证
     */
    fun clearSession() /* 清除当前会话，包括会话数据、密钥数据和关联的凭证 */ {
        // Each removal uses its own editor and asynchronous apply(); the data entry is queued
        // before the key entry.
        prefs.edit().remove(buildIdentifier()).apply()

        prefs.edit().remove(buildKeyName()).apply()

        // CredentialStore's entry for this account is removed after both session entries are
        // queued for removal.
        tokenStore.removeEntry()
    }

    /**
     * 保存会话数据
     * 根据不同的BaseBuilder类型（Credentials、Logout、Refresh）处理会话保存逻辑
     * 使用双层加密：SecretBox加密会话内容，RsaKeyManager加密SecretBox的密钥
     * @param g /* 会话构建器对象，包含要保存的会话数据 */
     */
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun saveSession(g: BaseBuilder) /* 保存会话数据，使用双层加密保护 */ {
        val d = when(g) {
            is BaseBuilder.Credentials -> {
                // A Credentials save needs no stored session and always starts with an empty
                // message.
                val token = g.token()

                val d = g.info()

                val c = g.payload()

                val message = ""

                OrderDetailsContract(
                    token,
                    d,
                    message,
                    c
                )
            }
            is BaseBuilder.Logout -> {
                // A Logout save keeps the token and info of the stored session and replaces only
                // the message and payload.
                var session = loadSession()

                val c = if (session != null) {
                    GsonProvider.gson.fromJson(session,
                        OrderDetailsContract::class.java
                    )
                } else {
                    null
                }

                (if (c != null) {
                    OrderDetailsContract(
                        c.token(),
                        c.info(),
                        g.message(),
                        g.payload()
                    )
                } else {
                    // With no stored session this throws NullPointerException, so nothing is
                    // written and addEntry is not reached.
                    throw NullPointerException()
                }).also { tokenStore.addEntry() }
            }
            is BaseBuilder.Refresh -> {
                // Refresh merges the same way as Logout but does not add a credential entry.
                var session = loadSession()

                val c = if (session != null) {
                    GsonProvider.gson.fromJson(session,
                        OrderDetailsContract::class.java
                    )
                } else {
                    null
                }

                if (c != null) {
                    OrderDetailsContract(
                        c.token(),
                        c.info(),
                        g.message(),
                        g.payload()
                    )
                } else {
                    throw NullPointerException()
                }
            }
        }

        val json = GsonProvider.gson.toJson(d)

        // A new key is generated on every save, so both stored entries are replaced together and
        // the old key can no longer be used.
        val sec = SecretBox(SecretBox.SecretKeys.generate())

        val encrypted = sec.encrypt(json)

        // The data and its key are written together in one asynchronous apply(), after the key is
        // encrypted; loadSession returns null while either entry is blank.
        val encodedKey = SecretBox.SecretKeys.encode(sec.secretKey())

        val rsaEncryptedKey = cipher.encrypt(encodedKey)

        prefs.edit().putString(buildIdentifier(), encrypted).putString(buildKeyName(), rsaEncryptedKey).apply()
    }

    /**
     * 偏好设置工厂类，提供创建和管理SharedPreferences实例的方法
     * 负责生成唯一的偏好设置文件名称
     */
    class PrefsFactory {

        companion object {

            /**
             * 经CredentialStore.Keys从偏好设置中读取值
             * @param ctx /* 上下文对象 */
             * @return 读取到的值
             */
            fun getPrefsName(ctx: Context) /* 经CredentialStore.Keys从偏好设置中读取值 */: String {
                // The value is read from the same file that sharedPrefs returns.
                val name = CredentialStore.Keys.readValue(openPrefs(ctx))

                return name
            }

            private fun openPrefs(ctx: Context): SharedPreferences {
                val c = ctx.applicationContext

                val pkg = c.packageName

                // 0 is the value of Context.MODE_PRIVATE.
                val mode = 0

                val suffixParts = intArrayOf(
                    -1954155166,
                    456607265,
                    1722825893,
                    -648870057,
                    -335559107,
                    -750205607,
                    -689008646,
                    1655916884
                )

                // Eight ints give 16 chars from decryptChunks, and the first 14 are kept as the
                // file-name suffix.
                val suffix = decryptChunks(suffixParts, 14).intern()

                val name = "$pkg$suffix"

                // The file name is the package name followed by the suffix, so every call opens
                // the same file for this package.
                val prefs = c.getSharedPreferences(name, mode)

                return prefs
            }

            /**
             * 获取或创建偏好设置实例
             * 通过openPrefs获取SharedPreferences实例
             * @param ctx /* 上下文对象 */
             * @return SharedPreferences实例
             */
            fun sharedPrefs(ctx: Context): SharedPreferences /* 获取或创建SharedPreferences实例，调用openPrefs的包装方法 */ {
                // This simply delegates, so SessionStore and getPrefsName work on the same file.
                val p = openPrefs(ctx)

                return p
            }

            private val keyTable /* 密钥表，用于数据解密的密钥；此处为占位值 */ = IntArray(18)

            private fun decryptChunks(values: IntArray, length: Int): String {
                val temp = CharArray(4)
                // Each int yields two chars, its high and low 16 bits, so the output is twice the
                // input length.
                val output = CharArray(values.size shl 1)
                // copyOf gives each call its own array, so whatever transform does to key leaves
                // keyTable unchanged.
                val key = keyTable.copyOf()

                run {
                    var i = 0
                    // Ints are read in pairs, so the input must have an even size or values[i + 1]
                    // goes out of bounds.
                    while (i < values.size) {
                        temp[0] = (values[i] shr 16).toChar()
                        temp[1] = values[i].toChar()
                        temp[2] = (values[i + 1] shr 16).toChar()
                        temp[3] = values[i + 1].toChar()

                        // transform works on temp in place, and its result is read back from temp.
                        BlockCipher.transform(temp, key, false)

                        // For eight ints, i takes 0, 2, 4, 6 and j takes 0, 4, 8, 12, filling four
                        // chars per pair.
                        val j = i shl 1
                        output[j] = temp[0]
                        output[j + 1] = temp[1]
                        output[j + 2] = temp[2]
                        output[j + 3] = temp[3]

                        i += 2
                    }
                }

                // length must not exceed twice values.size, and any later chars are dropped.
                return String(output, 0, length)
            }
        }
    }

    private companion object {

        /* 字符串长度的偏移量 */
        private val lengthBias: Int = 98

        /* 字符串表的起始偏移 */
        private val tableBase: Int = 288824276

        /* 首字符的偏移量 */
        private val charBase: Int = -1564263711

        /* 内嵌的编码字符串表 */
        private val table = byteArrayOf(36, 74, 52, 87, 63, 76, 72, -80, -90, -58, -84, -79, -33, 124, -56, -50, -66, -94,
            -75, -96, -75, -89, -42, -96, -77, -89, -59, -83, -55, 0, 0, 0, 0)

        /**
         * 从字符串表中解码内嵌的字符串
         * 长度为-1时从字符串表中读取实际长度，之后自末尾向前逐字符累加解码
         */
        private fun decode(base: Int, step: Short, mask: Byte, offset: Int, lengthDelta: Int): String {
            val builder = StringBuilder()
            // The stored length is relative to lengthBias; a lengthDelta of -99 gives -1, which
            // switches to reading the length from the table.
            var length = lengthDelta + lengthBias
            val lookup = length == -1
            if (lookup) {
                // In lookup mode the byte at tableBase + offset, plus lengthBias and truncated to
                // a byte, becomes the length, and the chars begin one index after it.
                length = (table[tableBase + offset] + lengthBias).toByte().toInt()
            }
            // A length of zero or less returns an empty string.
            if (length > 0) {
                var pos = offset + length - 2 + tableBase + (if (lookup) 1 else 0)
                // The first char comes only from base and charBase; the table supplies the
                // remaining length - 1 chars.
                var c = (base + charBase).toChar()
                builder.append(c)
                repeat(length - 1) {
                    val shifted = (table[pos] + step).toByte()
                    // Each char is the previous char plus the table byte, shifted by step and
                    // XORed with mask. Reading moves backward from pos, so a length of 3 uses
                    // table[pos] and then table[pos - 1].
                    c = (c.code + (shifted.toInt() xor mask.toInt())).toChar()
                    pos--
                    builder.append(c)
                }
            }
            return builder.toString()
        }
    }
}
