package com.zomato.ui.atomiclib.utils

/** The colours of an underline: its stroke with the stroke's alpha, the text colour and its full and half alphas. */
data class TextColorConfig(
    val strokeColor: Int,
    val strokeAlpha: Int,
    val alpha100: Int,
    val color: Int,
    val alpha50: Int
)
