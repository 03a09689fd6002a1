package payments.zomato.upibind.flows.onboarding.fragments.suggestions.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What SuggestionsFragment shows: the UPI id page's title and subtitle, the ids it suggests, the
 * id field (its hint, labels and checks) with the handle as its suffix, and the list's title.
 */
class SuggestionsInitData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val suggestionList: List<String>? = null,
    val suggestionInputData: VPASuggestionInputData? = null,
    val suffix: TextData? = null,
    val suggestionTopTitle: TextData? = null,
) : Serializable
