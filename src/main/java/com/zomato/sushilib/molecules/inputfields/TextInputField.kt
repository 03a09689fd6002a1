package com.zomato.sushilib.molecules.inputfields

/**
 * The design system's input field. Holds the listener for taps on a field's start and end
 * drawables, which text views share.
 */
class TextInputField {
    interface DrawableClickListener {
        fun onDrawableStartClicked()
        fun onDrawableEndClicked()
    }
}
