/*
 * Turns a web page JSON payload into a Parcelable WebPageData and holds the interactor's nullable
 * page, endpoint and enabled state. parseWebPageData takes the "response" member of a body, writes
 * it back to a JSON string with Gson, and hands that string to parse. parse reads the URL,
 * heading, navigation type and the first CTA into a single WebPageData.
 */
package com.elsavo.app.v2.webpage

import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.network.HPNetworkUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.parcelize.Parcelize

class HPWebPageInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    var webPageData: WebPageData? = null
    var apiData: ApiData? = null
    var enabled: Boolean? = null

    @Parcelize
    data class ApiData(
        val endPoint: String? = null,
    ) : Parcelable

    @Parcelize
    data class WebPageData(
        val url: String? = null,
        val ctaText: String? = null,
        val ctaActionType: String? = null,
        val ctaActionData: String? = null,
        val headerText: String? = null,
        val navigationType: String? = null,
    ) : Parcelable

    internal fun parseWebPageData(responseBody: JsonElement?): WebPageData? {
        // If there is no "response" member, toJson writes the JSON text null and parse returns
        // null.
        val responseObj = responseBody?.asJsonObject?.get("response")
        val responsePayLoad = HPNetworkUtil.getGson().toJson(responseObj)
        return parse(responsePayLoad)
    }

    companion object {
        // Only the first entry of WebViewCTAs is read; any parse failure yields null.
        fun parse(actionDataStr: String): WebPageData? {
            return try {
                val jsonObject =
                    HPNetworkUtil.getGson()
                        .fromJson(actionDataStr, JsonObject::class.java)
                // asString throws on an object or array value, so the catch turns the whole result
                // into null.
                val url = jsonObject.get("WebViewURL")?.asString
                val headerText = jsonObject.get("Heading")?.asString
                val navigationType = jsonObject.get("NavigationType")?.asString

                // A missing WebViewCTAs array leaves the CTA fields null.
                val ctaArray = jsonObject.getAsJsonArray("WebViewCTAs")
                var ctaText: String? = null
                var ctaActionType: String? = null
                var ctaActionData: String? = null

                if (ctaArray != null && ctaArray.size() > 0) {
                    // A first entry that is not a JSON object throws here, which also makes the
                    // whole result null.
                    val ctaObject = ctaArray.get(0)?.asJsonObject
                    if (ctaObject != null) {
                        ctaText = ctaObject.get("Text")?.asString
                        ctaActionType = ctaObject.get("ActionType")?.asString
                        // ActionData is kept as serialized JSON text, not parsed, so its shape is
                        // left to whoever handles the action type.
                        ctaActionData =
                            HPNetworkUtil.getGson().toJson(ctaObject.get("ActionData"))
                    }
                }

                WebPageData(
                    url = url,
                    ctaText = ctaText,
                    ctaActionType = ctaActionType,
                    ctaActionData = ctaActionData,
                    headerText = headerText,
                    navigationType = navigationType,
                )
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Unlike ApiData and WebPageData, this class is not Parcelable.
     */
    data class ToolbarInfo(
        val title: String?,
        val showBackArrow: Boolean?,
        val showBackButton: Boolean?,
    )
}
