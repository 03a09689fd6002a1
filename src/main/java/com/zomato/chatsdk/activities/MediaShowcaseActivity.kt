/*
 * Shows a vertical list of chat attachments passed in the launching intent, and opens, caches or
 * downloads each one as the user taps it. createIntent packs the attachment list and header text
 * into extras. onCreate builds the views and header, turns the extras into media items through
 * ChatCurator, and observes the ChatViewModel's attachment updates. Media items call back through
 * MediaItemCallbacks to look up cached paths, start downloads and open files. Each finished
 * download clears the loading flag on the matching item. The call order in onCreate matters: the
 * adapter must exist before items are set, and the view model before it is observed.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatSdkStrings
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity
import com.zomato.chatsdk.chatcorekit.network.response.BannerData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.data.ChatCacheData
import com.zomato.chatsdk.chatuikit.helpers.ChatFileType
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.molecules.MediaItemMolecule
import com.zomato.chatsdk.chatuikit.molecules.data.ChatDocumentItem
import com.zomato.chatsdk.chatuikit.rv.renderers.MediaItemRenderer
import com.zomato.chatsdk.curator.ChatCurator
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.utils.ChatConfig
import com.zomato.chatsdk.utils.ChatFileResolver
import com.zomato.chatsdk.utils.ChatUtils2
import com.zomato.chatsdk.utils.helpers.ChatHelpers
import com.zomato.chatsdk.utils.helpers.StringProvider
import com.zomato.chatsdk.viewmodels.ChatViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import java.io.File
import java.io.Serializable

class MediaShowcaseActivity :
    BaseChatSDKActivity(),
    MediaItemMolecule.MediaItemCallbacks {

    /**
     * Set in loadAttachments; it stays null before then, so every use goes through a safe call.
     */
    private var viewModel: ChatViewModel? = null
    private var adapter: AdapterViewTypes? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Builds intents for opening the media showcase.
     */
    companion object IntentFactory {
        fun createIntent(
            context: Context?,
            attachmentData: Serializable?,
            headerTitle: String
        ): Intent {
            val intent = Intent(context, MediaShowcaseActivity::class.java)
            // The value is stored as a Serializable extra; loadAttachments reads it back and casts
            // it to a list of ChatDocumentItem.
            intent.putExtra("ATTACHMENT_DATA", attachmentData)
            intent.putExtra("HEADER_TEXT", headerTitle)
            return intent
        }
    }

    /**
     * Framework Lifecycle Integration
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews creates the adapter that loadAttachments fills, and loadAttachments creates
        // the view model that observeViewModel subscribes to, so these three calls cannot be
        // reordered.
        initViews()
        loadAttachments()
        observeViewModel()
    }

    override fun getScreenName(): String = "MEDIA_SHOWCASE_ACTIVITY"

    /**
     * Header Logic
     */
    override fun isHeaderEnabled(): Boolean = true

    private fun bindHeader() {
        // A missing header extra falls back to an empty title rather than hiding the header.
        val text = intent?.extras?.getString("HEADER_TEXT")
        val bannerData =
            BannerData(
                TextData(text ?: ""),
                null
            )

        updateChatHeader(bannerData)
        updateHeaderVisibility(true)
    }

    /**
     * Initialization
     */
    private fun initViews() {
        setContentView(ChatLayouts.activityMediaShowcase)
        recyclerView = findViewById(ChatSdkIds.mediaRecyclerView)
        setAppBarLayout(findViewById(ChatSdkIds.appBarLayout))
        setToolbar(findViewById(ChatSdkIds.toolbar))
        bindHeader()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The activity is passed to the renderer as its MediaItemCallbacks, so item taps and cache
        // lookups come back to the overrides below.
        adapter = AdapterViewTypes(mutableListOf(MediaItemRenderer(this)))
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(ItemSpacingDecoration())
    }

    /**
     * Data Loading
     */
    private fun loadAttachments() {
        val service = RetrofitHelper.getThirdPartyClientService("CHAT", ChatCoreApiService::class.java)
        val repo = ChatRepository(service)

        // ViewModelProvider gives back the same ChatViewModel on later calls within this
        // activity's scope, so the repository built above is only used to create it the first
        // time.
        viewModel = ViewModelProvider(this, ChatViewModel.Factory(repo)).get(ChatViewModel::class.java)

        // The cast is unchecked. Any other extra type becomes null through as?, and the adapter is
        // then left empty.
        val assets = intent.extras?.getSerializable("ATTACHMENT_DATA") as? List<ChatDocumentItem>
        val items = ChatCurator.getMediaItems(assets)

        // A null result from getMediaItems leaves the adapter untouched instead of clearing it.
        items?.let { adapter?.setItems(it) }
    }

    /**
     * View Model
     */
    private fun observeViewModel() {
        // Each update's first component is itself a pair: its first value is a media id and its
        // second is null when loading failed.
        viewModel?.getAttachmentUpdates()?.observeLiveData(this) { (fileName, _) ->
            if (fileName.second == null) {
                ViewHelper.showToast(this, StringProvider.getString(ChatSdkStrings.mediaLoadError))
            }

            // Find the item and update its loading state
            val items = adapter?.getItems()
            // If the adapter or its list is null, the index falls back to -1 and nothing is
            // updated.
            val index = items?.indexOfFirst { it is ChatDocumentItem && it.getMediaId() == fileName.first } ?: -1

            if (index > -1) {
                // The item is fetched again by index with getOrNull, so an index that has gone out
                // of range gives null instead of throwing.
                val item = ListUtils2.getOrNull(adapter?.getItems(), index) as? ChatDocumentItem
                item?.let {
                    it.setLoading(false)
                    adapter?.setItem(index, it)
                }
            }
        }
    }

    private fun showVideoPreview(videoUrl: String, transitionName: String?) {
        // The preview starts at position 0 and is added on top of the list with a back-stack
        // entry, so back removes it.
        val fragment = VideoPreviewFragment.create(videoUrl, 0, transitionName)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(ChatSdkIds.fragmentContainer, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onMediaClick(
        url: String,
        view: View?,
        transitionName: String,
        mediaType: ChatFileType,
        key: String?
    ) {
        // A video opens in an in-screen fragment and uses key as its transition name. Every other
        // media type opens as an image with the given transition name.
        if (mediaType == ChatFileType.VIDEO) {
            showVideoPreview(url, key)
        } else {
            openImageWithTransition(view, url, transitionName)
        }
    }

    override fun onRetryClicked() {
    }

    /**
     * A non-null localPath is relative to ChatUtils2's cache directory. A null one makes cachedKey
     * itself be resolved as the file through openPdf.
     */
    override fun onMediaCached(cachedKey: String, localPath: String?) {
        if (localPath != null) {
            if (!isFinishing && !isDestroyed) {
                ChatHelpers.openFile(this, File(ChatUtils2.getCacheDir() + File.separator + localPath))
            }
        } else if (!isFinishing && !isDestroyed) {
            openPdf(cachedKey)
        }
    }

    /**
     * Returns (path, downloading). For example, a cached key gives (path, false); an uncached key
     * with downloads allowed starts a fetch and gives (null, true); with downloads off it gives
     * (null, false).
     */
    override fun resolveCachedFile(
        cacheData: ChatCacheData,
        data: String?
    ): Pair<String?, Boolean> {
        val localPath = viewModel?.getCachedPath(cacheData.getKey())
        if (localPath != null) return localPath to false
        else {
            if (ChatConfig.isDownloadAllowed()) {
                viewModel?.fetchMedia(cacheData.getPath(), cacheData.getKey(), data, forceDownload = false)
                return null to true
            } else {
                return null to false
            }
        }
    }

    override fun requestDownload(
        data: String?,
        path: String,
        id: String?
    ) {
        // Unlike resolveCachedFile, this fetch does not check ChatConfig.isDownloadAllowed.
        viewModel?.fetchMedia(path, id, data, forceDownload = false)
    }

    override fun getCachedValue(key: String): String? {
        return viewModel?.getCachedPath(key)
    }

    /**
     * Actions
     */
    private fun openImageWithTransition(
        sharedImageView: View?,
        itemData: String,
        itemId: String
    ) {
        ChatHelpers.openImage(this, sharedImageView, itemData, itemId)
    }

    /**
     * The guard is repeated here because openPdf can also be reached without passing through
     * onMediaCached's own check.
     */
    private fun openPdf(itemData: String) {
        if (!isFinishing && !isDestroyed) {
            AnalyticsTracker2.trackEvent("PDF_VIEW_REQUESTED", mapOf("fileName" to itemData))
            ChatHelpers.openFile(this, ChatFileResolver.getFile(itemData))
        }
    }
}
