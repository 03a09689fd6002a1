package app.text

/**
 * Text checks of the popups: blank means null, empty or whitespace only.
 */
object StringUtils {
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
