/*
 * Shows a row of tappable rating images in a flow layout and tracks which one is selected. setData
 * rebuilds one ImageView per FeedbackRatingViewData in list order, so child index i matches item
 * i. A click flips the selection flags on those shared items, tells the listener and redraws every
 * icon from the flags. setSelectedPosition only affects icons built by the next setData, so it has
 * to be called before it.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.utils.ClickAnimationHelper
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.zimageloader.ZImageLoader

class FeedbackRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the same list objects passed to setData; clicks mutate their isSelected flags.
     */
    private var items: List<FeedbackRatingViewData>? = null
    /**
     * Used for an image's width or height when its ImageData gives none.
     */
    private var defaultSize = resources.getDimensionPixelOffset(DimenRes.feedbackRateImageSize)
    private var interactionListener: RatingListener? = null
    /**
     * Compared with each item's position while building views. A matching item shows its selected
     * image even when its isSelected flag is false.
     */
    private var selectedPosition: Int? = null
    private var ratingEnabled = true
    private val padding = resources.getDimensionPixelOffset(DimenRes.feedbackRateImagePadding)

    private fun addItems(list: List<FeedbackRatingViewData>) {
        list.forEach { items ->
            createItemView(items)?.let { this.addView(it) }
        }
    }

    private fun createItemView(items: FeedbackRatingViewData) =
        context?.let { context ->
            createImageView(context, items.selectedImage).apply {
                if (items.position == selectedPosition) {
                    this.setImageData(items.selectedImage)
                }else{
                    this.setImageData(if (items.isSelected) items.selectedImage else items.unselectedImage)

                }

                // Picks the opposite of the flag-based image: an unselected item preloads its
                // selected URL, and a selected item preloads its unselected URL.
                val imageUrl = (if (items.isSelected) items.unselectedImage?.url else items.selectedImage?.url)
                // Preloads the image shown after the selection state toggles
                ZImageLoader.loadImageContext(
                    context,
                    imageUrl,
                    null,
                    // The image data carries no cross-fade settings, so the preload takes the loader's.
                    null
                )
                bindClickListener(this, items)
            }
        }

    /**
     * Selecting an unselected item clears every flag first, so at most one item ends up selected.
     * Tapping the item that is already selected leaves the flags unchanged but still notifies the
     * listener and redraws.
     */
    private fun onItemClicked(items: FeedbackRatingViewData) {
        if (items.isSelected.not()) {
            this.items?.forEach {
                it.isSelected = false
            }
            items.isSelected = !items.isSelected
        }
        interactionListener?.onRatingSelected(items)
        updateIcons()
    }

    private fun createImageView(context: Context, image: ImageData?): ImageView =
        AppCompatImageView(context).apply {
            layoutParams = FlowLayout.LayoutParams(
                image?.width?.dpToPx() ?: defaultSize,
                image?.height?.dpToPx() ?: defaultSize
            )
            scaleType = ImageView.ScaleType.FIT_XY
            setPadding(padding, padding, padding, padding)
        }

    /**
     * Redraws purely from isSelected and ignores selectedPosition. Children that are not
     * ImageViews, and indexes past the child count, are skipped.
     */
    private fun updateIcons() {
        this.items?.forEachIndexed { index, data ->
            getChildAt(index)?.let { view ->
                if (view is ImageView) view.setImageData(
                    if (data.isSelected) data.selectedImage else data.unselectedImage
                )
            }
        }
    }

    private fun bindClickListener(view: ImageView?, items: FeedbackRatingViewData) {
        view?.apply {
            setOnClickListener {
                // While rating is disabled a tap does nothing: no animation, no flag change and no
                // callback.
                if (ratingEnabled.not()) return@setOnClickListener
                ClickAnimationHelper.getInstance(null).playClick(it, 100L, 0.7F, 0.2F, 0.1F)
                ViewHelper.handleViewClick(it)
                onItemClicked(items)
            }
        }
    }

    /**
     * Shows every unselected image but leaves the isSelected flags unchanged, so the next
     * updateIcons brings the old selection back.
     */
    fun resetIcons() {
        this.items?.forEachIndexed { index, data ->
            getChildAt(index)?.let { view ->
                if (view is ImageView) view.setImageData(data.unselectedImage)
            }
        }
    }

    /**
     * A null list is ignored and the current items and views stay. Otherwise all children are
     * removed before the new ones are added.
     */
    fun setData(items: List<FeedbackRatingViewData>?) {
        items?.let {
            this.items = it
            this.removeAllViews()
            addItems(it)
        }
    }

    interface RatingListener {
        fun onRatingSelected(items: FeedbackRatingViewData)
    }

    fun setInteraction(interaction: RatingListener) {
        interactionListener = interaction
    }

    fun setRatingEnabled(isEnabled: Boolean) {
        ratingEnabled = isEnabled
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition=selectedPosition
    }
}
