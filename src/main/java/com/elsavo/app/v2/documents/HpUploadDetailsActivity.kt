/*
 * Runs a document-upload screen. It shows details, poll results and a widget list from
 * HpUploadDetailsVM, and sends a picked image or PDF, or a new camera photo, to
 * viewModel.uploadDocument. onCreate must create the view model before setupRecyclerView, because
 * that method first reads the lazy adapter, which captures viewModel. Gallery and camera taps come
 * back as view-model events. The camera path stores its target in photoFile, and cameraLauncher
 * reads it back after the capture. Polling is stopped in onDestroy.
 */
package com.elsavo.app.v2.documents

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.elsavo.app.StringRes
import com.elsavo.app.databinding.HpUploadDetailsBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.setCornerRadiiStrokeBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import app.onboarding.FileUtils as FileHelper
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.elsavo.app.v2.beans.UploadDocumentPollResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import app.elsavo.utilities.scaleFloat
import app.elsavo.utilities.scaleIntToInt
import java.io.File

class HpUploadDetailsActivity : BaseHPActivity() {


    private val binding: HpUploadDetailsBinding by lazy {
        HpUploadDetailsBinding.inflate(layoutInflater)
    }

    private lateinit var viewModel: HpUploadDetailsVM
    /**
     * The lazy initializer reads viewModel, so reading adapter before onCreate assigns viewModel
     * throws UninitializedPropertyAccessException.
     */
    private val adapter: WidgetAdapter<WidgetType<*, *>> by lazy { WidgetAdapter(viewModel) }

    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        intent.type = "image/*|application/pdf"
        // EXTRA_MIME_TYPES limits pickers that honour it to images and PDFs. The result is still
        // checked with isPdfOrImage in filePickerLauncher, because the picker may not enforce the
        // limit.
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
                "image/*",
                "application/pdf"
            )
        )

        filePickerLauncher.launch(intent)
    }

    private fun goToHome() {
        // finishAffinity clears this screen and the activities below it with the same affinity
        // before the HOME redirect, so Back cannot return to the finished upload flow.
        finishAffinity()

        RedirectionController.redirectActionFromActivity(
            this@HpUploadDetailsActivity, RedirectionController.RedirectionAction2(
                "HOME")
        )
    }

    /**
     * Handles each poll response. A null response or a null cta sets the button text to null, and
     * a null bottomMessage hides the nudge. A blank imageURL leaves the nudge image unchanged, so
     * it can still show an image loaded earlier by showDocumentDetails.
     */
    private fun showPollResponse(response: UploadDocumentPollResponse?) {
        binding.apply {

            primaryCta.text = response?.cta?.text

            nudgeContainer.visibility = (response?.bottomMessage != null).toVisibility()
            response?.bottomMessage?.let { nudge ->

                nudgeText.text = nudge.title

                if (!nudge.imageURL.isNullOrBlank()) {
                    Glide.with(this@HpUploadDetailsActivity)
                        .load(nudge.imageURL).into(nudgeImage)
                }
            }

            // The nudge background is rebuilt on every call, with the same values used in
            // showDocumentDetails: the first four radii are 20 and the last four are 0, all passed
            // through scaleFloat.
            nudgeContainer.setCornerRadiiStrokeBackground(
                color = Color.parseColor("#FFFFFF"),
                radii = floatArrayOf(
                    20f.scaleFloat(), 20f.scaleFloat(), 20f.scaleFloat(), 20f.scaleFloat(),
                    0f.scaleFloat(), 0f.scaleFloat(), 0f.scaleFloat(), 0f.scaleFloat()
                ),
                strokeColor = Color.parseColor("#F2F4F7"),
                strokeWidth = 1.scaleIntToInt()
            )
        }
    }

    /**
     * Fills the header, the nudge and the primary button from the details response. The button's
     * click action does not come from primaryCTA; setupClickListeners always calls
     * completeOnboarding.
     */
    private fun showDocumentDetails(response: DocumentDetailsResponse?) {
        binding.apply {
            title.text = response?.title
            Glide.with(this@HpUploadDetailsActivity)
                .load(response?.titleImage)
                .into(titleImage)

            heading.setData(response?.heading)
            subHeading.setData(response?.subHeading)


            nudgeContainer.visibility = (response?.bottomMessage != null).toVisibility()
            response?.bottomMessage?.let { nudge ->
                nudgeText.text = nudge.title

                if (!nudge.imageURL.isNullOrBlank()) {
                    Glide.with(this@HpUploadDetailsActivity)
                        .load(nudge.imageURL)
                        .into(nudgeImage)
                }
            }

            nudgeContainer.setCornerRadiiStrokeBackground(
                color = Color.parseColor("#FFFFFF"),
                radii = floatArrayOf(
                    20f.scaleFloat(), 20f.scaleFloat(), 20f.scaleFloat(), 20f.scaleFloat(),
                    0f.scaleFloat(), 0f.scaleFloat(), 0f.scaleFloat(), 0f.scaleFloat()
                ),
                strokeColor = Color.parseColor("#F2F4F7"),
                strokeWidth = 1.scaleIntToInt()
            )


            val primaryData = response?.primaryCTA

            // The button is made visible whatever the response holds, even when primaryCTA is
            // null.
            primaryCta.visibility = true.toVisibility()
            primaryCta.text = primaryData?.text
        }
    }

    private var photoFile: File? = null

    /**
     * Builds the local copy's path inside dir. File(name).name keeps only the last path segment,
     * so "a/b.pdf" becomes dir/b.pdf. The canonical-parent check then rejects names that still
     * leave dir: ".." resolves to dir's parent, whose parent is not dir, so require throws
     * IllegalArgumentException.
     */
    private fun documentFile(dir: File?, name: String): File {
        val file = File(dir, File(name).name)
        // When dir is null, the file is resolved against the process working directory, so the
        // check compares with that directory's canonical form.
        val base = (dir ?: File("")).canonicalFile
        require(file.canonicalFile.parentFile == base) { "Invalid file name" }
        return file
    }

    private fun setupRecyclerView() {

        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
        // Starts the fetch only after the adapter is attached. Its results reach the screen
        // through the observers that observeViewModel registers.
        viewModel.getUploadDetails()
    }

    /**
     * Takes CTAAction results that a fragment posts under this request key and forwards them to
     * viewModel.handleAction. A bundle without the item is ignored.
     */
    private fun registerShopResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "fragment_shop_result_request_key",
            this
        ) { _, bundle ->
            val item = bundle.getParcelable<CTAAction>("fragment_shop_result_data_key")
            item?.let(viewModel::handleAction)
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            // The button's enabled state comes from statusLiveData in observeViewModel, so a tap
            // only completes onboarding once the view model has enabled it.
            primaryCta.setOnClickListener {
                viewModel.completeOnboarding()
            }

            backButton.setOnClickListener { onBackPressed() }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {

            // Each observer is bound to this activity's lifecycle, so updates stop once the
            // activity is destroyed.
            documentDetailsLiveData.observe(this@HpUploadDetailsActivity, ::showDocumentDetails)

            widgetsLiveData.observe(this@HpUploadDetailsActivity, adapter::replaceItems)

            redirectionEvent.observe(this@HpUploadDetailsActivity) {
                RedirectionController.redirectActionFromActivity(this@HpUploadDetailsActivity, it)
            }

            loadingEvent.observe(this@HpUploadDetailsActivity) { loading ->
                if (loading) progressView.show() else progressView.dismiss()
            }

            errorEvent.observe(this@HpUploadDetailsActivity) { showError(it) }

            statusLiveData.observe(this@HpUploadDetailsActivity) { enable ->
                binding.primaryCta.isEnabled = enable
            }

            galleryClickEvent.observe(this@HpUploadDetailsActivity) {
                openFilePicker()
            }

            cameraClickEvent.observe(this@HpUploadDetailsActivity) {

                // With camera permission already granted, the camera opens at once. Otherwise the
                // request goes to cameraPermissionLauncher, which opens the camera only if the
                // user grants it.
                if (ContextCompat.checkSelfPermission(
                        this@HpUploadDetailsActivity,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    openCamera()
                } else {
                    cameraPermissionLauncher.launch(
                        Manifest.permission.CAMERA
                    )
                }
            }

            pollResponseLiveData.observe(this@HpUploadDetailsActivity) {
                showPollResponse(it)
            }

            // A success event ends this flow and goes to the home screen through goToHome.
            successPopupEvent.observe(this@HpUploadDetailsActivity) {
                goToHome()
            }
        }

    }

    /**
     * Launchers are registered as property initializers, that is during construction.
     * registerForActivityResult must be called before the activity is started.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                val imageUri = data?.data

                imageUri?.let {
                    // Any exception from reading, naming or copying the picked file is printed and
                    // reported with a toast.
                    try {
                        // Files that are not an image or PDF are rejected with a toast, and
                        // nothing is copied.
                        if (FileHelper.isPdfOrImage(this, imageUri)) {
                            // A missing display name falls back to "", which documentFile rejects.
                            // The catch below then logs it and shows a toast, and nothing is uploaded.
                            val name = FileHelper.getFileName(this@HpUploadDetailsActivity, imageUri) ?: ""
                            val mimeType =
                                FileHelper.getMimeType(this@HpUploadDetailsActivity, imageUri)

                            val dir =
                                this.getExternalFilesDir(
                                    Environment.DIRECTORY_DOCUMENTS
                                )

                            // Throws for names that do not resolve directly inside dir. The catch
                            // below turns that into the file_error toast.
                            val fileData = documentFile(dir, name)

                            // copy contents to local file dir
                            FileHelper.copyFile(
                                this@HpUploadDetailsActivity,
                                imageUri,
                                Uri.fromFile(fileData)
                            )

                            // The upload uses the local copy rather than the content Uri, and
                            // passes the picker's MIME type. The camera path passes null instead.
                            viewModel.uploadDocument(fileData, mimeType)
                        } else {
                            showToast(
                                HPToastPOJO(
                                    "Please select image or pdf"
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast(HPToastPOJO(getString(StringRes.file_error)))
                    }
                }
            }
        }

    /**
     * The launcher only opens the camera on a grant. A denial just shows the settings hint; the
     * request is not retried.
     */
    @SuppressLint("MissingPermission")
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                openCamera()
            } else {
                showToast(
                    HPToastPOJO(
                        "Camera permission is required to take photos, kindly provide it by going to settings"
                    )
                )
            }
        }

    private fun openCamera() {

        // The millisecond timestamp gives each capture its own file name, for example
        // "1234-photo.jpg", so a new photo does not reuse an earlier name.
        val name =
            System.currentTimeMillis().toString() + "-photo.jpg"
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // photoFile is kept in a field because the camera app writes to the URI given in
        // EXTRA_OUTPUT, and cameraLauncher needs this path afterwards.
        photoFile = FileHelper.createImageFile(this@HpUploadDetailsActivity, name)

        if (photoFile == null) {
            showToast(HPToastPOJO(getString(StringRes.file_error)))
            return
        }

        // The authority packageName + ".provider" must match a FileProvider declared for this app,
        // or getUriForFile throws.
        val photoURI: Uri = FileProvider.getUriForFile(
            this@HpUploadDetailsActivity,
            packageName + ".provider",
            photoFile!!
        )

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        // When no app can handle the capture intent, nothing is launched and no message is shown.
        // photoFile still holds the created file.
        if (packageManager?.let { takePictureIntent.resolveActivity(it) } != null) {
            cameraLauncher.launch(takePictureIntent)
        }
    }

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->

            if (result.resultCode == RESULT_OK) {
                // Runs only when the capture returns RESULT_OK. The path comes from photoFile as
                // set in openCamera. A null result from processCapturedImage shows the file_error
                // toast, and nothing is uploaded.
                FileHelper.processCapturedImage(
                    this,
                    photoFile?.absolutePath
                ) { fileData: File? ->

                    if (fileData != null) {
                        viewModel.uploadDocument(fileData, null)
                    } else {
                        showToast(HPToastPOJO(getString(StringRes.file_error)))
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        applyWindowInsets(binding.rootCl)
        // Registered in onCreate, so fragment results are delivered to this activity while it is
        // started.
        registerShopResultListener()

        // ViewModelProvider returns the same HpUploadDetailsVM across configuration changes of
        // this activity.
        viewModel = ViewModelProvider(this)[HpUploadDetailsVM::class.java]

        setupRecyclerView()
        setupClickListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        // Polling is stopped on every destroy, before the superclass tears the activity down.
        viewModel.stopPolling()
        super.onDestroy()
    }
}
