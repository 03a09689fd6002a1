/*
 * Shows a footer row as a single button whose text has its t1-tagged portion drawn in
 * payments_red_500 without an underline, and passes taps to an optional listener. bind() first
 * builds the styled text, using the string extensions to split it into the parts before, inside
 * and after the tags. It then sets one click listener on the whole button. The coloured part is a
 * ClickableSpan whose onClick does nothing; the span only supplies the drawing style, and the
 * button-level listener handles the tap.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.paymentkit.R

import paymentbinding.bindView

class SectionFooterViewHolder private constructor(private val view: View) :
    RecyclerView.ViewHolder(view) {

    interface ClickListener {
        fun footerClicked(footer: SectionFooter)
    }

    private val footerText: PaymentsButton by bindView(view, R.id.section_footer)

    companion object {
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.payments_section_footer_item, parent, false)
            return SectionFooterViewHolder(view)
        }
    }

    /**
     * With no listener, a click handler is still installed, but it does nothing.
     */
    fun bind(item: SectionFooter, listener: ClickListener? = null) {
        setUpViewHolder(item)
        setClickListeners(item, listener)
    }

    private fun createSectionFooter(footer: SectionFooter): SpannableString {
        return createSpannableFooter(
            footer.text.getPreColouredPart(),
            footer.text.getColouredPart(),
            footer.text.getPostColouredPart()
        )
    }

    private fun createSpannableFooter(
        preColouredPart: String,
        colouredPart: String,
        postColouredPart: String
    ): SpannableString {
        val clickablePart: String = colouredPart
        // The tags are dropped: "Pay <t1>now</t1>!" splits into "Pay ", "now" and "!", joins to
        // "Pay now!", and the span covers offsets 4 to 7.
        val span = SpannableString(preColouredPart + colouredPart + postColouredPart)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // taken care by the onClickListener
            }

            // Replaces the default link style, so there is no underline and the text uses the
            // payments colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = view.context.resources.getColor(R.color.payments_red_500)
            }
        }
        span.setSpan(
            clickableSpan,
            preColouredPart.length,
            preColouredPart.length + clickablePart.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return span
    }

    private fun setClickListeners(footer: SectionFooter, listener: ClickListener?) {
        footerText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener?.footerClicked(footer)
            }
        })
    }

    private fun setUpViewHolder(footer: SectionFooter) {
        val span = createSectionFooter(footer)

        // Null footer text gives three empty parts, so the span is blank and the button is hidden
        // with GONE, taking no space. Setting the visibility in both branches undoes the state
        // left by a recycled bind.
        if (!span.isBlank()) {
            footerText.visibility = View.VISIBLE
            footerText.text = span
            // Link movement lets the span receive touches, and a transparent highlight stops the
            // pressed span from being tinted.
            footerText.movementMethod = LinkMovementMethod.getInstance()
            footerText.highlightColor = Color.TRANSPARENT
        } else {
            footerText.visibility = View.GONE
        }
    }
}
