package com.zomato.android.zcommons.referralScratchCard.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickFlow
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.ByteArrayOutputStream

/** A 20 px picture as PNG bytes: the cover that the scratch card pages' tests serve. */
internal fun coverPng(): ByteArray =
    ByteArrayOutputStream().also { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

/**
 * The commons kit's handlers under [tag], whose click handler only notes each action's type in
 * [ranActions]: the set-up the scratch card pages' tests share.
 */
internal fun recordClickActions(tag: String, ranActions: MutableList<String?>) {
    CommonsHandlerRegistry.register(tag, CommonsHandlerRegistry.Handlers(clickActionHandler = object : BaseCommonsClickActionHandler() {
        override val commonsKitTag = tag
        override fun handleClickAction(
            data: ActionItemData, activity: Activity?, sourceData: ActionSourceData?,
            callback: ((ActionItemData, RecyclerItemData, Any?) -> Unit)?, context: Context?,
            flowType: ClickFlow, clickHandlerData: SnippetClickHandlerData?, marker: SerializableMarker?,
            view: View?, actionMarker: ActionMarker?
        ): Boolean {
            ranActions += data.actionType
            return true
        }
    }, parserTag = tag, networkTag = tag))
}
