package app.scroll

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the scroll position of the horizontal lists inside recycled rows, under the key that the
 * row gives, so that a rail shows the same position when a row with that key is bound again.
 */
class ScrollStateHolder {

    interface ScrollStateListener {
        /** Rows with the same key share one saved position; null keeps none. */
        fun getScrollStateKey(): String? = null
    }

    private val scrollStates = HashMap<String, Parcelable?>()

    /** Saves the list's position each time its scrolling comes to rest. */
    fun attachRecyclerView(targetRecyclerView: RecyclerView, newParentView: ScrollStateListener) {
        targetRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val key = newParentView.getScrollStateKey() ?: return
                    scrollStates[key] = recyclerView.layoutManager?.onSaveInstanceState()
                }
            }
        })
    }

    /** Puts the list back where a row with the same key left it, or at its start. */
    fun restoreScrollState(targetRecyclerView: RecyclerView, newParentView: ScrollStateListener) {
        val key = newParentView.getScrollStateKey() ?: return
        val layoutManager = targetRecyclerView.layoutManager ?: return
        val state = scrollStates[key]
        if (state != null) layoutManager.onRestoreInstanceState(state) else layoutManager.scrollToPosition(0)
    }
}
