/*
 * Keeps the fragment's note field within noteRegex. On each change the whole text is tested, and a
 * mismatch writes back the text minus its final character, with the cursor moved to the end.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page.views

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class NoteTextWatcher(val noteRegex: String?, val fragment: PayInfoPageFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    // Drops the last typed character when the note no longer matches the allowed pattern.
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if (text != null && !TextUtils.isEmpty(text)) {
            noteRegex?.let {
                // matches needs the entire text to fit the pattern, not just part of it, and a
                // null noteRegex accepts any text.
                if (!it.toRegex().matches(text)) {
                    fragment.noteField.editText.setText(text.subSequence(0, text.length - 1).toString())
                    // setText resets the cursor, so this puts it after the last character and
                    // typing carries on at the end.
                    fragment.noteField.editText.setSelection(fragment.noteField.editText.length())
                }
            }
        }
    }
}
