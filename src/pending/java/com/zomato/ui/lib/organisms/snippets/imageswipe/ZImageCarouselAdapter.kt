package com.zomato.ui.lib.organisms.snippets.imageswipe

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ListUtils2

/**
 * Consumption of ZImageViewSnippet in Pager Adapter
 */
/**
 * ZImageCarouselAdapter
 * This is [PagerAdapter] for instantiating the [ZImageViewSnippet]
 * Allow horizontal scrolling of images with this pager adapter.
 * The data which needs to be bind is custom defined view [ZImageViewSnippetTypeData]
 *
 * @param listData : [MutableList]
 * @param listener: [ImageSelectionListener]
 * @param currentPosition: [Int]
 */
class ZImageCarouselAdapter(
    private val listData: MutableList<ImageData> = mutableListOf(),
    val listener: ImageSelectionListener? = null,
    var currentPosition: Int = 0
) : PagerAdapter() {
    /**
     * The [dataCount] defines the range of data of which carousel has to be swiped.
     * Positions of the carousel are taken modulo the number of items in data.
     */
    private val dataCount: Int get() = listData.size

    /**
     * Maps a pager position into listData, e.g. position 7 with 3 images gives 1. dataCount must
     * be above zero, or the modulo throws.
     */
    private fun wrapPosition(position: Int): Int {
        return position % dataCount
    }

    /**
     * [setImages] updates the [listData] with provided images.
     * This method also notifies the data change to associated adapter.
     *
     * @param images: [List]<[ImageData]>?
     */
    fun setImages(images: List<ImageData>?) {
        // A null list keeps the current images. An empty list clears them.
        images?.let {
            listData.clear()
            listData.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // instantiateItem only ever returns the added ZImageViewSnippet, so obj is always a View.
        container.removeView(obj as View)
    }

    /**
     * The [getCount] returns the number of items in [listData].
     */
    override fun getCount() = dataCount

    /**
     * The [instantiateItem] wraps the position round off to the count of data.
     * Based on the item position, the snippet will assign proper data from listData.
     * The current position is updated to the wrapped position.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val wrappedPosition = wrapPosition(position)
        // Holds the position of the last page created. The pager may create pages ahead of the
        // visible one.
        currentPosition = wrappedPosition
        val imageData = ListUtils2.getItem(listData, wrappedPosition)
        val snippetData = ZImageViewSnippetTypeData(imageData, wrappedPosition)
        val context = container.context
        val imageSnippet = ZImageViewSnippet(
            context = context,
            imageChangeListener = ImageChangeCallback(
                data = snippetData,
                adapter = this@ZImageCarouselAdapter
            )
        ).apply {
            setData(snippetData)
        }
        container.addView(imageSnippet)
        return imageSnippet
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Each page is keyed by its own view, because instantiateItem returns the view it added.
        return view == obj
    }

    class ImageChangeCallback(
        val data: ZImageViewSnippetTypeData,
        val adapter: ZImageCarouselAdapter
    ) : ZImageViewSnippet.ImageChangeListener {

        override fun onImageChanged(data: ZImageViewSnippetTypeData?) {
            val currentData = this.data
            // Changes the data bound to this page, so the listener sees the index reported by the
            // snippet. A null report clears the index.
            currentData.index = data?.index
            adapter.listener?.onImageSelected(currentData)
        }
    }

    interface ImageSelectionListener {
        fun onImageSelected(data: ZImageViewSnippetTypeData)
    }
}
