/*
 * Carries one flag that defaults to false.
 */
package com.zomato.ui.lib.utils.rv.data

/**
 * Being a data class, two payloads are equal when their flags match.
 */
data class SectionHeaderType5AnimationPayload(
    val shouldPlay: Boolean = false
)
