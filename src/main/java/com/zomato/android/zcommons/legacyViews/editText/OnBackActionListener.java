/*
 * Declares a listener type with no methods. ZTextInputEditText.setOnBackActionListener takes it as
 * its argument.
 */
package com.zomato.android.zcommons.legacyViews.editText;

public interface OnBackActionListener {

}
