/*
 * Renders an InfoSnippetData as a list item: from() inflates the item layout and wraps it, then
 * bind() fills the title and rebuilds one horizontal row per subtitle, each holding an optional
 * icon-font glyph and an optional text view. The border flag then either draws a rounded white
 * card with a grey outline and shows the child bound to R.id.view, or hides that child and
 * restores the background captured at construction. Rows are rebuilt on every bind, so a recycled
 * holder does not keep rows from earlier data.
 */
package payments.zomato.paymentkit.tokenisation

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.IconData
import payments.zomato.paymentkit.models.TitleData
import payments.zomato.ui.android.iconFonts.IconFontTextView
import app.ui.image.ColorUtils.parseColor
import viewutils.setRoundedBorder
import paymentbinding.bindView
import paymentbinding.setTextDataOrVanish
import strings.hexToChar

class InfoSnippetViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    private val subtitles by bindView<LinearLayout>(view, R.id.subtitles)
    private val titleText by bindView<PaymentsTextView>(view, R.id.title)
    private val view by bindView<View>(view, R.id.view)
    /**
     * Captured at construction, before any bind can call setRoundedBorder on itemView, so the
     * unbordered branch can put the layout's own background back on a recycled holder.
     */
    private val defaultBackground = itemView.background

    fun bind(infoSnippetData: InfoSnippetData?) {
        // A null item returns early and clears nothing, so the holder keeps showing whatever it
        // bound before.
        infoSnippetData?: return
        setUpViewHolder(infoSnippetData)
    }


    private fun setUpViewHolder(infoSnippetData: InfoSnippetData) {
        titleText.setTextDataOrVanish(infoSnippetData.title)

        // Without this, a recycled holder would append new rows after the old ones.
        subtitles.removeAllViews()
        infoSnippetData.subtitles?.forEachIndexed { index, subtitle ->
            val subtitleLayout = LinearLayout(itemView.context)
            subtitleLayout.orientation = LinearLayout.HORIZONTAL
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Only rows after the first get a 16dp top margin: three subtitles give gaps above
            // rows two and three, none above row one.
            if (index > 0) {
                layoutParams.setMargins(0, itemView.resources.getDimension(R.dimen.payments_16dp).toInt(), 0, 0)
            }
            subtitleLayout.layoutParams = layoutParams
            subtitle.icon?.let {
                subtitleLayout.addView(createIconFontView(it))
            }
            subtitle.title?.let {
                subtitleLayout.addView(createTitleView(it))
            }
            subtitles.addView(subtitleLayout)
        }


        // Both branches set the background and the visibility of the child bound to R.id.view, so
        // no state from an earlier bind carries over.
        if (infoSnippetData.shouldShowBorder) {
            view.visibility = View.VISIBLE
            setRoundedBorder(
                itemView,
                itemView.context.resources.getColor(R.color.payments_white),
                itemView.context.resources.getDimensionPixelSize(R.dimen.payments_16dp).toFloat(),
                itemView.context.resources.getColor(R.color.payments_grey_200)
            )
        } else {
            view.visibility = View.GONE
            itemView.background = defaultBackground
        }
    }

    /**
     * Uses the payments_green_600 resource when the icon colour is null or empty; otherwise the
     * colour string goes to parseColor. A null code leaves the glyph empty, but the view is still
     * added to the row.
     */
    private fun createIconFontView(iconData: IconData): IconFontTextView? {
        val view = IconFontTextView(itemView.context)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_VERTICAL
        view.layoutParams = params
        view.setTextColor(
            if (!TextUtils.isEmpty(iconData.color)) {
                parseColor(iconData.color.orEmpty())
            } else {
                itemView.context.resources.getColor(R.color.payments_green_600)
            }
        )
        iconData.code?.let {
            view.text = hexToChar(it)
        }
        return view
    }

    private fun createTitleView(titleData: TitleData): PaymentsTextView? {
        val textView = PaymentsTextView(itemView.context)
        val textParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textView.layoutParams = textParams
        // 12dp of padding on the left and right spaces the text from the icon before it.
        textView.setPadding(
            itemView.resources.getDimension(R.dimen.payments_12dp).toInt(),
            0,
            itemView.resources.getDimension(R.dimen.payments_12dp).toInt(),
            0
        )
        textView.setTextDataOrVanish(titleData.text)
        return textView
    }

    companion object {
        /**
         * Inflates with attachToRoot set to false, so the parent supplies layout params without
         * the view being added to it.
         */
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.payments_info_snippet_view, parent, false)
            return InfoSnippetViewHolder(view)
        }
    }
}
