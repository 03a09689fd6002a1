/*
 * Joins card ids or tokenisation titles into comma-separated strings and converts objects to and
 * from JSON. Everything lives in the companion object and shares one Gson instance, so callers use
 * the class itself.
 */
package payments.zomato.paymentkit.cards.utils

import payments.zomato.utility.datakitutils.utils.Utils

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException

import payments.zomato.paymentkit.cards.ZCard

class ZCardUtils {

    companion object {
        private val gson = GsonBuilder().create()

        /**
         * Each card adds one entry, and a null card or id adds an empty one, so positions match
         * the input; e.g. ids 5 and null give "5" and "" before joining.
         */
        fun getCardIdList(cards: List<ZCard?>?): String {
            val cardIdList = ArrayList<String>()
            cards?.forEach { card -> cardIdList.add((card?.cardId ?: "").toString()) }
            return Utils.joinWithCommas(cardIdList)
        }

        fun getCardStatusList(cards: List<ZCard?>?): String {
            val cardStatusList = ArrayList<String>()
            cards?.forEach { card ->
                cardStatusList.add(card?.tokenisationInfoData()?.title ?: "")
            }
            return Utils.joinWithCommas(cardStatusList)
        }

        /**
         * Gson's JsonParseException is printed and turned into null here; other exceptions still
         * propagate.
         */
        fun <T> jsonify(`object`: T, clazz: Class<T>): String? = try {
            gson.toJson(`object`, clazz)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            null
        }

        fun <T> objectify(modelString: String, clazz: Class<T>): T? = try {
            gson.fromJson(modelString, clazz)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            null
        }
    }
}
