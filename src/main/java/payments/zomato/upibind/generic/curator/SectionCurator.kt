package payments.zomato.upibind.generic.curator

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns the UPI pages' snippets into list rows, as the UI library curates them; a type 1 form is
 * shown through its list data, ZFormSnippetDataType1.
 */
object SectionCurator {
    fun curate(results: List<SnippetResponseData>?, shouldDecorate: Boolean = false): MutableList<RecyclerItemData> =
        results?.let { items ->
            ExceptionLoggerProvider.getProvider()?.filterList(items) { snippet ->
                listOfNotNull((snippet.snippetData as? FormSnippetDataType1)?.let { ZFormSnippetDataType1.from(it) })
            }
        } ?: mutableListOf()

    fun curateItems(results: List<SnippetResponseData>?, showSeparators: Boolean = false): MutableList<RecyclerItemData> =
        curate(results, showSeparators)
}
