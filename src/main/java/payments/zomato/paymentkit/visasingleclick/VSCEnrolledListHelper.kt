/*
 * Caches one VSCClient per card id and keeps a list of the ids whose client last reported
 * enrollment. isCardEnrolled reads only that list. It answers true for a card only after
 * fillVSCEnrolledCards has been called for that card and the client reported it as enrolled.
 */
package payments.zomato.paymentkit.visasingleclick

import android.content.Context
import initdata.Account
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.vsckit.client.VSCClient

class VSCEnrolledListHelper {

    private val vscClientMap = HashMap<Int, VSCClient>()
    private val enrolledCardsList = ArrayList<Int>()

    private fun addIfNotPresent(cardId: Int) {
        if (!enrolledCardsList.contains(cardId)) {
            enrolledCardsList.add(cardId)
        }
    }

    /**
     * Creates the client on the first request for a card id and reuses it after that. The Account
     * is built from the card id as a string and the card's payments user id.
     */
    private fun getVSCClient(context: Context, card: ZCard): VSCClient = vscClientMap[card.cardId]
        ?: VSCClientWrapper(context.applicationContext, Account(card.cardId.toString(), card.paymentsUserId))
            .also { vscClientMap[card.cardId] = it }

    private fun removeIfExists(cardId: Int) {
        if (enrolledCardsList.contains(cardId)) {
            enrolledCardsList.remove(cardId)
        }
    }

    /**
     * Does nothing when no client exists yet for the id. It leaves the id in the enrolled list
     * until the next fillVSCEnrolledCards call.
     */
    fun clearEnrollment(cardId: Int) {
        vscClientMap[cardId]?.clearEnrollment()
    }

    /**
     * Asks the client and mirrors its answer: an enrolled card is added once, and any other card
     * is removed.
     */
    fun fillVSCEnrolledCards(context: Context, card: ZCard) {
        if (getVSCClient(context, card).isEnrolled()) {
            addIfNotPresent(card.cardId)
        } else {
            removeIfExists(card.cardId)
        }
    }

    fun isCardEnrolled(cardId: Int): Boolean {
        return enrolledCardsList.contains(cardId)
    }
}
