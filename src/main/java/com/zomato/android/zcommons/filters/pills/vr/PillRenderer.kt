/*
 * Renders PillRenderer.PillData items as PillView rows in a recycler list and defines the data and
 * payload types those pills use. createViewHolder builds a fresh PillView wired to the optional
 * listener and wraps it in an attach-aware holder, passing the view in all three roles. rebindView
 * runs the base rebind, then passes each StatePayload to the view's tooltip handler. PillData
 * holds the filter item plus display, margin and tracking fields. PillDataPositionalInfo is a row
 * and column value type.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.TrackableData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolderImpl
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2
import java.io.Serializable

class PillRenderer(
    private val pillListener: PillView.PillListener? = null
) : BaseViewRendererV2<PillRenderer.PillData>(PillRenderer.PillData::class.java) {

  override fun createViewHolder(parent: ViewGroup): AttachAwareViewHolder<PillData> {
    val view = PillView(parent.context, listener = pillListener)
    return AttachAwareViewHolderImpl(view, view, view)
  }

  override fun rebindView(
      item: PillData,
      holder: AttachAwareViewHolder<PillData>?,
      payloads: List<Any>
  ) {
    super.rebindView(item, holder, payloads)
    // If the holder is null or its view is not a PillView, the method returns and every payload is
    // dropped.
    val pillView = holder?.itemView as? PillView ?: return
    for (payload in payloads) {
      // Only StatePayload is acted on here; other payload types are left to the base rebind.
      if (payload is StatePayload) {
        pillView.onTooltipPayload(payload)
      }
    }
  }

  /**
   * The class is open, with open properties, so subclasses can override them. The private visible
   * and pillId fields are written only through the TrackableData setters below.
   */
  open class PillData(
      open val filterItem: FilterObject.FilterIdentifiable? = null,
      open val index: Int? = null,
      open val removable: Boolean? = false,
      open var isDisabled: Boolean? = false,
      open val startMargin: Int? = null,
      open val endMargin: Int? = null,
      open val layoutConfig: LayoutConfigData? = null,
      private var visible: Boolean? = null,
      private var pillId: String? = null,
      private var animationConfig: AnimationConfig? = null
  ) : BaseTrackingData(), RecyclerItemData, TrackableData {

    var highlighted: Boolean? = null
    var shouldApplyImageScale: Boolean? = null
    var sticky: Boolean? = null

    /**
     * The setter is private, so only PillData itself can assign this; outside code can only read
     * it, and it starts as null.
     */
    var positionalInfo: PillDataPositionalInfo? = null
      private set

    override fun setVisible(visible: Boolean?) {
      this.visible = visible
    }

    override fun setId(id: String?) {
      pillId = id
    }
  }

  class PillDataPositionalInfo(
      val rowIndex: Int,
      val columnIndex: Int
  ) : Serializable {
   override fun equals(other: Any?): Boolean {
     if (this === other) return true
     if (other !is PillDataPositionalInfo) return false

     if (rowIndex != other.rowIndex) return false
     if (columnIndex != other.columnIndex) return false

     return true
   }

   /**
    * For row 1 and column 2 the hash is 31*1+2 = 33, which agrees with equals comparing both
    * indices.
    */
   override fun hashCode(): Int {
     var result = rowIndex
     result = 31 * result + columnIndex
     return result
   }

   override fun toString(): String {
     return "PillDataPositionalInfo(rowIndex=$rowIndex, columnIndex=$columnIndex)"
   }
  }

  /**
   * rebindView passes this payload to PillView.onTooltipPayload.
   */
  class StatePayload(val value: Boolean) : Serializable
}
