/*
 * Renders section-header rows in a recycler list. createViewHolder builds a
 * SectionHeaderViewHolder with the optional holder config. bindView runs the base binding first
 * and then hands the whole Data item to the holder. Data wraps the header content with list
 * settings for spacing, offsets, background colour, id and position, which are exposed through the
 * interfaces it implements.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetRemovable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder

class SectionHeaderVR(
    private val holderConfig: SectionHeaderViewHolder.Config? = null
) : BindingViewRenderer<SectionHeaderVR.Data, SectionHeaderViewHolder>(Data::class.java) {
    override fun bindView(
        item: Data,
        holder: SectionHeaderViewHolder?
    ) {
        super.bindView(item, holder)
        // A null holder skips this step, but the base binding above still runs.
        holder?.bind(item)
    }

    /**
     * Every holder this renderer creates gets the same holderConfig instance, which may be null.
     */
    override fun createViewHolder(parent: ViewGroup): SectionHeaderViewHolder =  SectionHeaderViewHolder(parent, holderConfig)

    data class Data(
        val data: SectionHeaderData,
        val letterSpacing: Float? = null,
        override val spacingConfiguration: SpacingConfiguration? = null,
        private var position: Int = Int.MIN_VALUE,
        override var bgColor: ColorData? = null,
        override var shouldRemoveOffset: Boolean? = null,
        override var shouldAddOffset: Boolean? = null,
        override var id: String? = null,
    ) : BaseTrackingData(), RecyclerItemData, SpacingProvider,
        OffsetRemovable,
        BackgroundColorable,
        PositionAware, OffsetConfig, Identifiable {
        override fun setPosition(position: Int) { this.position = position }
    }
}
