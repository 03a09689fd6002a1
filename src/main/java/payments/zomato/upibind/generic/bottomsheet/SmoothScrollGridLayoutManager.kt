package payments.zomato.upibind.generic.bottomsheet

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * A custom [SpanLayoutConfigGridLayoutManager] implementation that uses the sheet's
 * smooth scroller when scrolling to a position.
 */
class SmoothScrollGridLayoutManager(
    private val sheet: UpiGenericBottomSheet,
    context: Context,
    spanProvider: SpanItemProvider
) : SpanLayoutConfigGridLayoutManager(context, itemProvider = spanProvider) {

    /**
     * The given list and state are ignored; every call reuses the sheet's single smooth scroller.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val scroller = sheet.layoutManager ?: return
        // The target must be set before starting, because the scroller reads it when it starts.
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
