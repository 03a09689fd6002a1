/*
 * Sends each edit of the tell-us field to the view model and resizes its text.
 */
package productrequest

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import app.databinding.AddressFormBinding as FragmentHpProductRequestBinding

class TellUsTextWatcher(private val binding: FragmentHpProductRequestBinding, private val fragment: ProductRequestFragment) :TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // The text goes as-is, null included, to onBrandNameChanged.
        fragment.viewModel.onBrandNameChanged(s?.toString())
        val text = s?.toString()
        // Blank text counts as empty: "   " gives 13sp, and "abc" gives 15sp.
        val fontSize = if (text != null && !text.isBlank()) 15f else 13f
        binding.tellUsAcet.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
    }
}
