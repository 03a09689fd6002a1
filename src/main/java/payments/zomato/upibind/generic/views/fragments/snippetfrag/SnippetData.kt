package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * The rows that a UpiSnippetFragment shows, handed to it by its host through newInstance.
 */
data class SnippetData(
    val items: List<RecyclerItemData>
) : Serializable
