/*
 * Runs a media selection flow in which a MediaSelectionViewModel, built from the launching
 * intent's extras, decides what happens and this activity carries it out. onCreate parses the
 * extras into a PickerConfig, creates the view model, registers the multi-pick launcher and
 * subscribes to the view model's LiveData streams before dispatching Reset. Those streams ask the
 * activity to show the source sheet, open the camera or gallery, hand a Bundle to the tracker's
 * picker openers, or return the final selection. Results from pickers, the camera and the
 * permission prompt go back to the view model as MediaEvents. When the extras are missing, no view
 * model exists and every dispatch guarded by isInitialized does nothing.
 */
package com.zomato.android.zmediakit.mediapicker.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.permissions.PermissionCallback
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionRationale
import com.zomato.android.zmediakit.MediaResources
import com.zomato.android.zmediakit.databinding.V2SelectMediaBinding
import com.zomato.android.zmediakit.init.AnalyticsTracker2
import com.zomato.android.zmediakit.mediapicker.repo.MediaPickerRepository
import com.zomato.android.zmediakit.mediapicker.repo.MultiMediaPickRequest
import com.zomato.android.zmediakit.mediapicker.repo.PickMediaRequest
import com.zomato.android.zmediakit.mediapicker.viewmodel.MediaActionHandler
import com.zomato.android.zmediakit.mediapicker.viewmodel.MediaEvent
import com.zomato.android.zmediakit.mediapicker.viewmodel.MediaSelectionCuratorImpl
import com.zomato.android.zmediakit.mediapicker.viewmodel.MediaSelectionViewModel
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto
import com.zomato.android.zmediakit.photos.photos.model.MediaSource
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.sushilib.ThemeAttrs
import com.zomato.sushilib.utils.theme.ThemeColors
import java.lang.ref.WeakReference

class V2SelectMediaActivity: BaseAppCompactActivity(),
    MediaSourceListener, PermissionCallback, MediaActionHandler {

    /**
     * Holds the raw media_type extra; parseArguments overwrites it, and pickContract,
     * mediaTypeLabel and the camera intent read it.
     */
    private var mediaType: String = "media_type_image"
    /**
     * Registered during construction, ahead of onCreate, and used whenever selectionLimit is
     * exactly 1.
     */
    private val singlePickLauncher = registerForActivityResult(
        PickMediaRequest()
    ) { uri: Uri? -> uri.onSingleMediaPicked() }

    /**
     * Created once in setupUi because its capacity depends on the view model's limit; stays null
     * if that registration never runs.
     */
    private var multiPickLauncher: ActivityResultLauncher<Array<String>>? = null
    private var listener: MediaPickerListener? = null
    private var mediaState: PickerConfig? = null
    private lateinit var binding: V2SelectMediaBinding
    private lateinit var viewModel: MediaSelectionViewModel

    /**
     * Falls back to 1 before the view model exists, which sends launchGallery to the single
     * picker.
     */
    private val selectionLimit: Int
        get() = if (!::viewModel.isInitialized) 1 else viewModel.selectionLimit

    private val pickContract: Array<String>
        get() = when {
            mediaType == "media_type_image" -> arrayOf("image/*")
            mediaType == "media_type_video" -> arrayOf("video/*")
            mediaType == "media_type_image_and_video" -> arrayOf("image/*", "video/*")
            else -> arrayOf("image/*")
        }

    /**
     * Label passed to the source sheet, with the same fallback to the image label as pickContract.
     */
    private val mediaTypeLabel: String
        get() {
            return when (mediaType) {
                "media_type_image" -> getString(MediaResources.MEDIA_IMAGE)
                "media_type_video" -> getString(MediaResources.MEDIA_VIDEO)
                "media_type_image_and_video" -> getString(MediaResources.MEDIA_IMAGE_AND_VIDEO)
                else -> getString(MediaResources.MEDIA_IMAGE)
            }
        }

    /**
     * When selection is not done, even a null Uri is dispatched as UriPicked, then persistable
     * access is requested and one pick is logged regardless.
     */
    private fun Uri?.onSingleMediaPicked() {
        // Nothing picked and nothing selected before: leave the picker
        if (this == null && isSelectionDone) {
            cancelAndFinish()
            return
        }

        if (::viewModel.isInitialized) viewModel.dispatch(MediaEvent.UriPicked(this))
        MediaUtils.takePersistableUriPermission2(this@V2SelectMediaActivity, this)
        AnalyticsTracker2.tracker.logSelection(mediaState?.source, 1)
    }

    /**
     * A null or empty list with selection done closes the screen; otherwise access is taken for
     * each Uri before MediaListSelected is dispatched.
     */
    private fun List<Uri>?.onMultiMediaPicked() {
        if ((this == null || this.isEmpty()) && isSelectionDone) {
            cancelAndFinish()
            return
        }

        handleUris(this)
        if (::viewModel.isInitialized) {
            viewModel.dispatch(MediaEvent.MediaListSelected(this))
        }
        // Logs the real count, 0 for a null list, unlike the single-pick path, which always logs
        // 1.
        AnalyticsTracker2.tracker.logSelection(mediaState?.source, this?.size ?: 0)
    }

    private fun handleUris(uris: List<Uri>?) {
        uris?.forEach { MediaUtils.takePersistableUriPermission2(this@V2SelectMediaActivity, it) }
    }

    /**
     * The null check stops a second registration from replacing the first launcher. A limit of 1
     * or less becomes 10, e.g. limit 5 gives MultiMediaPickRequest(5) and limit 1 gives 10.
     */
    private fun registerMultiPicker(limit: Int) {
        if (multiPickLauncher != null) return

        multiPickLauncher = registerForActivityResult(
            MultiMediaPickRequest(if (limit > 1) limit else 10)
        ) { it.onMultiMediaPicked() }
    }

    private fun observeViewModel() {
        // Without a view model there is nothing to observe; each stream is nullable and skipped
        // when absent.
        if (!::viewModel.isInitialized) return

        // Observers are bound to this activity's lifecycle, so LiveData stops calling them once it
        // is destroyed.
        viewModel.sourceSheetRequests?.observe(this, LiveDataObserver {
            showMediaSourceSheet()
        })
        viewModel.cameraRequests?.observe(this, LiveDataObserver {
            launchCamera()
        })
        viewModel.galleryRequests?.observe(this, LiveDataObserver {
            launchGallery()
        })
        viewModel.selectedMediaUpdates?.observe(this, LiveDataObserver {
            deliverSelection(it)
        })
        viewModel.bundleUpdates?.observe(this, LiveDataObserver {
            openPicker(it)
        })
    }

    /**
     * Order matters: the view model must exist before the limit is read and the observers attach,
     * otherwise selectionLimit falls back to 1 and no stream is observed; Reset is dispatched only
     * once observers are in place.
     */
    private fun setupUi() {
        initializeViewModel()
        registerMultiPicker(selectionLimit)
        observeViewModel()
        if (::viewModel.isInitialized) viewModel.dispatch(MediaEvent.Reset)
        AnalyticsTracker2.tracker.logOpened(mediaState?.source)
    }

    /**
     * The chosen source string is forwarded unchanged as SourceChosen.
     */
    override fun onMediaSourceSelected(mediaSource: String) {
        if (::viewModel.isInitialized) viewModel.dispatch(MediaEvent.SourceChosen(mediaSource))
    }

    /**
     * Skipped while finishing or destroyed; the tag lookup stops a second sheet being stacked, and
     * a missing fragment counts as not added.
     */
    private fun showMediaSourceSheet() {
        (takeIf {
            !isFinishing and !isDestroyed
        } as? FragmentActivity)?.let { fragmentActivity ->
            val existingSheet = fragmentActivity.supportFragmentManager
                .findFragmentByTag("SelectMediaSourceFragment")

            if (existingSheet?.isAdded != true) {
                SelectMediaSourceFragment.newInstance(mediaTypeLabel).apply {
                    setListener(this@V2SelectMediaActivity)
                    show(fragmentActivity.supportFragmentManager, "SelectMediaSourceFragment")
                }
            }
        }
    }

    /**
     * Finishes only when asked with true; false is ignored.
     */
    override fun onFinishRequested(bool: Boolean) {
        if (bool) finish()
    }

    /**
     * Close, back, dismiss and close-selected callbacks all finish only when the view model
     * reports selection done, and otherwise do nothing.
     */
    override fun onCloseRequested() {
        if (isSelectionDone) {
            cancelAndFinish()
        }
    }

    /**
     * False until the view model exists, so those callbacks cannot close the screen before then.
     */
    private val isSelectionDone: Boolean
        get() = if (::viewModel.isInitialized) viewModel.selectionDone else false

    override fun onRetryClicked() = Unit
    override fun onBackRequested() {
        if (isSelectionDone) {
            cancelAndFinish()
        }
    }

    override fun onDismissRequested() {
        if (isSelectionDone) {
            cancelAndFinish()
        }
    }

    /**
     * PHOTO_UPLOAD goes to openPhotoUpload; any other source, or no config at all, goes to
     * openPhotoPicker.
     */
    private fun openPicker(config: Bundle) {
        (takeIf {
            !isFinishing and !isDestroyed
        } as? FragmentActivity)?.let { fragmentActivity ->
            if (mediaState?.source == MediaSource.PHOTO_UPLOAD) {
                AnalyticsTracker2.tracker.openPhotoUpload(fragmentActivity, config, true)
            } else {
                AnalyticsTracker2.tracker.openPhotoPicker(fragmentActivity, config, true)
            }
        }
    }

    /**
     * Missing extras leave mediaState null and viewModel uninitialized, the case all the
     * isInitialized guards cover.
     */
    private fun initializeViewModel() {
        (takeIf {
            !isFinishing and !isDestroyed
        } as? V2SelectMediaActivity)?.let { fragmentActivity ->
            mediaState = parseArguments(fragmentActivity.intent.extras)

            mediaState?.let {
                val repository = MediaPickerRepository(fragmentActivity)
                val curator = MediaSelectionCuratorImpl()
                val factory = MediaSelectionViewModel.Factory(it, repository, curator)
                // ViewModelProvider scoped to this activity returns an existing instance if there
                // is one, so the factory only builds it the first time.
                viewModel = ViewModelProvider(fragmentActivity, factory)[MediaSelectionViewModel::class.java]
            }

            // Held through a WeakReference, so the listener does not keep this activity reachable.
            listener = WeakActivityListener(WeakReference(this))
        }
    }

    /**
     * Defaults: camera shown in gallery, at most 10 and at least 0 items, images, no preview, 1 to
     * 30 video seconds. Also sets mediaType as a side effect.
     */
    private fun parseArguments(extras: Bundle?): PickerConfig? {
        if (extras == null) return null

        val shouldShowCameraInGallery = extras.getBoolean(
            "should_show_camera_in_gallery", true
        )
        val maximumMediaSelectLimit = extras.getInt(
            "maximum_media_select_limit", 10
        )
        val minimumMediaSelectLimit = extras.getInt("minimum_media_select_limit", 0)
        val mediaType = extras.getString("media_type") ?: "media_type_image"
        this.mediaType = mediaType
        val parsedMediaType = MediaUtils.parseMediaType(mediaType)
        val showPreviewScreen = extras.getBoolean("SHOW_PREVIEW", false)
        val maxVideoSecondsAllowed = extras.getInt("max_video_seconds_allowed", 30)
        val minVideoSecondsAllowed = extras.getInt("min_video_seconds_allowed", 1)
        val source = extras.getSerializable("source") as? MediaSource
        val resName = extras.getString("res_name")
        // getInt returns 0 when res_id is absent.
        val resId = extras.getInt("res_id")
        val mediaPageAction = extras.getString("media_page_action")
        val mediaList = extras.getSerializable("selected_media_photo_list") as? ArrayList<GalleryPhoto>
        val filePathsList = extras.getStringArrayList("selected_media_string_list")

        // A missing source becomes PHOTO_UPLOAD, which decides openPicker's route.
        val selectionSource = source ?: MediaSource.PHOTO_UPLOAD
        val selectedMedia = mergeSelections(filePathsList, mediaList)

        return PickerConfig(
            shouldShowCameraInGallery = shouldShowCameraInGallery,
            maxSelectLimit = maximumMediaSelectLimit,
            minSelectLimit = minimumMediaSelectLimit,
            mediaType = parsedMediaType,
            showPreview = showPreviewScreen,
            minRecordingSeconds = minVideoSecondsAllowed,
            maxRecordingSeconds = maxVideoSecondsAllowed,
            source = selectionSource,
            resName = resName,
            resId = resId,
            mediaPageAction = mediaPageAction,
            selectedMedia = selectedMedia
        )
    }

    /**
     * Both null gives null, and media alone returns that same list; otherwise a new list holds the
     * photos first, then each wrapped path, e.g. [A] and ["p"] give [A, GalleryPhoto("p")].
     */
    private fun mergeSelections(
        filePathsList: ArrayList<String>?,
        mediaList: ArrayList<GalleryPhoto>?
    ): ArrayList<GalleryPhoto>? {
        if (mediaList == null && filePathsList == null) return null
        if (mediaList != null && filePathsList == null) return mediaList

        return arrayListOf<GalleryPhoto>().apply {
            mediaList?.let { photos ->
                addAll(photos)
            }
            filePathsList?.forEach { path ->
                add(GalleryPhoto(path))
            }
        }
    }

    /**
     * With camera permission, starts CameraActivity for request 1; without it, asks for
     * permission, and the grant branch in onRequestPermissionsResult calls this again. Exceptions
     * are logged and swallowed.
     */
    private fun launchCamera() {
        (takeIf {
            !isFinishing and !isDestroyed
        } as? V2SelectMediaActivity)?.let { activity ->
            try {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val intent = Intent(this, CameraActivity::class.java).apply {
                        // These extras become null when the view model or config is missing.
                        putExtra("limit", if (::viewModel.isInitialized) viewModel.cameraLimit else null)
                        putExtra("max_number_images", if (::viewModel.isInitialized) viewModel.selectionLimit else null)
                        putExtra("media_type", mediaType)
                        putExtra("max_recording_seconds", mediaState?.maxRecordingSeconds)
                        putExtra("min_recording_seconds", mediaState?.minRecordingSeconds)
                    }

                    activity.startActivityForResult(intent, 1)
                } else {
                    AnalyticsTracker2.tracker.logCameraPermissionRequest()
                    PermissionChecks.checkCameraPermission(this)
                }
            } catch (e: Exception) {
                AnalyticsTracker2.tracker.logError(e)
            }
        }
    }

    /**
     * A limit of exactly 1 uses the single-item launcher; otherwise the multi-pick launcher,
     * silently skipped if it was never registered.
     */
    private fun launchGallery() {
        if (selectionLimit == 1) {
            singlePickLauncher.launch(pickContract)
        } else {
            multiPickLauncher?.launch(pickContract)
        }
        AnalyticsTracker2.tracker.logLaunch(mediaState?.source, selectionLimit, mediaState?.selectedMedia?.size ?: 0)
    }

    /**
     * Marks the selection active; CHAT callers get the paths back directly, while other sources go
     * through MediaUtils.finishWithSelection.
     */
    private fun deliverSelection(list: ArrayList<GalleryPhoto>) {
        AnalyticsTracker2.tracker.setSelectionActive(true)
        if (mediaState?.source == MediaSource.CHAT) {
            (takeIf {
                !isFinishing and !isDestroyed
            } as? Activity)?.let { activity ->
                val selectedMediaList = Intent()
                // A null mediaPath stays as a null entry, so the list size matches the selection.
                val filePathList = arrayListOf<String?>()
                list.forEach {
                    filePathList.add(it.mediaPath)
                }
                selectedMediaList.putExtra("selected_media_string_list", filePathList)
                activity.let {
                    it.setResult(Activity.RESULT_OK, selectedMediaList)
                    it.finish()
                }
            }
        } else {
            MediaUtils.finishWithSelection(list, this)
        }
    }

    override fun onCloseSelected() {
        if (isSelectionDone) cancelAndFinish()
    }

    private fun onEventDispatched(intent: MediaEvent) {
        if (::viewModel.isInitialized) viewModel.dispatch(intent)
    }

    override fun onEventDispatched2(intent: MediaEvent) = onEventDispatched(intent)

    /**
     * Clears the active-selection flag before finishing, the counterpart of deliverSelection
     * setting it.
     */
    private fun cancelAndFinish() {
        AnalyticsTracker2.tracker.setSelectionActive(false)
        finish()
    }

    /**
     * Request 1 is the camera started in launchCamera.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // An OK result whose image_paths is missing or empty does nothing and leaves
                    // the screen open.
                    data.getStringArrayListExtra("image_paths")
                        ?.takeIf { it.size > 0 }
                        ?.let { paths ->
                            if (::viewModel.isInitialized) viewModel.dispatch(MediaEvent.PathsCaptured(paths))
                            AnalyticsTracker2.tracker.logCapture(mediaState?.source, paths.size)
                        }

                } else {
                    // Cancelled or data-less camera results close the screen only when selection
                    // is done.
                    if (isSelectionDone) {
                        cancelAndFinish()
                    }
                }
            }
            // Request 2 always closes.
            2 -> cancelAndFinish()
            6969 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val list = data?.extras?.getSerializable("selected_media_photo_list") as? ArrayList<GalleryPhoto>
                    // The let block returns Unit even without a view model, so cancelAndFinish
                    // runs only for a null or empty list.
                    list?.takeIf { it.size > 0 }?.let {
                        if (::viewModel.isInitialized) viewModel.dispatch(MediaEvent.PhotosPicked(it))
                    } ?: cancelAndFinish()
                } else {
                    cancelAndFinish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = V2SelectMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUi()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Color for the permission dialog: the primaryColor extra, or else the theme's primary
        // color.
        val primaryColor = intent.getIntExtra(
            "primaryColor", ThemeColors.resolveColor(this, ThemeAttrs.PRIMARY)
        )
        when (requestCode) {
            4 -> {
                // Request 4 is the camera permission: a grant retries launchCamera, and a denial
                // shows the rationale dialog for the first permission; an empty permissions array
                // does nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera()
                } else if (permissions.isNotEmpty()) {
                    PermissionDialogHelper.handlePermissionResult(
                        PermissionRationale(
                            permissions[0], primaryColor, this
                        ), this, requestCode, true, this
                    )
                }
            }
        }
    }

    companion object IntentFactory {
        // The system photo picker screen is only used from Android 13 upward
        fun createIntent(context: Context?, source: MediaSource): Intent {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                // Only the API 33+ branch logs the start.
                AnalyticsTracker2.tracker.logStart(source)
                Intent(context, V2SelectMediaActivity::class.java)
            } else {
                Intent(context, SelectMediaActivity::class.java)
            }
        }
    }
}
