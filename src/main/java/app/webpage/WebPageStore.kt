/*
 * Holds the web page screen's state and turns JSON action data into WebPageData. parseResponse
 * takes the "response" member of an API result, writes it back to a JSON string and passes that
 * string to parseWebPageData. parseWebPageData reads the URL, heading, navigation type and the
 * first CTA. WebPageData and ApiData implement Parcelable by hand, so each can be put in a Bundle.
 * WebPageFragment reads webPageData to decide where goBack navigates.
 */
package app.webpage

import android.os.Parcel
import android.os.Parcelable
import app.base.ItemListBuilder
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

class WebPageStore(scope: CoroutineScope) : ItemListBuilder(scope) {

    /**
     * These mutable fields start as null and are set by code outside this class.
     */
    var apiData: WebPageStore.ApiData? = null
    var ctaEnabled: Boolean? = null
    var webPageData: WebPageStore.WebPageData? = null

    data class ToolbarInfo(
        val title: String?,
        val showBackArrow: Boolean?,
        val showBackButton: Boolean?
    )

    data class ApiData(
        val endPoint: String? = null
    ) : Parcelable {
        /**
         * Reads the single string written by writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(endPoint)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ApiData> {
            override fun createFromParcel(parcel: Parcel): ApiData {
                return ApiData(parcel)
            }

            override fun newArray(size: Int): Array<ApiData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class WebPageData(
        val url: String? = null,
        val ctaText: String? = null,
        val ctaActionType: String? = null,
        val ctaActionData: String? = null,
        val headerText: String? = null,
        val navigationType: String? = null
    ) : Parcelable {
        /**
         * Reads six strings in the same order writeToParcel writes them, so a change to one order
         * must be made in the other.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(url)
                writeString(ctaText)
                writeString(ctaActionType)
                writeString(ctaActionData)
                writeString(headerText)
                writeString(navigationType)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WebPageData> {
            override fun createFromParcel(parcel: Parcel): WebPageData {
                return WebPageData(parcel)
            }

            override fun newArray(size: Int): Array<WebPageData?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object Parser {
        /**
         * Any exception returns null. For example, the input "null" makes fromJson return null,
         * and the get call that follows throws, which is caught. A member of the wrong JSON type,
         * such as an object under "WebViewURL", also throws in asString and gives null.
         */
        fun parseWebPageData(actionDataStr: String): WebPageData? {
            return try {
                val data = Gson().fromJson(actionDataStr, JsonObject::class.java)
                val url = data.get("WebViewURL")?.asString
                val header = data.get("Heading")?.asString
                val navigationType = data.get("NavigationType")?.asString
                // Only the first CTA is used. A missing or empty "WebViewCTAs" array leaves all
                // three CTA fields null, while the URL and heading are still returned.
                data.getAsJsonArray("WebViewCTAs").let { ctaArr ->
                    val ctaDetails = if (ctaArr != null && ctaArr.size() > 0) ctaArr.get(0) else null
                    val ctaObject = ctaDetails?.asJsonObject
                    var ctaText: String? = null
                    var ctaActionType: String? = null
                    var ctaActionData: String? = null
                    ctaObject?.let {
                        ctaText = it.get("Text")?.asString
                        ctaActionType = it.get("ActionType")?.asString
                        // ActionData is kept as a JSON string for ActionNavigator. If it is
                        // absent, Gson writes the text "null" rather than returning a null value.
                        ctaActionData = Gson().toJson(it.get("ActionData"))
                    }
                    WebPageData(
                        url = url,
                        ctaText = ctaText,
                        ctaActionType = ctaActionType,
                        ctaActionData = ctaActionData,
                        headerText = header,
                        navigationType = navigationType
                    )
                }
            } catch (_: Exception) {
                null
            }
        }
    }

    fun parseResponse(json: JsonElement?): WebPageStore.WebPageData? {
        // Returns null through parseWebPageData when json is null or has no "response" member,
        // because toJson(null) yields "null".
        val data = json?.asJsonObject
        val response = data?.get("response")
        val actionDataStr = Gson().toJson(response)
        return WebPageStore.Parser.parseWebPageData(actionDataStr)
    }
}
