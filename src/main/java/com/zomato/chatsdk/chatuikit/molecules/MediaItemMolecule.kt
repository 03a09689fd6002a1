/*
 * A FrameLayout that stacks a rounded image, a name text and a centred progress bar. setData
 * stores the item and shows either the image or the name; the click listener set in init reads
 * that stored item, so taps before the first setData do nothing. Document taps go through
 * resolveCachedFile, and a started download is recorded in the item's own loading flag.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.chatsdk.chatuikit.data.ChatCacheData
import com.zomato.chatsdk.chatuikit.helpers.ChatFileType
import com.zomato.chatsdk.chatuikit.molecules.data.ChatDocumentItem
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * One row of a chat's media list: an image's or a video's picture, or a document's name, with a
 * progress bar while the document downloads. A tap opens an image or a video through the host; a
 * document opens from the cache, or starts its download.
 */
class MediaItemMolecule(context: Context, private val callbacks: MediaItemCallbacks?) : FrameLayout(context) {

    interface MediaItemCallbacks {
        fun onMediaClick(url: String, view: View?, transitionName: String, mediaType: ChatFileType, key: String?)
        fun onRetryClicked()
        fun onMediaCached(cachedKey: String, localPath: String?)

        /** (path, false): cached; (null, true): a download started; (null, false): downloads are off. */
        fun resolveCachedFile(cacheData: ChatCacheData, data: String?): Pair<String?, Boolean>
        fun requestDownload(data: String?, path: String, id: String?)
        fun getCachedValue(key: String): String?
    }

    private val imageView = ZRoundedImageView(context)
    private val nameView = ZTextView(context)
    private val progressBar = ProgressBar(context)
    private var item: ChatDocumentItem? = null

    init {
        // The image area is a fixed 200 dp converted to pixels; the name and the progress bar are
        // sized to their content.
        val height = ViewUtils2.dpToPx(MEDIA_HEIGHT_DP)
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, height))
        addView(nameView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener { onItemClicked() }
    }

    fun setData(data: ChatDocumentItem) {
        item = data
        val isDocument = data.fileType == ChatFileType.DOCUMENT
        imageView.visibility = if (isDocument) View.GONE else View.VISIBLE
        nameView.visibility = if (isDocument) View.VISIBLE else View.GONE
        // A document without a file name shows its media id instead.
        if (isDocument) nameView.text = data.fileName ?: data.getMediaId() else ViewUtils2.setImageData(imageView, ImageData(url = data.url))
        // The transition name is set for documents too. It is the same id that onMediaClick later
        // receives as both transitionName and key.
        imageView.transitionName = data.getMediaId()
        // The bar follows the item's own flag, so when the same item is bound again after a
        // download starts, the bar is still shown.
        progressBar.visibility = if (data.isLoading()) View.VISIBLE else View.GONE
    }

    private fun onItemClicked() {
        val data = item ?: return
        if (data.fileType != ChatFileType.DOCUMENT) {
            callbacks?.onMediaClick(data.url, imageView, data.getMediaId(), data.fileType, data.getMediaId())
            return
        }
        // When callbacks is null, this returns, so callbacks is non-null in the branches below.
        val (localPath, downloadStarted) =
            callbacks?.resolveCachedFile(ChatCacheData(data.getMediaId(), data.url), data.fileName) ?: return
        // The path is checked first, so a cached path is handed on whatever the flag says. With no
        // path and no download, the id is still reported, with a null path.
        when {
            localPath != null -> callbacks.onMediaCached(data.getMediaId(), localPath)
            // The loading flag stays set until something calls setLoading(false).
            downloadStarted -> {
                data.setLoading(true)
                progressBar.visibility = View.VISIBLE
            }
            else -> callbacks.onMediaCached(data.getMediaId(), null)
        }
    }

    private companion object {
        const val MEDIA_HEIGHT_DP = 200
    }
}
