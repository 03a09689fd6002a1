/*
 * Groups fixed strings into two nested objects, error texts and parameter keys, read as
 * ZCardConstants.Error.X or ZCardConstants.Param.X without creating an instance.
 */
package payments.zomato.paymentkit.cards.utils

class ZCardConstants {

    object Error {
        const val ERROR_NETWORK = "Network Error"
        /**
         * Ends with a space, so a numeric code can be appended directly.
         */
        const val ERROR_NETWORK_CODE = "Network Error Code "
        const val ERROR_NETWORK_RESPONSE = "Response body empty"
    }

    object Param {
        const val PARAM_RECACHE_CARD_MODEL = "recache_card_model"
        const val PARAM_CARD_ID = "card_id"
        const val PARAM_CARD_TOKEN = "card_token"
        const val PARAM_VAULT = "vault"
        const val PARAM_CARD_NAME = "card_name"
        const val PARAM_EDIT_CARD_REQUEST = "edit_card_request"
    }
}
