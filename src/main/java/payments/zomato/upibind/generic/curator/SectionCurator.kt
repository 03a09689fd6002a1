package payments.zomato.upibind.generic.curator

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns the UPI pages' snippets into list rows, as the UI library curates them. */
object SectionCurator {
    fun curate(results: List<SnippetResponseData>?, shouldDecorate: Boolean = false): MutableList<UniversalRvData> =
        ExceptionLoggerProvider.getProvider()?.curateItems(results).orEmpty().filterIsInstance<UniversalRvData>().toMutableList()

    fun curateItems(results: List<SnippetResponseData>?, showSeparators: Boolean = false): MutableList<UniversalRvData> =
        curate(results, showSeparators)
}
