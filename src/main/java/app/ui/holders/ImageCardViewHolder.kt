/*
 * RecyclerView row that shows an image card above a title from an InformationMessage. bind passes
 * the message's description to the text view and uses its title as the image URL. The card is
 * hidden when that URL is blank or the image fails to load, and the title is hidden when it is
 * blank. create inflates the row layout and wraps it in a holder.
 */
package app.ui.holders

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import di.ImageLoader
import consent.InformationMessage
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import paymentbinding.bindView
import resources.R

/**
 * Description:
 * View Holder showing an image card and a title
 */
class ImageCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val cardView: CardView by bindView(view, R.id.card)
    private val image: ImageView by bindView(view, R.id.image)
    private val titleView: PaymentsTextView by bindView(view, R.id.text)

    private fun bindImage(url: String?) {
        // A blank URL hides the whole card, not just the image.
        if (url.isNullOrBlank()) {
            cardView.visibility = View.GONE
        } else {
            // Visibility is set again on every bind because recycled holders may still be hidden
            // from an earlier item.
            cardView.visibility = View.VISIBLE
            ImageLoader.displayImage(
                image,
                null,
                url, 0,
                object : ImageLoader.ImageLoadingListener {
                    override fun onLoadingFailed(view: View?) {
                        // A failed load hides the card, so no empty frame is left on screen.
                        cardView.visibility = View.GONE
                    }

                    override fun onLoadingComplete(
                        view: View?,
                        bitmap: Bitmap
                    ) {
                        // No Op
                    }

                    override fun onLoadingStarted(view: View?) {
                        // No Op
                    }

                }
            )
        }
    }

    private fun bindTitle(text: String?) {
        if (text.isNullOrBlank()) {
            titleView.visibility = View.GONE
        } else {
            // Shown explicitly for the same recycling reason as the card.
            titleView.visibility = View.VISIBLE
            titleView.text = text
        }
    }

    /**
     * Binds data from InformationMessage to UI Elements
     * @param data InformationMessage - message to show
     */
    private fun bindData(data: InformationMessage) {
        bindTitle(data.description)
        bindImage(data.title)
    }

    fun bind(data: InformationMessage) {
        bindData(data)
    }

    companion object {
        /**
         * Description:
         * Creates an Image Card View Holder
         * @param parent ViewGroup - Parent view group for inflating the inflation view
         * @return [RecyclerView.ViewHolder]
         */
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val rowView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_image_card, parent, false)
            return ImageCardViewHolder(rowView)
        }
    }
}
