/*
 * Pins the header of the topmost visible item over a RecyclerView. On each draw pass, onDrawOver
 * asks the adapter for that item's header position, builds and binds a new header view, and
 * measures it and lays it out at the top. It then draws the header either in place or shifted
 * upward once the next sticky header in the list reaches it. measureHeader stores the header
 * height in stickyHeight, which findNextHeader reads, so measuring must come first.
 */
package app.stickyheader

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.widgets.ConfigViewHolder

class StickyHeaderDecoration(private val mListener: StickyHeaderAdapter) :
    RecyclerView.ItemDecoration() {
    interface StickyHeaderAdapter {
        /**
         * @param position Position of this item in its data set
         * @return the header position, or -1 if there is none
         */
        fun getHeaderPositionForItem(position: Int): Int

        /**
         * @return a new header ViewHolder of that type
         */
        fun createHeaderViewHolder(context: Context, headerId: Int): ConfigViewHolder<*, *>

        /**
         * Update header view that is bound to current item
         *
         * @param viewholder the header view holder
         * @param headerId The header id
         */
        fun bindHeaderViewHolder(viewholder: ConfigViewHolder<*, *>?, headerId: Int)

        fun isStickyHeader(position: Int): Boolean
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    private var stickyHeight = 0

    private fun measureHeader(parent: RecyclerView, header: View) {
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        // Width is fixed at the parent width and height is left unspecified, so the header takes
        // its natural height; parent padding is subtracted and the header's own layout params are
        // applied, which means those params must already be set.
        val childWidthSpec =
            ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, header.layoutParams.width)
        val childHeightSpec =
            ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, header.layoutParams.height)
        header.measure(childWidthSpec, childHeightSpec)
        stickyHeight = header.measuredHeight
        header.layout(
            0,
            0,
            header.measuredWidth,
            stickyHeight
        )
    }

    private fun findNextHeader(view: RecyclerView, after: Int, headerPosition: Int): View? {
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)
            var height = 0
            // Another sticky header on screen is treated as if it were stickyHeight tall, so its
            // bottom is extended by the difference.
            if (view.getChildAdapterPosition(child) != headerPosition && mListener.isStickyHeader(view.getChildAdapterPosition(child))) height =
                stickyHeight - child.height
            val `val` = if (child.top > 0) child.bottom + height else child.bottom
            // Returns the first child that spans the y value after. For example, with stickyHeight
            // 100 and after 100, a sticky child at top 60 with height 80 gets bottom 140+20=160,
            // which spans 100, so that child is returned.
            if (`val` > after && child.top <= after) {
                return child
            }
        }
        return null
    }

    private fun createHeaderView(headerPosition: Int, view: RecyclerView) : View {
        val headerHolder = mListener.createHeaderViewHolder(view.context, headerPosition)
        mListener.bindHeaderViewHolder(headerHolder, headerPosition)
        return headerHolder.itemView
    }

    private fun drawPushedHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        c.translate(
            0f,
            nextHeader.top.toFloat() - currentHeader.height
        )
        currentHeader.draw(c)
        c.restore()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // A child with no adapter position gives no header to look up.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }
        val headerPosition = mListener.getHeaderPositionForItem(topChildPosition)

        if (headerPosition == -1) {
            return
        }

        // The header holder is created and bound anew on every draw pass.
        val headerView = createHeaderView(headerPosition, parent)
        headerView.isClickable = true
        headerView.isFocusable = true
        headerView.setOnTouchListener(NoOpTouchListener)
        measureHeader(parent, headerView)
        val nextHeader = findNextHeader(parent, headerView.bottom, headerPosition)
        if (nextHeader != null && mListener.isStickyHeader(parent.getChildAdapterPosition(nextHeader))) {
            drawPushedHeader(c, headerView, nextHeader)
        } else {
            drawHeader(c, headerView)
        }
    }

    private object NoOpTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent?) = true
    }
}
