/*
 * Shows one ImageWithDescription row in a RecyclerView. The from factory inflates the layout and
 * wraps it in a holder. bind then fills the image and description views and makes the whole
 * container tappable through an optional ClickListener.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import paymentbinding.bindView
import paymentbinding.setImageOrVanish
import paymentbinding.setTextDataOrVanish

class ImageWithDescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val containerLayout: ConstraintLayout by bindView(view, R.id.image_with_description_container)
    private val imageView: ImageView by bindView(view, R.id.image)
    private val imageDescription: PaymentsTextView by bindView(view, R.id.image_description)

    fun bind(item: ImageWithDescription, clickListener: ClickListener? = null) {
        setUpViewHolder(item)
        setUpClickListener(item, clickListener)
    }

    private fun setUpClickListener(item: ImageWithDescription, clickListener: ClickListener?) {
        // The lambda captures this item, and each bind replaces the old listener, so a recycled
        // row reports its current item. A null listener leaves taps doing nothing.
        containerLayout.setOnClickListener { clickListener?.itemClicked(item) }
    }

    private fun setUpViewHolder(item: ImageWithDescription) {
        imageView.setImageOrVanish(item.imageUrl)
        imageDescription.setTextDataOrVanish(item.imageDescription)
    }

    companion object {
        /**
         * Typed as the base ViewHolder, so callers cast before calling bind. The view is inflated
         * with attachToRoot false because RecyclerView adds it to the list itself.
         */
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.payments_image_with_description, parent, false)
            return ImageWithDescriptionViewHolder(view)
        }
    }

    interface ClickListener {
        fun itemClicked(item: ImageWithDescription?)
    }
}
