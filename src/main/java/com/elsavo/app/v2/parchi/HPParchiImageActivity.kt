/*
 * Lets the user supply an image from the gallery or the camera, turns it into a local File and
 * passes it to the view model's uploadDocument along with its source. The view model drives the
 * screen. The activity observes its LiveData for the widget list, loading state, toasts, errors,
 * redirects, title, button state and gallery or camera requests. It forwards clicks, popup results
 * and back presses to the view model. Camera capture spans several callbacks that share the
 * photoFile field: the permission check, then openCamera, then the camera result.
 */
package com.elsavo.app.v2.parchi

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.StringRes
import com.elsavo.app.databinding.ParchiImageBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.applyStyle
import app.onboarding.FileUtils as FileHelper
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.hpuikit.utilities.parseColorOrNull as parseColor
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.bindText
import java.io.File

class HPParchiImageActivity : BaseHPActivity() {
    private lateinit var viewModel: HPParchiImageVM

    private var widgetAdapter: HPWidgetAdapter? = null

    /**
     * Inflated on first access, which is setContentView in onCreate, when layoutInflater is
     * usable.
     */
    private val binding by lazy {
        ParchiImageBinding.inflate(layoutInflater)
    }

    /**
     * Target file handed to the camera in openCamera and read back when the camera result arrives,
     * linking those two steps.
     */
    private var photoFile: File? = null

    /**
     * All launchers are created during construction because registerForActivityResult must be
     * called before the activity is started.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data ?: return@registerForActivityResult
                try {
                    val uri = data.data ?: return@registerForActivityResult
                    // The reported name is cut to its last path segment and falls back to "logo"
                    // if it is empty, "." or "..". For example, "dir/scan.png" becomes "scan.png"
                    // and ".." becomes "logo".
                    val fileName: String = FileHelper.getFileName(this, uri)
                        ?.let { File(it).name }
                        ?.takeUnless { it.isEmpty() || it == "." || it == ".." }
                        ?: "logo"

                    // The picked content is copied into the app's own Pictures folder under that
                    // name, and the copy is what gets uploaded.
                    val file = File(
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        fileName
                    )
                    val outputUri: Uri = Uri.fromFile(file)
                    FileHelper.copyFile(this, uri, outputUri)
                    viewModel.uploadDocument(file, "gallery")
                } catch (e: Exception) {
                    // Any exception while naming, copying or uploading is only logged, so no
                    // upload happens and the user sees nothing.
                    e.printStackTrace()
                }

            }
        }

    @SuppressLint("MissingPermission")
    private val cameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted)
                // A grant continues straight into capture; a denial only shows a toast pointing
                // the user to settings.
                openCamera()
            else
                showToast(HPToastPOJO(("Camera permission is required to take photos, kindly provide it by going to settings")))
        }

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The captured image is processed from the path saved in photoFile; a null result
                // from processing shows an error toast instead of uploading.
                FileHelper.processCapturedImage(
                    this,
                    photoFile?.absolutePath
                ) { file: File? ->
                    if (file != null) {
                        viewModel.uploadDocument(file, "camera")
                    } else {
                        showToast(HPToastPOJO(getString(StringRes.imageProcessingError)))
                    }
                }
            }
        }

    private fun openCamera() {
        // The millisecond timestamp keeps successive capture file names distinct.
        val uniqueId = "${System.currentTimeMillis()}-photo.jpg"
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        photoFile = FileHelper.createImageFile(this, uniqueId)
        if (photoFile == null) {
            showToast(HPToastPOJO((getString(StringRes.imageProcessingError))))
            return
        }

        // The camera app writes to this content URI from the app's FileProvider, whose authority
        // is the package name plus ".provider". photoFile is non-null here after the check above.
        val photoURI = FileProvider.getUriForFile(
            this,
            "$packageName.provider",
            photoFile!!
        )

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

        // If there is no package manager or no app handles image capture, nothing is launched and
        // no message is shown.
        if (intent.resolveActivity(packageManager ?: return) != null) {
            cameraLauncher.launch(intent)
        }
    }

    private fun openGallery() {
        // Openable content restricted to images, so the returned URI can be read as a stream for
        // copying.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
        }

        galleryLauncher.launch(intent)
    }

    private fun setupResultListener() {
        // Receives the chosen CTAAction from the universal popup. A missing bundle or missing
        // entry still reaches handleAction as null.
        supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this
        ) { _: String?, result: Bundle? ->
            val action: CTAAction? = if (result != null) result.getParcelable(
                "fragment_result_universal_popup_data_key"
            ) else null
            viewModel.handleAction(action)
        }
    }

    private fun setupClicks() {
        binding.completeButton.setOnClickListener {
            viewModel.onPrimaryClick()
        }

        binding.skipButton.setOnClickListener {
            viewModel.onSkip()
        }
    }

    private fun observeViewModel() {

        // Every stream below is tied to this activity's lifecycle, so updates arrive only while it
        // is active and the observers are removed on destroy.
        viewModel.widgetsLiveData.observe(this, FunctionObserver {
            widgetAdapter?.submitList(it)
        })

        viewModel.apiErrorEvent.observe(this, FunctionObserver {
            handleRetryError(Bundle(), it)
        })

        viewModel.toastEvent.observe(this, FunctionObserver(::showToast))

        viewModel.errorEvent.observe(this, FunctionObserver(::showError))

        viewModel.loadingEvent.observe(this, FunctionObserver {
            if (it) progressView.show() else progressView.dismiss()
        })

        viewModel.redirectionEvent.observe(this, FunctionObserver {
            RedirectionController.redirectActionFromActivity(this, it)
        })

        viewModel.galleryClickEvent.observe(this, FunctionObserver {
            openGallery()
        })

        viewModel.cameraClickEvent.observe(this, FunctionObserver {
            // Capture starts at once when camera permission is already held. Otherwise the
            // permission request runs first, and its callback opens the camera on grant.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                openCamera()
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        })
        viewModel.ctaLiveData.observe(this, FunctionObserver {
            // A null CTA leaves the button as it is. A null isDisabled counts as enabled, so only
            // an explicit true disables the button.
            it?.let {
                binding.completeButton.visibility = View.VISIBLE
                binding.completeButton.text = it.text
                binding.completeButton.isEnabled = it.isDisabled?.not() ?: true
                binding.completeButton.applyStyle(
                    bgColor = it.bgColor.parseColor(),
                    borderColor = it.borderColor,
                    borderWidth = 20f
                )
            }
        })

        viewModel.continueEnabledLiveData.observe(this, FunctionObserver {
            // Null is treated as disabled. This observer and the CTA observer both write
            // isEnabled, so whichever updates last decides.
            binding.completeButton.isEnabled = (it == true)
        })

        // Skipping, whether from the button or a back press, ends the screen only when the view
        // model emits this event.
        viewModel.skipEvent.observe(this, FunctionObserver { finish() })

        viewModel.titleLiveData.observe(this, FunctionObserver {
            binding.titleText.bindText(
                TextData2.build(
                    22,
                    it
                )
            )
        })

        viewModel.productEvent.observe(this, FunctionObserver(::showFullImage))
    }

    private fun setupRecycler() {
        widgetAdapter = HPWidgetAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@HPParchiImageActivity)
            adapter = widgetAdapter
            // Removing the item animator stops change animations when submitList replaces the
            // widgets.
            itemAnimator = null
        }
    }

    /**
     * Reads the lateinit viewModel, so it throws if called before onCreate assigns it.
     */
    override fun getViewModels(): List<HPParchiImageVM> {
        return listOf(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupToolbar(binding.toolbarCl)

        // Order matters here: viewModel is assigned before the listeners and observers that use
        // it, and openMediaChooser runs only after observeViewModel has registered the observers.
        viewModel = ViewModelProvider(this)[HPParchiImageVM::class.java]
        viewModel.resume()
        setupResultListener()
        setupRecycler()
        setupClicks()
        observeViewModel()

        viewModel.openMediaChooser()

        // Back is always intercepted and treated as a skip instead of finishing the activity
        // directly.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onSkip()
                }
            }
        )
    }
}
