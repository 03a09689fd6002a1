/*
 * Shows a horizontal list of gallery photos next to an add-photo tile and a gallery tile, sized so
 * the row fits the screen width for a maximum photo count. The init block inflates the layout and
 * wires the RecyclerView to an AdapterViewTypes with a single GalleryItemSnippetVR renderer. It
 * then sizes the tiles for five photos. setData stores the row data, replaces or clears the
 * adapter items and resizes the tiles from photoCount, with 5 as the default.
 */
package com.zomato.android.zmediakit.feedbackMediaSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

class ZGalleryPhotoRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet ? = null,
    defStyle: Int = 0,
    interaction: Interaction ? = null
): FrameLayout(
    context,
    attrs,
    defStyle
), DataConsumer<ZGalleryPhotoRowData> {

    interface Interaction{

    }

    /**
     * Mutable, so a host can attach or replace it after construction.
     */
    var interaction: Interaction? = interaction

    /**
     * Starts as an empty default so getMaxPhotoCount has a value to read before setData is first
     * called.
     */
    private var data: ZGalleryPhotoRowData = ZGalleryPhotoRowData()

    private val addPhotoContainer: FrameLayout
    private val galleryContainer: LinearLayout
    private val recyclerView: RecyclerView

    private var adapter: AdapterViewTypes

    companion object {
        private fun View.onAddPhotoClick(){
        }

        private fun ZGalleryPhotoRow.onGalleryClick(){
        }
    }

    init {
        View.inflate(context, R.layout.snippet_zgallery_photo_row, this)
        addPhotoContainer = findViewById(R.id.addPhotoContainer)
        galleryContainer = findViewById(R.id.galleryContainer)
        recyclerView = findViewById(R.id.photosRecyclerView)

        // Requests full width and content height.
        setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val renderers = listOf(GalleryItemSnippetVR(listener = object: GalleryItemViewHolder.GalleryItemListener{
            override fun onPhotoClicked(data: GalleryPhoto, position: Int) {
                this@ZGalleryPhotoRow.interaction
            }

            override fun onAddPhotoClicked() {
                this@ZGalleryPhotoRow.interaction
            }

            // Reads data at call time, so it follows the latest setData; a null photoCount gives
            // 5.
            override fun getMaxPhotoCount(): Int {
                return data.photoCount ?: 5
            }

            override fun onPhotoRemoveClicked(data: GalleryPhoto, position: Int) {
                this@ZGalleryPhotoRow.interaction
            }
        }))
        adapter = AdapterViewTypes(renderers)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        setClickListeners()
        // Sizes the tiles for the default of five photos before any data arrives.
        setAddPhotoContainerSize(5)
    }

    private fun setClickListeners() {
        addPhotoContainer.setOnClickListener {
            onAddPhotoClick()
        }
        galleryContainer.setOnClickListener {
            onGalleryClick()
        }
    }

    private fun setAddPhotoContainerSize(maxPhotoCount: Int) {
        // Splits the screen width, minus three size_12 margins and one size_8 gap per photo, into
        // maxPhotoCount + 1 equal tiles, truncated to whole pixels. For example, with a 1080 px
        // screen, size_12 at 36 px and size_8 at 24 px, a count of 5 gives (1080 − 108 − 120) / 6
        // = 142.
        val photoSize = (((ViewUtils.getScreenWidth()) - (context.resources.getDimension(R.dimen.size_12) * 3) - (maxPhotoCount * context.resources.getDimension(R.dimen.size_8))) / (maxPhotoCount + 1)).toInt()
        // Both apply blocks act on the same params object, making the tile square; nothing changes
        // if the view has no params.
        addPhotoContainer.layoutParams?.apply {
            height = photoSize
        }?.apply {
            width = photoSize
        }
        // Editing the params in place does not trigger a relayout on its own.
        addPhotoContainer.requestLayout()

        galleryContainer.layoutParams?.apply {
            height = photoSize
        }?.apply {
            width = photoSize
        }
        galleryContainer.requestLayout()

        // set drawables dynamically
        addPhotoContainer.background = ViewUtils.getRoundedRectDrawable(ContextCompat.getColor(context, R.color.sushi_black_alpha_10), context.resources.getDimension(R.dimen.size_1), ContextCompat.getColor(context, R.color.sushi_black_alpha_50), context.resources.getDimension(R.dimen.size_6).toInt())
        galleryContainer.background = ViewUtils.getRoundedRectDrawable(ContextCompat.getColor(context, R.color.sushi_white), context.resources.getDimension(R.dimen.size_1), ContextCompat.getColor(context, R.color.sushi_grey_200), context.resources.getDimension(R.dimen.size_6).toInt())
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    fun setAddPhotoContainerVisibility(visibility: Int){
        addPhotoContainer.visibility = visibility
    }

    fun setGalleryContainerVisibility(visibility: Int){
        galleryContainer.visibility = visibility
    }

    /**
     * Only resizes the tiles; data.photoCount is left unchanged, so getMaxPhotoCount still reports
     * the stored value.
     */
    fun setMaxPhotoCount(count: Int){
        setAddPhotoContainerSize(count)
    }

    override fun setData(data: ZGalleryPhotoRowData?) {
        // A null argument keeps the previous data and layout.
        if (data == null) return
        this.data = data
        // An empty or null list clears the adapter.
        if (data.photoList.isNullOrEmpty()){
            adapter.clearItems()
        } else {
            adapter.setItems(data.photoList)
        }
        setMaxPhotoCount(data.photoCount ?: 5)
    }

}
