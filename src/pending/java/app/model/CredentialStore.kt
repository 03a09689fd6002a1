/*
 * Keeps a JSON list of card summaries in SharedPreferences, one entry per pair of customerId and
 * cardAlias taken from the account. addEntry and removeEntry each read the stored string through
 * readValue and parse it with the shared Gson instance into a TokenizedCardList. Each then matches
 * the current card with findEntry and writes the whole list back with apply. No list is cached
 * between calls, so every call starts again from the stored string.
 */
package app.model

import account.Account
import android.content.SharedPreferences
import cipher.CharShuffler
import com.zomato.android.zcommons.utils.GsonProvider
import util.StringUtils

/**
 * Both public operations act only on the single card described by deviceInfo, so another card
 * needs another store.
 */
class CredentialStore(
    private val preferences: SharedPreferences,
    private val deviceInfo: Account
) {

    /**
     * Adds the associated [deviceInfo] to internal storage.
     *
     * This method is idempotent: if the specified [deviceInfo] is already in internal storage,
     * this method will have no effect.
     */
    fun addEntry() {
        val tokenizedCardsString = readValue(
            preferences
        )

        val newCard = CardSummary(
            deviceInfo.customerId,
            deviceInfo.cardAlias
        )

        // A missing or empty value starts from a fresh empty list, so the first addEntry writes a
        // one-element list.
        when {
            (tokenizedCardsString == null || StringUtils.isEmpty(tokenizedCardsString)) -> {
                persist(
                    TokenizedCardList(
                        ArrayList(0)
                    ),
                    newCard
                )
            }
            else -> {
                val cards = GsonProvider.get()
                    .fromJson(tokenizedCardsString, TokenizedCardList::class.java)
                // A match needs both fields equal, so the same alias under a different customer id
                // is appended as a new card.
                val duplicate = findEntry(
                    cards.tokenizedCards,
                    newCard
                )
                if (duplicate == null) {
                    persist(
                        cards,
                        newCard
                    )
                }
            }
        }
    }

    fun removeEntry() {
        val tokenizedCardsString = readValue(
            preferences
        )
        if (tokenizedCardsString != null) {
            val cards = GsonProvider.get().fromJson(tokenizedCardsString, TokenizedCardList::class.java)
            var card: CardSummary? = CardSummary(
                deviceInfo.customerId,
                deviceInfo.cardAlias
            )

            // The stored instance found here is what remove receives, so removal works on that
            // element rather than on the newly built one.
            card = findEntry(cards.tokenizedCards, card!!)
            if (card != null) {
                cards.tokenizedCards.remove(card)
                 // The list is written back only when a match was removed, so a miss leaves
                 // storage as it was.
                 preferences
                    .edit()
                    .putString(decodePairs("").intern(), GsonProvider.get().toJson(cards)).apply()
            }
        }
    }

    /**
     * The list passed in is changed in place before it is serialized, whether it is the fresh
     * empty list or the parsed one.
     */
    private fun persist(cards: TokenizedCardList, newCard: CardSummary) {
        cards.tokenizedCards.add(
            newCard
        )
        preferences
            .edit()
            .putString(decodePairs("").intern(), GsonProvider.get().toJson(cards))
            .apply()
    }

    companion object {
        /**
         * The companion's init block sets these four chars before decodePairs can run, and they
         * are passed to CharShuffler.slicing as its key arguments.
         */
        private var firstKey = '\u0000'
        private var secondKey = '\u0000'
        private var thirdKey = '\u0000'
        private var fourthKey = '\u0000'

        private val xorKey = 6827882447342286472L

        init {
            init()
        }

        private fun init() {
            thirdKey = '\u3231'
            fourthKey = '\u8218'
            secondKey = '\uce04'
            firstKey = '\u7401'
        }

        /**
         * The scan is linear and returns the first match, and an empty list yields null.
         */
        private fun findEntry(list: List<CardSummary>, card: CardSummary): CardSummary? {
            for (candidate in list) {
                if (candidate.cardAlias == card.cardAlias && candidate.customerId == card.customerId) {
                    return candidate
                }
            }
            return null
        }

        // Decodes an obfuscated literal two chars at a time; the first decoded char holds the length.
        private fun decodePairs(encoded: String): String {
            val chars = encoded.toCharArray()
            val decoded = CharArray(chars.size)
            val results = CharArray(2)
            var i1 = 0
            // Input is read two chars per step, including index i1 + 1, so it must have even
            // length.
            while (i1 < chars.size) {
                results[0] = chars[i1]
                results[1] = chars[i1 + 1]
                CharShuffler.slicing(results, firstKey, secondKey, thirdKey, fourthKey)
                decoded[i1] = results[0]
                decoded[i1 + 1] = results[1]
                i1 += 2
            }
            // The first decoded char's code gives the length of the result taken from index 1, so
            // a code of 3 returns decoded chars 1 to 3.
            return String(decoded, 1, decoded[0].code)
        }

        // Decodes an obfuscated literal whose first char seeds the XOR mask of the rest.
        private fun decodeXor(encoded: String): String {
            val chars = encoded.toCharArray()
            val first = chars[0]
            val decoded = CharArray(chars.size - 1)
            for (i in 1 until chars.size) {
                // With a first char of code 2, position 3 is masked by 6 before the xorKey XOR,
                // and toChar keeps only the low 16 bits.
                decoded[i - 1] = ((chars[i].code xor (i * first.code)).toLong() xor xorKey).toInt().toChar()
            }
            return String(decoded)
        }

        /**
         * Returns null when the key is absent, which addEntry treats as an empty list.
         */
        fun readValue(preferences: SharedPreferences): String? {
            return preferences
                .getString(decodeXor("").intern(), null)
        }
    }
}
