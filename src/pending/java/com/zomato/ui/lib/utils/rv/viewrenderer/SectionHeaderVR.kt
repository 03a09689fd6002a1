package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ShouldAddOffsetHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.PositionedItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder

class SectionHeaderVR(
    private val holderConfig: SectionHeaderViewHolder.Config? = null
) : BindingViewRenderer<SectionHeaderVR.Data, SectionHeaderViewHolder>(Data::class.java) {
    /**
     * The base binding runs first; with a null holder the header is not bound.
     */
    override fun bindView(
        item: Data,
        holder: SectionHeaderViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): SectionHeaderViewHolder =  SectionHeaderViewHolder(parent, holderConfig)

    /**
     * Because the private vars are constructor properties of a data class, the setters below
     * change equals, hashCode and copy results.
     */
    data class Data(
        val data: SectionHeaderData,
        val letterSpacing: Float? = null,
        override val spacingConfiguration: SpacingConfiguration? = null,
        private var position: Int = Int.MIN_VALUE,
        private var bgColor: ColorData? = null,
        private var shouldRemoveOffset: Boolean? = null,
        private var shouldAddOffset: Boolean? = null,
        private var id: String? = null,
    ) : BaseTrackingData(), RecyclerItemData, SpacingProvider,
        ShouldAddOffsetHolder,
        BackgroundColorable,
        PositionedItem, OffsetConfig, Identifiable {
        override fun getShouldAddOffset(): Boolean? = shouldAddOffset
        override fun setShouldAddOffset(shouldAddOffset: Boolean?) { this.shouldAddOffset = shouldAddOffset }
        override fun setPosition(position: Int) { this.position = position }
        override fun setBgColor(bgColor: ColorData?) { this.bgColor = bgColor }
        override fun getBgColor(): ColorData? = bgColor
        override fun setShouldRemoveOffset(shouldRemoveOffset: Boolean?) { this.shouldRemoveOffset = shouldRemoveOffset }
        override fun getId(): String? = id
    }
}
