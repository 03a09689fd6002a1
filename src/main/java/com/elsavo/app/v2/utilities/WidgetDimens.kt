package com.elsavo.app.v2.utilities

/** The widgets' dp sizes in pixels of this screen, read as properties: 16f.px, 16f.pxFloat. */
val Float.px: Int get() = DimensionUtils.toPx(this)

val Float.pxFloat: Float get() = DimensionUtils.toPxFloat(this)

/** A missing size counts as 0. */
fun floatOrZero(value: Float?): Float = value ?: 0f

/** The server's value, or null when it is missing or blank, so that the caller's default applies. */
fun resolveValue(value: String?): String? = value?.takeIf { it.isNotBlank() }

fun String?.validOrNull(): String? = resolveValue(this)
