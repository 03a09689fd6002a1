/*
 * Builds the album list with a single query to the MediaStore files table, made when the recycler
 * is set up. The query asks for files of the chosen media type, newest first by date added, and
 * folds the rows into one AlbumItem per bucket. Because rows arrive newest first, the first row
 * seen for a bucket gives its name and cover, and later rows only raise its count. A tap comes
 * back through AlbumSelectionListener, which puts the album into the shared selectedAlbum LiveData
 * before the finish callback closes the screen. onDestroy drops the callback so that no finish
 * runs afterwards.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.adapter.SelectAlbumAdapter
import com.zomato.android.zmediakit.photos.photos.listeners.AlbumSelectionListener
import com.zomato.android.zmediakit.photos.photos.model.AlbumItem
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.android.zmediakit.photos.photos.view.SelectAlbumActivity

/**
 * Lists the device's albums (MediaStore buckets holding media of [mediaType], newest first) and
 * hands the one the user taps to [selectedAlbum], where the media picker reads it, then closes the
 * album screen.
 */
class SelectAlbumViewModel(
    private val context: Context,
    private var finishCallback: SelectAlbumActivity.FinishCallback?,
    private val mediaType: MediaType
) : AlbumSelectionListener {

    private val adapter = SelectAlbumAdapter().apply { setAlbumListener(this@SelectAlbumViewModel) }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // The albums are loaded synchronously on the calling thread before the items are handed to
        // the adapter.
        adapter.setItems(loadAlbums())
    }

    override fun onAlbumSelected(album: AlbumItem) {
        // Set before finishing, so the value is already in place when the album screen closes.
        // setValue needs the main thread, which is where click handlers run.
        selectedAlbum.value = album
        finishCallback?.finishActivity()
    }

    fun onDestroy() {
        finishCallback = null
    }

    private fun loadAlbums(): List<AlbumItem> {
        // The "external" volume's files table holds images and videos alike, so one query covers
        // both media types.
        val uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.MEDIA_TYPE
        )
        // LinkedHashMap keeps buckets in the order they are first seen, so albums are listed by
        // their newest item. A null bucket id is a key like any other.
        val albums = LinkedHashMap<String?, AlbumItem>()
        context.contentResolver.query(
            uri, projection, mediaTypeSelection(mediaType), mediaTypeArgs(mediaType),
            MediaStore.MediaColumns.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is the id, 1 the bucket id, 2 the bucket
                // name and 3 the media type.
                val bucketId = cursor.getString(1)
                val album = albums[bucketId]
                // Example: three rows in bucket A and then one in B give A a count of 3, with its
                // cover from A's first and newest row, followed by B with a count of 1. copy keeps
                // the name and cover taken from the first row.
                albums[bucketId] = album?.copy(count = album.count + 1)
                    ?: AlbumItem(bucketId, cursor.getString(2), mediaUri(cursor.getLong(0), cursor.getInt(3)), 1)
            }
        }
        return albums.values.toList()
    }

    companion object {
        /** The album last picked on the album screen. */
        @JvmField
        val selectedAlbum = MutableLiveData<AlbumItem>()

        /** The MediaStore selection for the files of a media type; its values are [mediaTypeArgs]. */
        @JvmStatic
        fun mediaTypeSelection(mediaType: MediaType): String =
            MediaStore.Files.FileColumns.MEDIA_TYPE +
                if (mediaType == MediaType.IMAGES_AND_VIDEOS) " IN (?,?)" else "=?"

        /**
         * Gives one value for each placeholder in mediaTypeSelection: one for IMAGES or VIDEOS,
         * and two for IMAGES_AND_VIDEOS to match its IN (?,?).
         */
        @JvmStatic
        fun mediaTypeArgs(mediaType: MediaType): Array<String> {
            val image = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString()
            val video = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
            return when (mediaType) {
                MediaType.IMAGES -> arrayOf(image)
                MediaType.VIDEOS -> arrayOf(video)
                MediaType.IMAGES_AND_VIDEOS -> arrayOf(image, video)
            }
        }

        /** The content uri of a MediaStore file, under the images' or the videos' collection. */
        @JvmStatic
        fun mediaUri(id: Long, fileMediaType: Int): String {
            // Any media type other than video, images included, is built under the images
            // collection.
            val collection = if (fileMediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            // Appends the id as the last path segment, so id 42 gives the collection's content uri
            // ending in /42.
            return collection.buildUpon().appendPath(id.toString()).build().toString()
        }
    }
}
