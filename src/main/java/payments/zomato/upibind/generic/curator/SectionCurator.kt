package payments.zomato.upibind.generic.curator

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns the UPI pages' snippets into list rows, as the UI library curates them. */
object SectionCurator {
    fun curate(results: List<SnippetResponseData>?, shouldDecorate: Boolean = false): MutableList<RecyclerItemData> =
        ExceptionLoggerProvider.getProvider()?.curateItems(results) ?: mutableListOf()

    fun curateItems(results: List<SnippetResponseData>?, showSeparators: Boolean = false): MutableList<RecyclerItemData> =
        curate(results, showSeparators)
}
