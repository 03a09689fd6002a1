package com.zomato.ui.atomiclib.snippets

/**
 * The sizes a rating is drawn in, by the name that rating data carries.
 */
enum class RATING_DIMEN_TYPES(val value: String) {
    DEFAULT("default");

    companion object {
        /** The size a rating takes when its data names none. */
        fun getDefaultDimenType(): String = DEFAULT.value
    }
}
