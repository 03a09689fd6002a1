package payments.zomato.paymentkit.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.lib.utils.SnippetJsonDeserializer
import java.lang.reflect.Type

/**
 * Reads one snippet of a payment page's results the way the UI library reads any snippet (its
 * payload parsed by the type the tag registered), into the kit's PaymentsSnippetResponseData.
 */
class PaymentsSnippetJsonDeserializer(TAG: String) : JsonDeserializer<PaymentsSnippetResponseData> {

    private val snippetDeserializer = SnippetJsonDeserializer(TAG)

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PaymentsSnippetResponseData {
        val snippet = snippetDeserializer.deserialize(json, typeOfT, context)
        return PaymentsSnippetResponseData().apply {
            id = snippet.id
            layoutData = snippet.layoutData
            type = snippet.type
            snippetData = snippet.snippetData
            snippetConfig = snippet.snippetConfig
            loadMoreConfig = snippet.loadMoreConfig
            uiConfig = snippet.uiConfig
        }
    }
}
