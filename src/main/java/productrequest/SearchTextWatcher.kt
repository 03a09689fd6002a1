/*
 * Sends each search edit to the view model, then updates the clear button and the text size.
 */
package productrequest

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import app.databinding.AddressFormBinding as FragmentHpProductRequestBinding
import app.text.visibilityOf

class SearchTextWatcher(private val binding: FragmentHpProductRequestBinding, private val fragment: ProductRequestFragment):
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // The raw text, including null or whitespace, goes to the view model before the view is
        // updated.
        fragment.viewModel.onProductNameChanged(s?.toString())
        val text = s?.toString()
        // Whitespace counts as empty: "  " hides the clear button and sets 13sp, while "a" shows
        // it and sets 15sp.
        val isEmpty = text == null || text.isBlank()
        binding.clearSearch.visibility = visibilityOf(!isEmpty)
        val fontSize = if (isEmpty) 13f else 15f
        binding.productSearchAcet.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
    }
}
