/*
 * Models one checkbox row. Gson fills title, subtitle, is_checked, id, bg_color and click_action,
 * while recyclerItem, layoutConfig and border carry no @Expose or @SerializedName. The class
 * extends BaseTrackingData and implements Checkable, ItemMarker, SpacingProvider and BorderHolder,
 * overriding id, recyclerItem and border for those interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ItemMarker
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.lib.data.textfield.Checkable

/**
 * checked is a var, so the same model can be updated in place when its state changes. A null value
 * stays distinct from false until it is set.
 */
class CheckBoxModel(@SerializedName("title") @Expose val title: TextData? = null,
                    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
                    @SerializedName("is_checked") @Expose var checked: Boolean? = null,
                    @SerializedName("id") @Expose override var id: String? = null,
                    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
                    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
                    override var recyclerItem: RecyclerItem? = null,
                    var layoutConfig: LayoutConfigData? = null,
                    override var border: Border? = null) : BaseTrackingData(), Checkable, ItemMarker, SpacingProvider, BorderHolder {
}
