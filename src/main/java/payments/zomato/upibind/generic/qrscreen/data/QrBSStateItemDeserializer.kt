/*
 * Turns one bottom-sheet state JSON object into a collapsed or expanded item. It reads the
 * object's "state" string, then parses the nested object under the key of that name into
 * BottomSheetCollapsed or BottomSheetExpanded, using the Gson from ApiClient.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import payments.zomato.upibind.network.ApiClient
import java.lang.reflect.Type

class QrBSStateItemDeserializer: JsonDeserializer<QrBSStateItem> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): QrBSStateItem? {

        var qrStateItem:QrBSStateItem?

        val jsonObject = json?.asJsonObject

         // A null json or a missing "state" key gives null here, which matches neither branch.
         val state = jsonObject?.get("state")?.asString

        qrStateItem = null
        // Example: {"state":"expanded","expanded":{...}} takes the second branch. Any other value,
        // including "Collapsed", leaves the result null.
        if(state == "collapsed") {
            qrStateItem = ApiClient.getGson().fromJson(jsonObject?.get("collapsed"), BottomSheetCollapsed::class.java)
        }else if(state == "expanded") {
            qrStateItem = ApiClient.getGson().fromJson(jsonObject?.get("expanded"), BottomSheetExpanded::class.java)
        }

        // Unknown or missing states return null instead of throwing, so callers must handle null
        // items.
        return qrStateItem

    }
}
