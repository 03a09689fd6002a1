package com.zomato.android.zcommons.clickAction

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.utils.CommonsClickActionUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Base handler class for click action handling in commons SDK.
 * A click action is first offered to the handler registered in [ZCommonsInit]; if that one
 * does not handle it, the default commons handling runs.
 * @see [CommonsClickActionUtils]
 */
abstract class BaseCommonsClickActionHandler {
    /**
     * Tag of the commons kit that extends this click handler,
     * passed on to the default commons click handling.
     */
    abstract val commonsKitTag : String

    /**
     * A method that handles the click action in commons SDK.
     * Returns true if the action was handled.
     */
    open fun handleClickAction(
        data: ActionItemData,
        activity: Activity? = null,
        sourceData: ActionSourceData? = null,
        callback: ((ActionItemData, RecyclerItemData, Any?) -> Unit)? = null,
        context: Context? = null,
        flowType: ClickFlow = ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
        clickHandlerData: SnippetClickHandlerData? = null,
        marker: SerializableMarker? = null,
        view: View? = null,
        actionMarker : ActionMarker? = null
    ) : Boolean {
        // The handler registered in ZCommonsInit is asked first and gets every argument. When it
        // returns true, the commons handling below never runs.
        val handled = ZCommonsInit.getHandler().handleClickAction(
            data,
            activity,
            sourceData,
            callback,
            context,
            flowType,
            clickHandlerData,
            marker,
            view,
            actionMarker)
        return if(!handled) {
            // The fallback does not receive clickHandlerData, marker or view. Here actionMarker
            // comes before callback, unlike the public method's order.
            return handleCommonsClickAction(
                data,
                activity,
                sourceData,
                actionMarker,
                callback,
                context,
                flowType)
        } else
            true
    }

    /**
     * A method that handles the click action in commons SDK
     */
    private fun handleCommonsClickAction(
        data: ActionItemData,
        activity: Activity? = null,
        sourceData: ActionSourceData? = null,
        actionMarker : ActionMarker? = null,
        callback: ((ActionItemData, RecyclerItemData, Any?) -> Unit)? = null,
        context: Context? = null,
        flowType: ClickFlow? = ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
    ) : Boolean {
        // The kit's form sheet opens over the host with the action's data, under the kit's tag.
        val host = (activity ?: context) as? FragmentActivity
        val formData = data.payload as? GenericFormBottomSheetData
        if (data.actionType == "open_generic_form_bottom_sheet" && host != null && formData != null) {
            GenericFormBottomSheet.newInstance(formData, commonsKitTag).show(host.supportFragmentManager, "GenericFormBottomSheet")
            return true
        }
        // commonsKitTag comes from the subclass, so each kit's fallback runs under its own tag.
        // The utility's result is returned unchanged.
        return CommonsClickActionUtils.handleCommonsClickAction(
            commonsKitTag,
            data,
            activity,
            sourceData,
            actionMarker,
            callback,
            context,
            flowType)
    }

}
