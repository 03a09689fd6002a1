/*
 * Runs an in-app camera screen that captures photos and videos into app storage, keeps a list of
 * their URIs and returns that list to the calling activity. onCreate binds the views, obtains
 * CameraActivityViewModal, applies limits and the capture mode from intent extras, and then
 * observes three LiveData streams: capture results, capture mode and the selected URIs. Capture
 * clicks go to CameraController, and each outcome comes back on resultLiveData to
 * handleCaptureResult, which adds the URI to the viewmodel. Changes to the selected list rebuild
 * the thumbnail strip and the done button. While video records, RecordingTicker updates the timer
 * through the main-thread handler and stops at the duration limit.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.camera.core.ImageCapture
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionRationale
import com.zomato.android.zmediakit.ColorRes
import com.zomato.android.zmediakit.DrawableRes
import com.zomato.android.zmediakit.IdRes
import com.zomato.android.zmediakit.LayoutRes
import com.zomato.android.zmediakit.MediaResources
import com.zomato.android.zmediakit.init.AnalyticsTracker2
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.model.MediaItem2
import com.zomato.android.zmediakit.photos.photos.model.MediaItemType
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.android.zmediakit.photos.photos.rv.renderers.MediaItemRenderer
import com.zomato.android.zmediakit.photos.photos.tasks.SaveMediaTask
import com.zomato.android.zmediakit.photos.photos.viewmodel.CameraActivityViewModal
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.android.zmediakit.utils.ToastHelper
import com.zomato.kits.zcommonscore.base.views.activities.BaseActivity
import com.zomato.lifecycle.observeLiveData
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.AtomDefaults
import com.zomato.ui.atomiclib.AtomStrings
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ScaleOnTouchListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog
import com.zomato.sushilib.SushiColors
import com.zomato.sushilib.SushiDimens
import java.io.File

class CameraActivity : BaseActivity() {

    /**
     * Main-looper handler that the recording ticker reposts itself on. handleCaptureResult clears
     * every pending callback on it once a video result arrives.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private var backButton: ZIconFontTextView? = null
    private var doneButton: ZIconFontTextView? = null
    private var photoModeButton: ZTextView? = null
    private var timerText: ZTextView? = null
    private var videoModeButton: ZTextView? = null
    private var modeSwitcher: LinearLayout? = null
    private var flashButton: ZIconFontTextView? = null
    private var captureButton: ZTextView? = null
    private var progressBar: ProgressBar? = null
    private var containerFrame: FrameLayout? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Seconds counted so far in the current recording, taken from the viewmodel index. It is -1
     * when no viewmodel exists.
     */
    private val recordingSeconds: Int
        get() = viewmodel?.currentIndex ?: -1

    /**
     * Recording cap in seconds, 30 without a viewmodel. setupViews replaces it with the
     * "max_recording_seconds" extra only when that extra is positive.
     */
    private val maxDurationLimit: Int
        get() = viewmodel?.maxDuration ?: 30

    /**
     * Shortest video, in seconds, that canCapture accepts, 1 without a viewmodel. It is also the
     * value formatted into the too-short toast.
     */
    private val minSelectionLimit: Int
        get() = viewmodel?.minSelection ?: 1

    /**
     * Upper bound on selected items that both the photo and the video capture clicks enforce, 10
     * without a viewmodel.
     */
    private val maxImagesLimit: Int
        get() = viewmodel?.maxImages ?: 10

    /**
     * Read from the intent on every access. It decides whether the mode switcher is shown and
     * which capture mode is forced.
     */
    private val mediaType: MediaType
        get() = MediaUtils.parseMediaType(intent.getStringExtra("media_type"))

    /**
     * Starting mode used only when mediaType allows both images and videos. The
     * "camera_mode_video" extra picks VIDEO, and its absence means PHOTO.
     */
    private val defaultCaptureMode: CaptureMode
        get() {
            return if (intent.getBooleanExtra("camera_mode_video", false)) {
                CaptureMode.VIDEO
            } else {
                CaptureMode.PHOTO
            }
        }

    private val strokeColor by lazy { ThemeColors.resolveColorAttr(this, AtomDefaults.strokeColor) }

    private val strokeWidth by lazy { AtomicLibInit.getDimension(SushiDimens.strokeWidth) }

    /**
     * One corner radius repeated in all eight entries, so every corner of the mode labels is
     * rounded the same.
     */
    private val cornerRadii by lazy { FloatArray(8) { AtomicLibInit.getDimension(SushiDimens.cornerRadius).toFloat() } }

    private var cameraController: CameraController? = null
    /**
     * Assigned in setupViews and handed to SaveMediaTask, which returns the saved URIs through it
     * so the activity can finish with them.
     */
    private var outputCallback: OutputCallback? = null
    private var viewmodel: CameraActivityViewModal? = null

    /**
     * Receives the final URI list after saving. The callback set in setupViews forwards it to
     * finishWithUris.
     */
    fun interface OutputCallback {
        fun onOutput(outputUris: ArrayList<String>)
    }

    /**
     * One tick of the recording timer. startRecording runs the first tick directly, and each later
     * tick is posted one second after the previous one.
     */
    inner class RecordingTicker : Runnable {
        override fun run() {

            // The limit is checked before incrementing. When the index has already reached
            // maxDurationLimit, recording stops and no further tick is posted.
            if (recordingSeconds >= maxDurationLimit) {
                ToastHelper.showToast(this@CameraActivity,AtomicLibInit.getString(MediaResources.maxRecordingReached))
                stopVideoRecording()
                return
            }

            viewmodel?.incrementIndex()
            // The index is treated as seconds and converted to milliseconds for formatting, so an
            // index of 5 becomes 5000 ms.
            val time = recordingSeconds.toDouble() * 1000.0
            timerText?.text = FileUtils.formatDuration(time.toLong())
            // A finishing or destroyed activity schedules no more ticks. Otherwise a tick is
            // reposted only while the controller still reports recording.
            if (isFinishing || isDestroyed) return

            if (cameraController?.isRecording() == true) {
                handler.postDelayed(this, 1000L)
            }
        }
    }

    private val recordingTicker = RecordingTicker()

    /**
     * Thumbnail actions. Removal only updates the viewmodel, because the adapter's items are
     * replaced only by addItemsToAdapter when selectedUrisLiveData emits.
     */
    private val mediaItemListener = object : MediaItemActions.MediaItemListener {
        override fun onRemove(item: MediaItem2) {

            item.uri?.let { viewmodel?.removeUri(it) }

        }

        override fun onPreview(item: MediaItem2) {
            openPreview(item)
        }
    }

    /**
     * Thumbnail strip adapter with a single renderer. Its diff callback is attached later, in
     * setupViews.
     */
    private val adapter = AdapterViewTypes(
        listOf(
            MediaItemRenderer(mediaItemListener)
        )
    )

    /**
     * Common exit path. It returns the list under "image_paths" with RESULT_OK and is used by the
     * done button, the save dialog and the save task callback.
     */
    private fun finishWithUris(uris: ArrayList<String>){
        val result = Intent().apply {
            putStringArrayListExtra("image_paths", uris)
        }
        setResult(RESULT_OK, result)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.cameraLayout)
        // The order matters here. Views must be bound before setupViews touches them, and the
        // viewmodel must exist before setupViews writes limits and the mode into it.
        bindViews()
        initViewModel()
        setupViews()
        observeViewModel()
    }

    private fun initViewModel() {
        // No viewmodel is created for an activity that is already finishing. In that case every
        // viewmodel-backed property falls back to its default.
        if(!isFinishing && !isDestroyed){
            viewmodel = ViewModelProvider(
                viewModelStore,
                CameraActivityViewModal.Factory()
            )[CameraActivityViewModal::class.java]
        }
    }


    private fun bindViews(){
        doneButton = findViewById(IdRes.doneButton)
        backButton = findViewById(IdRes.backButton)
        photoModeButton = findViewById(IdRes.photoModeButton)
        timerText = findViewById(IdRes.timerText)
        videoModeButton = findViewById(IdRes.videoModeButton)
        modeSwitcher = findViewById(IdRes.modeSwitcher)
        flashButton = findViewById(IdRes.flashButton)
        captureButton = findViewById(IdRes.captureButton)
        progressBar = findViewById(IdRes.progressBar)
        containerFrame = findViewById(IdRes.containerFrame)
        recyclerView = findViewById(IdRes.recyclerView)
    }

    private fun observeViewModel(){
        // Capture outcomes from the camera controller, for both photos and finished videos.
        viewmodel?.resultLiveData?.observeLiveData(this, Observer {
             handleCaptureResult(it)
        })
        viewmodel?.modeLiveData?.observeLiveData(this, Observer { mode ->
            applyCaptureMode(mode)

        })
        // Each emission carries the full selected list, so the strip is rebuilt from scratch
        // rather than patched.
        viewmodel?.selectedUrisLiveData?.observeLiveData(this, Observer {
            addItemsToAdapter(it)
            updateDoneButton()
        })
    }

    /**
     * The first value is the result code and the second is the saved file's Uri. Code 0 with a Uri
     * adds the file, code 0 without a Uri or code 1 shows a failure toast, and any other code
     * skips the toast and the re-enable.
     */
    private fun handleCaptureResult(result: Pair<Int, Uri?>){
        when (result.first) {

            0 -> {
                val uri = result.second

                if (uri != null) {
                    // In video mode a recording shorter than minSelectionLimit is refused. For
                    // example, with a minimum of 3, a recording whose index is 2 is not added.
                    if(canCapture()){
                        viewmodel?.addUri(uri.toString())
                        scrollToLast()

                    }else{
                        ToastHelper.showToast(this,AtomicLibInit.getString(MediaResources.minRecordingReached, minSelectionLimit))
                    }
                } else {
                    ToastHelper.showToast(this,AtomicLibInit.getString(MediaResources.captureFailed))
                }

                // This re-enables the button that onPhotoCaptureClick disabled, so a new shot can
                // start only after the previous result arrives.
                captureButton?.isEnabled = true

            }

            1 -> {
                ToastHelper.showToast(this, AtomicLibInit.getString(MediaResources.captureFailed))
                captureButton?.isEnabled = true
            }
        }
        // A video result ends the recording. Any queued ticker run is dropped and the recording UI
        // is restored whatever the result code was.
        val mode = viewmodel?.modeLiveData?.value

        if (mode == CaptureMode.VIDEO) {
            handler.removeCallbacksAndMessages(null)
            onRecordingStopped()
        }

        updateDoneButton()
    }

    // Videos shorter than the minimum recording time are not accepted
    private fun canCapture(): Boolean {
        val mode = viewmodel?.modeLiveData?.value
        return mode != CaptureMode.VIDEO || recordingSeconds >= minSelectionLimit
    }

    override fun onBackPressed() {
        // An open preview fragment is popped first, so back closes the preview before it can leave
        // the camera.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }

        AnalyticsTracker2.tracker.trackBackPress()

        // With anything selected, leaving asks whether to save or discard. With nothing selected,
        // the activity closes normally.
        val count = viewmodel?.selectedUris?.size ?: 0

        if (count > 0) {
            confirmExit(count)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The camera is released before the base class tears down the activity.
        cameraController?.release()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The tint comes from the "primaryColor" extra when given, otherwise from the theme's
        // default primary color, and is passed to the rationale dialog.
        val color = intent.getIntExtra("primaryColor", ThemeColors.resolveThemeColor(this,SushiColors.defaultPrimaryColor))
        // Request code 8 is handled here. A grant switches to video mode, which runs
        // applyCaptureMode again with the permission now available.
        if (requestCode == 8) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewmodel?.setMode(CaptureMode.VIDEO)
            } else if (permissions.isNotEmpty()) {
                // On denial the first permission in the list is handed to the shared permission
                // dialog helper.
                permissions[0]?.let { permission ->
                    PermissionDialogHelper.handlePermissionResult(
                        PermissionRationale(permission, color, this),
                        this, requestCode, true, null
                    )
                }
            }
        }
    }

    private fun setupViews(){

        // At this point the viewmodel's list may still be empty, and then the done button starts
        // hidden.
        updateDoneButton()

        outputCallback = OutputCallback { outputUris ->
            finishWithUris(outputUris)
        }

        backButton?.setOnClickListener { onBackPressed() }

        val primaryColor = intent.getIntExtra("primaryColor", ThemeColors.resolveThemeColor(this, SushiColors.defaultPrimaryColor))
        progressBar?.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(primaryColor, BlendModeCompat.SRC_ATOP)

        doneButton?.setOnClickListener {
            onDoneClick(it)
        }

        // The controller is created before any setMode call below, because the mode observer's
        // applyCaptureMode calls into it.
        cameraController = CameraController(
            this,
            this,
            findViewById(IdRes.previewView),
            findViewById(IdRes.focusView),
            findViewById(IdRes.overlayView)
        )

        // Intent extras overwrite the viewmodel's limits. "limit" sets the image cap, and
        // "should_copy_to_gallery" decides whether done runs SaveMediaTask.
        intent?.apply {
            viewmodel?.apply {
                maxVideos = getIntExtra("max_number_images", 10)
                maxImages = getIntExtra("limit", 10)
                isCaptureEnabled = getBooleanExtra("should_copy_to_gallery", isCaptureEnabled)

                // The current limit serves as the default, and zero or negative extras leave it
                // unchanged.
                val durationLimit = getIntExtra("max_recording_seconds", maxDurationLimit)
                if (durationLimit > 0) {
                    maxDuration = durationLimit
                }

                val selectionLimit = getIntExtra("min_recording_seconds", minSelectionLimit)
                if (selectionLimit > 0) {
                    minSelection = selectionLimit
                }
            }
        }



        photoModeButton?.setOnClickListener {
            viewmodel?.setMode(CaptureMode.PHOTO)
        }

        videoModeButton?.setOnClickListener {
            viewmodel?.setMode(CaptureMode.VIDEO)
        }

        // The media type fixes the mode. Only the mixed type keeps the mode switcher visible and
        // uses the intent's preferred default mode.
        when (mediaType) {
            MediaType.IMAGES_AND_VIDEOS -> {
                viewmodel?.setMode(defaultCaptureMode)
                modeSwitcher?.visibility = View.VISIBLE
            }
            MediaType.IMAGES -> {
                viewmodel?.setMode(CaptureMode.PHOTO)
                modeSwitcher?.visibility = View.GONE
            }
            MediaType.VIDEOS -> {
                viewmodel?.setMode(CaptureMode.VIDEO)
                modeSwitcher?.visibility = View.GONE
            }
        }

        timerText?.let { timerView ->
            val textColor = ThemeColors.resolveColorAttr(this, AtomDefaults.timerTextColor)
            val textSize = AtomicLibInit.getDimension(AtomicConstants.timerTextSize)
            ViewUtils2.applyTextStyle(timerView, textColor, textSize)
        }

        // A null flash mode from the controller hides the flash button entirely, and no toggle is
        // installed.
        val initialFlashMode = cameraController?.getFlashMode()

        if (initialFlashMode != null) {
            updateFlashIcon(initialFlashMode)
            flashButton?.visibility = View.VISIBLE
            setupFlashToggle()
        } else {
            flashButton?.visibility = View.GONE
        }


        recyclerView.let { recyclerView ->
            recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            // The diff callback is set before the adapter is attached, so the first list update
            // already uses it.
            adapter.setDiffCallback(MediaItemDiffCallback())
            recyclerView?.adapter = adapter
        }

    }

    /**
     * The done button is visible and clickable only while at least one URI is selected. A null or
     * empty list hides it.
     */
    private fun updateDoneButton() {
        val size = viewmodel?.selectedUris?.size
        if (size != null && size > 0) {
            doneButton?.visibility = View.VISIBLE
            doneButton?.isEnabled = true
        } else {
            hideDoneButton()
        }
    }

    private fun onDoneClick(view: View) {
        trackCameraClose()
        // With no selection, done simply closes the activity without setting a result.
        if (viewmodel?.selectedUris.isNullOrEmpty()) {
            finish()
            return
        }
        // The container frame stays visible while the saving or finishing path below runs.
        containerFrame?.visibility = View.VISIBLE
        // When copying is enabled, the selection is saved on the AsyncTask thread pool and the
        // activity finishes later through outputCallback. Otherwise it finishes at once with the
        // URIs as they are.
        if (viewmodel?.isCaptureEnabled == true) {
            SaveMediaTask(viewmodel?.selectedUris, outputCallback, applicationContext)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else {
            val uris = viewmodel?.selectedUris ?: arrayListOf()
            finishWithUris(uris)
        }
    }

    /**
     * Shows one captured item in a full preview fragment that slides in from the bottom. Because
     * it is added to the back stack, onBackPressed pops it first.
     */
    fun openPreview(item: MediaItem2) {
        val primaryColor = intent.getIntExtra("primaryColor", ThemeColors.resolveThemeColor(this,SushiColors.defaultPrimaryColor))
        val fragment = MediaPreviewFragment.newInstance(item, primaryColor)
        fragment.enterTransition = Slide(Gravity.BOTTOM)
        fragment.exitTransition = Slide(Gravity.TOP)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(IdRes.fragmentContainer, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun setupFlashToggle() {
        flashButton?.setOnClickListener {
            cycleFlash(it)
        }
    }

    // Flash cycles auto -> off -> on -> auto
    private fun cycleFlash(view: View) {
        val ctrl = cameraController ?: return
        val mode = ctrl.getFlashMode() ?: return

        // Any mode other than these three leaves the flash and its icon unchanged.
        when (mode) {
            ImageCapture.FLASH_MODE_AUTO -> {
                AnalyticsTracker2.tracker.trackFlashMode(ImageCapture.FLASH_MODE_OFF)
                ctrl.setFlashMode(ImageCapture.FLASH_MODE_OFF)
                updateFlashIcon(ImageCapture.FLASH_MODE_OFF)
            }

            ImageCapture.FLASH_MODE_ON -> {
                AnalyticsTracker2.tracker.trackFlashMode(ImageCapture.FLASH_MODE_AUTO)
                ctrl.setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                updateFlashIcon(ImageCapture.FLASH_MODE_AUTO)
            }

            ImageCapture.FLASH_MODE_OFF -> {
                AnalyticsTracker2.tracker.trackFlashMode(ImageCapture.FLASH_MODE_ON)
                ctrl.setFlashMode(ImageCapture.FLASH_MODE_ON)
                updateFlashIcon(ImageCapture.FLASH_MODE_ON)
            }
        }
    }

    private fun updateFlashIcon(mode: Int) {
        // Unknown modes clear the icon text.
        flashButton?.text = when (mode) {
            ImageCapture.FLASH_MODE_AUTO -> AtomicLibInit.getString(AtomStrings.flashAutoIcon)
            ImageCapture.FLASH_MODE_ON -> AtomicLibInit.getString(AtomStrings.flashOnIcon)
            ImageCapture.FLASH_MODE_OFF -> AtomicLibInit.getString(AtomStrings.flashOffIcon)
            else -> ""
        }
    }

    /**
     * Applied each time modeLiveData emits. It restyles the two mode labels, swaps the capture
     * button background and rebinds its click handler for the new mode.
     */
    private fun applyCaptureMode(mode: CaptureMode) {

        try {

            if (mode == CaptureMode.PHOTO) {

                cameraController?.switchToPhotoMode()

                setModeTextStyle(true, photoModeButton)
                setModeTextStyle(false, videoModeButton)
                captureButton?.background =
                    AtomicLibInit.getDrawable(DrawableRes.photoCaptureBackground)
                setupCaptureButton(CaptureMode.PHOTO)

            } else {

                // Without microphone permission, nothing changes in video mode, and the previous
                // mode's UI and click handler stay in place.
                if (PermissionChecks.checkMicrophonePermission(this)) {

                    cameraController?.switchToVideoMode()

                    setModeTextStyle(false, photoModeButton)
                    setModeTextStyle(true, videoModeButton)
                    captureButton?.background =
                        AtomicLibInit.getDrawable(DrawableRes.videoCaptureBackground)
                    setupCaptureButton(CaptureMode.VIDEO)
                }
            }

        } catch (e: Exception) {
            AtomicLibInit.logError(e)
            ToastHelper.showToast(this,AtomicLibInit.getString(MediaResources.permissionError))
        }
    }

    private fun setupCaptureButton(mode: CaptureMode) {

        if (mode == CaptureMode.PHOTO) {
            captureButton?.setOnClickListener {
                onPhotoCaptureClick(it)
            }
            // Only photo mode installs the press-scale feedback, which shrinks the button to 95%
            // with no delay.
            captureButton?.setOnTouchListener(ScaleOnTouchListener(0.95f, 0L, false))
        } else {
            captureButton?.setOnClickListener {
                onVideoCaptureClick(it)
            }
        }
    }

    private fun onPhotoCaptureClick(view: View) {

        // Photos are refused once the selection reaches maxImagesLimit. For example, with a limit
        // of 10 and 10 items selected, a toast appears and no picture is taken.
        if((viewmodel?.selectedUris?.size ?: 0) >= maxImagesLimit){
            ToastHelper.showToast(this,AtomicLibInit.getString(MediaResources.maxImagesReached, maxImagesLimit))
            return
        }else{
            // The button is disabled until handleCaptureResult receives this picture's outcome.
            captureButton?.isEnabled = false
            takePicture()
        }
    }

    private fun onVideoCaptureClick(view: View) {
        // One button both starts and stops a recording, depending on the viewmodel's isRecording
        // flag.
        val model = viewmodel ?: return
        if(model.isRecording){
            stopVideoRecording()
        }else{
            // Videos count against the same item limit as photos, so a new recording cannot start
            // once the selection is full.
            if((viewmodel?.selectedUris?.size ?: 0) >= maxImagesLimit){
                ToastHelper.showToast(this,AtomicLibInit.getString(MediaResources.maxImagesReached, maxImagesLimit))
                return
            }else{
                startRecording()
            }
        }


    }

    /**
     * Locks the screen into recording state. Mode switching, back and done are disabled or hidden,
     * and the timer replaces the thumbnail strip.
     */
    private fun onRecordingStarted() {

        backgroundFor(DrawableRes.recordingBackground)

        modeSwitcher?.visibility = View.GONE
        viewmodel?.isRecording = true
        backButton?.isEnabled = false
        hideDoneButton()
        timerText?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE
    }

    /**
     * Undoes onRecordingStarted. The done button is not restored here, because handleCaptureResult
     * calls updateDoneButton right after.
     */
    private fun onRecordingStopped() {

        backgroundFor(DrawableRes.videoCaptureBackground)

        // The switcher comes back only for the mixed media type, matching its visibility in
        // setupViews.
        if (mediaType == MediaType.IMAGES_AND_VIDEOS) {
            modeSwitcher?.visibility = View.VISIBLE
        }
        viewmodel?.isRecording = false

        backButton?.isEnabled = true

        timerText?.visibility = View.GONE

        recyclerView?.visibility = View.VISIBLE

    }

    private fun backgroundFor(background: Int) {
        captureButton?.background = AtomicLibInit.getDrawable(background)
    }

    /**
     * The selected label gets the theme's selected text color and a visible stroke. The unselected
     * label gets the same fill with a stroke width of 0.
     */
    private fun setModeTextStyle(isSelected: Boolean, textView: ZTextView?) {
        val colorAttr = ColorRes.selected
        val fillColor = ViewUtils2.resolveAttr(this, colorAttr)

        if (isSelected) {
            if (textView != null) {
                val selectedTextColor = ThemeColors.resolveThemeColor(textView.context, colorAttr)
                textView.setTextColor(selectedTextColor)
                ViewUtils2.applyStrokeStyle(textView, strokeColor, cornerRadii, fillColor, strokeWidth)
            }
        } else {
            if (textView != null) {
                textView.setTextColor(ThemeColors.resolveColorAttr(this, AtomDefaults.unselectedTextColor))
                ViewUtils2.applyStrokeStyle(textView, strokeColor, cornerRadii, fillColor, 0)
            }
        }
    }

    private fun hideDoneButton() {
        doneButton?.visibility = View.GONE
        doneButton?.isEnabled = false
    }

    /**
     * For a single item the plain discard texts are used. For more, the count is formatted into
     * the title, so 3 items give the count title built with 3.
     */
    private fun confirmExit(count: Int) {
        val title: String
        val message: String

        if (count == 1) {
            title = AtomicLibInit.getString(MediaResources.discardTitle)
            message = AtomicLibInit.getString(MediaResources.discardMessage)
        } else {
            title = AtomicLibInit.getString(MediaResources.discardCountTitle, count)
            message = AtomicLibInit.getString(MediaResources.discardCountMessage)
        }

        // Unlike other screens' colors, the fallback here is the dialog primary color, not the
        // default primary color.
        val primaryColor = intent.getIntExtra("primaryColor", ThemeColors.resolveThemeColor(this,SushiColors.dialogPrimaryColor))

        ZCustomDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(MediaResources.saveLabel, primaryColor)
            .setNegativeButton(MediaResources.discardLabel, primaryColor)
            .setActionListener(object : ZCustomDialog.ActionListener {

                // Saving follows the same path as the done button, either through SaveMediaTask or
                // by finishing directly.
                override fun onPositiveClick(dialog: ZCustomDialog) {
                    trackCameraClose()
                    containerFrame?.visibility = View.VISIBLE
                    dialog.dismiss()
                    if (viewmodel?.isCaptureEnabled == true) {
                        SaveMediaTask(viewmodel?.selectedUris, outputCallback, applicationContext)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    } else {
                        val uris = viewmodel?.selectedUris ?:  arrayListOf()
                        finishWithUris(uris)
                    }
                }

                // Discarding deletes every captured file and finishes without setting a result.
                override fun onNegativeClick(dialog: ZCustomDialog) {
                    viewmodel?.selectedUris?.let {
                        MediaUtils.deleteFiles(it)
                    }
                    dialog.dismiss()
                    finish()
                }

            })
            .show()
    }

    private fun trackCameraClose(){
        AnalyticsTracker2.tracker.trackCameraClose()
    }

    /**
     * Records into a new file in the app's files directory. The outcome arrives later on
     * resultLiveData, which handleCaptureResult handles.
     */
    private fun startRecording() {
        AnalyticsTracker2.tracker.trackStartRecording()

        try {
            val file =
                File(applicationContext!!.filesDir, MediaUtils.buildFileName(MediaUtils.videoLabel))

            viewmodel?.resultLiveData?.let {
                cameraController?.startRecording(
                    file,
                    it
                )
            }

            // The UI switches and the index resets before the first tick runs, so that tick starts
            // counting from the reset value.
            onRecordingStarted()
            viewmodel?.resetIndex()
            recordingTicker.run()

        } catch (e: Exception) {
            // Failures are logged wrapped in CameraStartRecordingException, keeping the original
            // message and cause.
            AtomicLibInit.logError(CameraStartRecordingException(e.message, e.cause))
        }
    }

    /**
     * Stopping only asks the controller to stop. The UI returns to normal when the resulting video
     * reaches handleCaptureResult.
     */
    private fun stopVideoRecording() {
        AnalyticsTracker2.tracker.trackStopRecording()
        try {
            cameraController?.stopRecording()
        } catch (e: Exception) {
            AtomicLibInit.logError(CameraEndRecordingException(e.message, e.cause))
        }
    }

    /**
     * Saves the photo into a new file in the app's files directory. The result is delivered
     * through resultLiveData to handleCaptureResult.
     */
    private fun takePicture() {
        AnalyticsTracker2.tracker.trackTakePicture()
        try {
            val file =
                File(applicationContext!!.filesDir, MediaUtils.buildFileName(MediaUtils.cameraLabel))
            viewmodel?.resultLiveData?.let { cameraController?.takePicture( file, it ) }
        } catch (e: Exception) {
            AtomicLibInit.logError(CameraTakePictureException(e.message, e.cause))
        }
    }

    /**
     * Turns every selected URI string into a MediaItem2 and replaces the adapter's items with the
     * full list.
     */
    private fun addItemsToAdapter(uris: ArrayList<String>){
        val mediaItems = mutableListOf<MediaItem2>()

        uris.forEach { uriString ->
            val uri = Uri.parse(uriString)
            val mimeType = FileUtils.getMimeType(uri, this)

            // URIs whose MIME type cannot be resolved are left out of the strip but stay in the
            // viewmodel's selection.
            if (mimeType != null) {
                val isVideo = FileUtils.isVideoType(mimeType)
                var duration: Long = 0

                if (isVideo) {
                    // If the duration cannot be read, the error is logged and the video is shown
                    // with a duration of 0.
                    try {
                        duration = FileUtils.getVideoDuration(Uri.parse(uriString), this)
                    } catch (e: Exception) {
                        AtomicLibInit.logError(e)
                    }
                }

                val itemType = if (isVideo) MediaItemType.VIDEO else MediaItemType.IMAGE
                mediaItems.add(MediaItem2(uriString, itemType, duration))
            }
        }

        adapter.setItems(mediaItems, false)

    }

    private fun scrollToLast() {
        // Scrolls to the index one less than the adapter's current item count.
        recyclerView?.smoothScrollToPosition(adapter.getItemCount() - 1)
    }

    /**
     * Every pair counts as the same item, so the diff relies only on isSameContent, which compares
     * MediaItem2 URIs and treats any other item type as changed.
     */
    inner class MediaItemDiffCallback : UniversalDiffCallback<RecyclerItemData>(){
        override fun isSameItem(
            oldItem: RecyclerItemData,
            newItem: RecyclerItemData
        ): Boolean {
            return true
        }

        override fun isSameContent(
            oldItem: RecyclerItemData,
            newItem: RecyclerItemData
        ): Boolean {
            return if(oldItem is MediaItem2 && newItem is MediaItem2){
                oldItem.uri == newItem.uri
            }else{
                false
            }
        }

    }

    /**
     * Wrappers that carry a caught camera exception's message and cause into
     * AtomicLibInit.logError under a recording- or capture-specific type.
     */
    inner class CameraStartRecordingException(msg: String?, cause: Throwable?) :
        RuntimeException(msg, cause)

    inner class CameraEndRecordingException(msg: String?, cause: Throwable?) :
        RuntimeException(msg, cause)

    inner class CameraTakePictureException(msg: String?, cause: Throwable?) :
        RuntimeException(msg, cause)


    companion object {

    }
}
