package com.elsavo.app.v2.utilities.hpstickyheaderrv

import android.content.Context
import com.elsavo.app.v2.widgets.WidgetViewHolder

/**
 * A list whose section headers stay pinned at its top. Its adapter tells the host which rows are
 * headers, finds the header of a row, and builds and binds the header's stand-alone holder.
 */
class StickyHeaderHost {

    interface StickyHeaderAdapter {
        fun isStickyItem(position: Int): Boolean

        /** The position of the header that a row falls under; RecyclerView.NO_POSITION for none. */
        fun findStickyHeaderPosition(dataItemPosition: Int): Int

        fun createStickyHolder(context: Context, position: Int): WidgetViewHolder<*, *>

        fun bindItem(holder: WidgetViewHolder<*, *>?, position: Int)
    }
}
