package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData

/**
 * Screen helpers of the commons kit: reading a JSON payload as a map, copying text and running an
 * action through the kit's click handler.
 */
object ActivityUtils2 {

    /** The JSON object [json] as a mutable map; an empty map for null, blank or unreadable JSON. */
    @JvmStatic
    fun getMapFromJson(json: String?): MutableMap<String, Any?> {
        if (json.isNullOrBlank()) return HashMap()
        return try {
            val type = object : TypeToken<HashMap<String, Any?>>() {}.type
            GsonProvider.gson.fromJson<HashMap<String, Any?>>(json, type) ?: HashMap()
        } catch (e: Exception) {
            HashMap()
        }
    }

    /**
     * Whether another activity stands in front of [activity]: it is no longer resumed, as when
     * another screen was opened over it.
     */
    @JvmStatic
    fun isOtherActivityInForeground(activity: Activity): Boolean =
        (activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false

    /** Puts [text] on the clipboard under [label]; null text copies nothing. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String?, label: String?) {
        if (text == null) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /** Runs [data] through the click handler registered under [commonsKitTag]; null data runs nothing. */
    @JvmStatic
    fun handleActionItemData(
        commonsKitTag: String,
        data: ActionItemData?,
        activity: Activity?,
        appContext: Context?,
        actionMarker: ActionMarker?,
    ) {
        data ?: return
        CommonsHandlerRegistry.getClickActionHandler(commonsKitTag)
            ?.handleClickAction(data, activity, context = appContext, actionMarker = actionMarker)
    }

    /**
     * Runs [data] through the click handler registered under [commonsKitTag], telling [sourceData]
     * of an API call's start and end; null data runs nothing.
     */
    @JvmStatic
    fun performClickAction(
        commonsKitTag: String?,
        data: ActionItemData?,
        activity: Activity?,
        sourceData: ActionSourceData? = null,
        actionMarker: ActionMarker? = null,
        flowType: ActionFlowType = ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER,
    ) {
        data ?: return
        CommonsHandlerRegistry.getClickActionHandler(commonsKitTag)
            ?.handleClickAction(data, activity, sourceData, flowType = flowType, actionMarker = actionMarker)
    }
}
