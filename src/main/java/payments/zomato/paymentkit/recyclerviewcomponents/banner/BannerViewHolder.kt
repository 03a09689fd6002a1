/*
 * Displays one banner row in a RecyclerView. `from` inflates the banner layout, and `bind` fills
 * it with a title, a subtitle, an optional background image and a tap handler. The subtitle may
 * end in a highlighted, coloured suffix. The image is sized from the data's aspect ratio, bounded
 * by the screen width less twice the 12dp dimension. The container gets a transparent rounded
 * background, and taps pass the bound `BannerData` back to the listener.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.banner

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.image.ColorUtils
import app.ui.image.setImageViewAspectRatio
import com.zomato.ui.atomiclib.utils.ViewUtils2 as ImageLoader
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import paymentbinding.bindView
import paymentbinding.setTextDataOrVanish

class BannerViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    private val titleText by view.bindView<PaymentsTextView>(R.id.title)
    private val subtitleText by view.bindView<PaymentsTextView>(R.id.subtitle)
    private val container by view.bindView<ConstraintLayout>(R.id.container)
    private val image by view.bindView<ImageView>(R.id.image)

    interface ClickListener {
        fun onBannerClicked(item: BannerData)
    }

    companion object {
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val bannerView = layoutInflater.inflate(R.layout.payments_banner_item, parent, false)
            return BannerViewHolder(bannerView)
        }
    }

    /**
     * Null data returns before anything is set, so a recycled holder keeps whatever it showed
     * last.
     */
    fun bind(data: BannerData?, listener: ClickListener? = null) {
        if (data == null) return
        with(image) {
            // The maximum width passed is the full screen width in pixels. The offset is twice the
            // 12dp dimension, for example 2 × 36 = 72px at 3x density.
            setImageViewAspectRatio(image, data.aspectRatio,
                maxWidth = resources.displayMetrics.widthPixels,
                widthOffset = (resources.getDimensionPixelSize(R.dimen.payments_12dp) * 2))
        }
        setUpViewHolder(data)
        setUpClickListeners(data, listener)
    }

    /**
     * Appends `highlightedText` to `mainText` and colours only the appended part. With "Save " and
     * "50%", the span covers indices 5 to 8. A null colour falls back to `payments_red_500`.
     */
    private fun addSubtext(mainText: String, highlightedColour: String?, highlightedText: String) {
        val highlightColorInt =
            if (highlightedColour != null) ColorUtils.parseColor(highlightedColour)
            else itemView.context.resources.getColor(R.color.payments_red_500)
        val text = mainText.plus(highlightedText)
        val build = SpannableString(text)
        build.setSpan(ForegroundColorSpan(highlightColorInt), mainText.length,
            mainText.length + highlightedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        subtitleText.text = build
    }

    private fun setUpClickListeners(data: BannerData, listener: ClickListener?) {
        // The listener is replaced on every bind, so a click reports the latest data. When the
        // listener is null, a click does nothing.
        container.setOnClickListener {
            listener?.onBannerClicked(data)
        }
    }

    private fun setUpViewHolder(data: BannerData) {
        titleText.setTextDataOrVanish(data.title)
        subtitleText.setTextDataOrVanish(data.subtitle)

        setRoundedBackground(container,
            itemView.context.resources.getColor(R.color.renamedcolor_transparent),
            itemView.context.resources.getDimensionPixelSize(R.dimen.payments_12dp).toFloat())

        // This runs after `setTextDataOrVanish` and replaces the subtitle with the spanned version
        // only when both parts are non-blank. Those checks guard the `!!` calls.
        if (!data.subtitle.isNullOrBlank() && !data.subtitleSubtext.isNullOrBlank()) {
            addSubtext(data.subtitle!!, data.subtitleSubtextColour, data.subtitleSubtext!!)
        }

        val bgImageUrl = data.bgImageUrl
        // Visibility is set in both branches because a recycled view may still carry the previous
        // item's state.
        if (bgImageUrl != null) {
            image.visibility = View.VISIBLE
            ImageLoader.loadImage(image, bgImageUrl)
        } else {
            image.visibility = View.GONE
        }
    }
}
