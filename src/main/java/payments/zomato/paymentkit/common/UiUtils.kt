/*
 * Provides span helpers for payment text views. setUnderlineClickableText and its color-int
 * variant append a tappable, colored, dotted-underlined string to a PaymentsTextView.
 * getBoldSpannedString splits text at the first "<bold>" and "</bold>" markers and bolds, and can
 * color, the middle piece. The three part getters each search the text on their own, so together
 * they rebuild the text without the markers.
 */
package payments.zomato.paymentkit.common

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.nativeotp.view.DottedUnderlineSpan
import payments.zomato.paymentkit.nativeotp.view.FontColorSpan

fun setUnderlineClickableTextBackendColor(text: String, textView: PaymentsTextView, paymentsGrey: Int = textView.resources.getColor(R.color.payments_red_400), clickListener: (() -> Unit)?) {

    val ssb = SpannableString(text)
    val clickableSpan = object : ClickableSpan() {

        override fun onClick(view: View) {
            clickListener?.invoke()
        }

        // This turns off the platform link underline and paints the text in paymentsGrey, so the
        // theme's link color is not used.
        override fun updateDrawState(ds: TextPaint) {

            ds.isUnderlineText = false
            ds.color = paymentsGrey
        }
    }
    ssb.setSpan(DottedUnderlineSpan(paymentsGrey, text, textView.context), 0, ssb.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    ssb.setSpan(clickableSpan, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    ssb.setSpan(FontColorSpan(paymentsGrey), 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // append keeps any text already in the view. The LinkMovementMethod is needed for the
    // ClickableSpan to receive taps, and the transparent highlight hides the tap background.
    textView.append(ssb)
    textView.movementMethod = LinkMovementMethod.getInstance()

    textView.highlightColor = Color.TRANSPARENT
}

/**
 * Here paymentsGrey is a color resource id, not a color int; it is resolved before delegating.
 */
fun setUnderlineClickableText(text: String, textView: PaymentsTextView, paymentsGrey: Int = R.color.payments_red_400, clickListener: () -> Unit) {
    setUnderlineClickableTextBackendColor(text, textView, textView.context.resources.getColor(paymentsGrey), clickListener)
}

/**
 * Returns the whole text when there is no "<bold>"; for "Pay <bold>50</bold> now" it returns "Pay
 * ".
 */
fun getPreBoldPart(text: String): String {
    var preBold = text
    val startBoldHeader = "<bold>"
    val startBoldIndex = preBold.indexOf(startBoldHeader)
    if (startBoldIndex != -1)
        preBold = preBold.substring(0, startBoldIndex)

    return preBold
}

/**
 * Returns "" unless both markers are found; the example above gives "50".
 */
fun getBoldPart(text: String): String {
    var bold = ""
    val startBoldHeader = "<bold>"
    val endBoldHeader = "</bold>"
    val startBoldIndex = text.indexOf(startBoldHeader)
    val endBoldIndex = text.indexOf(endBoldHeader)
    if (startBoldIndex != -1 && endBoldIndex != -1)
        bold = text.substring(startBoldIndex + startBoldHeader.length, endBoldIndex)
    return bold
}

/**
 * Returns everything after the first "</bold>", for example " now", or "" when there is none.
 */
fun getPostBoldPart(text: String): String {
    var postBold = ""
    val endBoldHeader = "</bold>"
    val endBoldIndex = text.indexOf(endBoldHeader)
    if (endBoldIndex != -1)
        postBold = text.substring(endBoldIndex + endBoldHeader.length, text.length)
    return postBold
}

private fun createSpannableText(firstStr: String, secondStr: String, thirdStr: String, secondColor: Int?): SpannableString {
    val text = firstStr + secondStr + thirdStr
    val span = SpannableString(text)

    // The bold range starts after the first part; with "Pay " and "50" that is [4, 6).
    span.setSpan(StyleSpan(Typeface.BOLD), firstStr.length, firstStr.length + secondStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    secondColor?.let {
        span.setSpan(ForegroundColorSpan(it), firstStr.length, firstStr.length + secondStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return span
}

/**
 * With no markers the whole text lands in the first part and the bold range is empty, so nothing
 * shows as bold.
 */
fun getBoldSpannedString(text: String, secondColor: Int? = null): SpannableString {
    return createSpannableText(getPreBoldPart(text), getBoldPart(text), getPostBoldPart(text), secondColor)
}
