/*
 * Runs the second onboarding screen, where the user enters an organisation name and a PAN, plus
 * either a GSTIN or an FSSAI number, each with a supporting document file. The screen receives an
 * OnBoardingData model from the calling screen and edits it in place. Text watchers and validators
 * write each edit into that model and then recompute whether the proceed button is enabled. Picked
 * files are checked for type and size, copied into the app's Pictures folder and handed to
 * ImageUploadCoroutine. Proceed posts the numbers and opens step three, and the back actions
 * return the model to the caller.
 */
package com.elsavo.app.onboarding

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import app.core.AppUtils
import app.databinding.ActivityStepTwoBinding
import app.dialog2.LoadingDialog
import app.elsavo.utilities.addTextWatcher
import app.elsavo.utilities.nullIfBlank
import app.elsavo.utilities.sizeInMb
import app.login.AuthenticationViewModel as AuthenticationVM
import app.networking.ApiEndpoints
import com.elsavo.app.onboarding.AccountInfo
import app.onboarding.FileUtils
import com.elsavo.app.onboarding.AccountFSSAI as FssaiInfo
import com.elsavo.app.onboarding.AccountGSTIN as GstinInfo
import com.elsavo.app.onboarding.OnBoardingData
import com.elsavo.app.onboarding.AccountPAN as PanInfo
import app.text.visibilityOf
import com.bumptech.glide.Glide
import com.elsavo.app.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.text.Editable
import android.widget.RadioGroup
import kotlin.jvm.internal.Lambda
import res.StringRes

/**
 * The helper classes at the bottom of the file reach this screen's private state only through the
 * companion accessors.
 */
class StepTwoActivityV2 : BaseActivity2() {
    /**
     * Set from the launching intent in onCreate, replaced by the result from step three, changed
     * in place by the watchers, and sent back on back navigation.
     */
    private lateinit var onBoardingData: OnBoardingData
    /**
     * Created in setupFieldsValidation, so that method must run before anything shows or hides the
     * dialog.
     */
    private lateinit var progressDialog: LoadingDialog

    private lateinit var viewModel : AuthenticationVM

    /**
     * The content view is set the first time binding is read, which happens in
     * setupFieldsValidation during onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityStepTwoBinding>(this,
            R.layout.activity_step_two_v2
        )
    }

    /**
     * Sets the default look of the form before any saved data is bound. Error labels use
     * INVISIBLE, which keeps their layout space, while file labels and previews use GONE.
     */
    private fun setupFieldsValidation() {

        binding.organisationNameRequiredTv.visibility = View.INVISIBLE
        binding.pancardRequiredTv.visibility = View.INVISIBLE
        binding.pancardPathRequiredTv.visibility = View.INVISIBLE
        binding.pancardImageNameTv.visibility = View.GONE
        binding.pancardPreviewIv.visibility = View.GONE
        // GSTIN is the default registration type, so its section starts visible and the FSSAI
        // section starts hidden. bindOnBoardingData may swap these.
        binding.gstinLlc.visibility = View.VISIBLE
        binding.gstinRequiredTv.visibility = View.INVISIBLE
        binding.gstinPathRequiredTv.visibility = View.INVISIBLE
        binding.gstinImageNameTv.visibility = View.GONE
        binding.gstinPreviewIv.visibility = View.GONE
        binding.fssaiLlc.visibility = View.GONE
        binding.fssaiRequiredTv.visibility = View.INVISIBLE
        binding.fssaiPathRequiredTv.visibility = View.INVISIBLE
        binding.fssaiImageNameTv.visibility = View.GONE
        binding.fssaiPreviewIv.visibility = View.GONE

        // PAN input is forced to upper case and capped at 10 characters, and GSTIN input at 15.
        // These match the minimum lengths that checkFormValid and the validators require, so typed
        // input can reach those lengths but never go past them. The FSSAI field gets no filter
        // here.
        binding.pancardEt.filters = arrayOf<InputFilter>(
            InputFilter.AllCaps(), InputFilter.LengthFilter(10)
        )
        binding.gstinEt.filters = arrayOf<InputFilter>(
            InputFilter.AllCaps(),InputFilter.LengthFilter(15)
        )

        // Must exist before setupListeners and onActivityResult, which show and dismiss it.
        progressDialog = LoadingDialog(this)
    }

    /**
     * Copies any saved values back into the fields. Blank values are skipped, so the layout
     * defaults remain for them. A non-blank filePath shows the "Uploaded" label and the preview
     * icon for that document.
     */
    private fun bindOnBoardingData() {
        onBoardingData.accountInfo?.let { accountInfo ->
            accountInfo.organisationName.nullIfBlank()?.let(binding.organisationNameEt::setText)

            accountInfo.panInfo?.let { panInfo ->
                panInfo.number.nullIfBlank()?.let(binding.pancardEt::setText)
                panInfo.filePath.nullIfBlank()?.let {
                    binding.pancardImageNameTv.text = "Uploaded"
                    binding.pancardImageNameTv.visibility=View.VISIBLE
                    binding.pancardPreviewIv.visibility=View.VISIBLE
                }
            }

            // The registration type is taken from the saved data. A non-blank FSSAI number selects
            // FSSAI, and anything else selects GSTIN.
            val isFssai = accountInfo.fssaiInfo?.number.isNullOrBlank().not()

            binding.gstinLlc.visibility = (!isFssai).visibilityOf()
            binding.fssaiLlc.visibility = (isFssai).visibilityOf()
            // These radio buttons are set before setupListeners attaches
            // RegistrationTypeChangeListener, so restoring the saved type does not trigger its
            // clearing of the GSTIN and FSSAI data.
            binding.gstinHrb.isChecked = !isFssai
            binding.fssaiHrb.isChecked = isFssai

            accountInfo.gstinInfo?.let { gstinInfo ->
                gstinInfo.number.nullIfBlank()?.let(binding.gstinEt::setText)
                gstinInfo.filePath.nullIfBlank()?.let {
                    binding.gstinImageNameTv.text = "Uploaded"
                    binding.gstinImageNameTv.visibility=View.VISIBLE
                    binding.gstinPreviewIv.visibility=View.VISIBLE
                }
            }

            accountInfo.fssaiInfo?.let { fssaiInfo ->
                fssaiInfo.number.nullIfBlank()?.let(binding.fssaiEt::setText)
                fssaiInfo.filePath.nullIfBlank()?.let {
                    binding.fssaiImageNameTv.text = "Uploaded"
                    binding.fssaiImageNameTv.visibility=View.VISIBLE
                    binding.fssaiPreviewIv.visibility=View.VISIBLE
                }
            }
        }

        // Enables proceed straight away when the restored model already satisfies checkFormValid.
        binding.proceedBtn.isEnabled = checkFormValid()

    }

    /**
     * Attaches the handlers. Each text field gets one handler for every change (afterTextChanged)
     * and one for when the user finishes (afterUserDone). Both kinds write into the model and
     * refresh the proceed button.
     */
    private fun setupListeners() {

        binding.organisationNameEt.addTextWatcher(afterTextChanged = OrganisationNameWatcher(
            binding,
            this
        ), afterUserDone = OrganisationNameValidator(
            binding,
            this
        )
        )

        binding.pancardEt.addTextWatcher(afterTextChanged = PanNumberWatcher(
            binding,
            this
        ),
            afterUserDone = PanNumberValidator(
                binding,
                this
            )
        )

        // The preview opens previewUrl, not filePath, and nothing happens while previewUrl is
        // null.
        binding.pancardPreviewIv.setOnClickListener {
            AppUtils.hideKeyboard(this)
            onBoardingData.accountInfo?.panInfo?.previewUrl?.let { showFilePreviewDialog(it) }
        }

        // Tapping this icon opens the file picker for the PAN document. See
        // FocusClearClickListener.
        binding.pancardClearIv.setOnClickListener(
            FocusClearClickListener(
                binding,
                this
            )
        )
        // Any change of registration type wipes both the GSTIN and the FSSAI entries before it
        // switches the visible section.
        binding.registrationTypeRg.setOnCheckedChangeListener(RegistrationTypeChangeListener(
            binding,
            this
        ))
        binding.gstinEt.addTextWatcher(afterTextChanged = GstinNumberWatcher(
            binding,
            this
        ),
            afterUserDone = GstinNumberValidator(
                binding,
                this
            )
        )

        binding.gstinPreviewIv.setOnClickListener {
            AppUtils.hideKeyboard(this)
            onBoardingData.accountInfo?.gstinInfo?.previewUrl?.let { showFilePreviewDialog(it) }
        }

        binding.gstinClearIv.setOnClickListener(
            GstinClearFocusClickListener(
                binding,
                this
            )
        )

        binding.fssaiEt.addTextWatcher(afterTextChanged = FssaiInputChangeHandler(
            binding,
            this
        ),
            afterUserDone = FssaiTextValidator(
                binding,
                this
            )
        )

        binding.fssaiPreviewIv.setOnClickListener {
            AppUtils.hideKeyboard(this)
            onBoardingData.accountInfo?.fssaiInfo?.previewUrl?.let { showFilePreviewDialog(it) }
        }

        binding.fssaiClearIv.setOnClickListener(
            FssaiClearFocusClickListener(
                binding,
                this
            )
        )

        // submitOnboardingDetails only starts a coroutine, so the tracking call runs before the
        // request finishes.
        binding.proceedBtn.setOnClickListener {
            submitOnboardingDetails()
            viewModel.trackSignupS02Proceed()
        }

        // Does the same as onBackPressed: the edited model goes back to the caller with RESULT_OK.
        binding.root.findViewById<View>(R.id.back_iv).setOnClickListener {
            Intent().also { intent ->
                intent.putExtra("onBoardingData", onBoardingData)

                setResult(RESULT_OK, intent)
            }
            finish()
        }
    }

    /**
     * The chosen file comes back through onActivityResult under the given request code, which
     * selects the PAN, GSTIN or FSSAI branch there.
     */
    private fun launchFilePicker(requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*|application/pdf"
        // The list of accepted types is passed here, so the picker offers only images and PDFs.
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf("image/*", "application/pdf")
        )

        startActivityForResult(intent, requestCode)
    }

    /**
     * Starts the upload on Dispatchers.Default. The arguments go to ImageUploadCoroutine in this
     * order: request code, MIME type, local path, document type tag, file name, then canDelete.
     */
    private fun uploadDocument(
        eventType: Int,
        uri: String?,
        fileName: String,
        mimeType: String?,
        type: String,
        canDelete: Int
    ) {

        // The callers in onActivityResult always pass file.path, which is never null, so the
        // message branch is reached only from a caller that passes null.
        if (uri != null) {
            launch(Dispatchers.Default) {
                ImageUploadCoroutine(
                    this@StepTwoActivityV2,
                    eventType,
                    mimeType,
                    uri,
                    type,
                    fileName,
                    canDelete
                ).run()
            }
        } else {
            val message = resources.getString(R.string.select_file_from_internal_storage)
            showMessage(message)
        }
    }

    /**
     * Shows the loading dialog, posts PAN, GSTIN, FSSAI and the sales lead id, then opens step
     * three on success.
     */
    private fun submitOnboardingDetails() {
        // The numbers are read from the text fields, not from the model, so the request carries
        // exactly what is on screen. Both GSTIN and FSSAI are sent whichever type is selected.
        val panNumber = binding.pancardEt.text.toString()
        val fssai = binding.fssaiEt.text.toString()
        val gstNumber = binding.gstinEt.text.toString()

        progressDialog.show()
        AppUtils.hideKeyboard(this)

        launch {
            val subUrl = ApiEndpoints.LoginEndpoint.stepTwoUrl()
            val requestDataBody = HashMap<String, String>().apply {
                this["pan"] = panNumber
                this["gstin"] = gstNumber
                this["fssai"] = fssai
                // salesLeadId must be set by the time this runs, otherwise the !! throws inside
                // the coroutine.
                this["salesLeadId"] = onBoardingData.salesLeadId!!
            }

            // doPost returns a pair. A non-null first element means success, and the second
            // element holds the error details.
            val response = doPost(subUrl, body = requestDataBody)
            progressDialog.hide()

            if (response.first != null) {
                val intent = Intent(
                    this@StepTwoActivityV2,
                    StepThreeActivityV2::class.java
                )
                intent.putExtra("onBoardingData", onBoardingData)
                startActivityForResult(intent,
                    REQUEST_STEP3)
            } else {
                // If the error or its message is null, the dialog closes with no message shown.
                val errorBody = response.second?.error
                val errorMessage = errorBody?.message
                errorMessage?.let { showMessage(it) }
            }
        }
    }

    /**
     * Handles two kinds of results: the model coming back from step three, and a document picked
     * for one of the three request codes. The three document branches share one pipeline: format
     * check, copy, size check, then upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_STEP3 -> {
                if (resultCode == RESULT_OK) {
                    val onBoardingData =
                        data?.getParcelableExtra<OnBoardingData>("onBoardingData")
                    // Only the model is replaced. The fields are not bound again, so later checks
                    // and the back result use the data from step three.
                    this.onBoardingData = onBoardingData!!
                }
            }
            REQUEST_PAN_FILE -> {
                if (resultCode == RESULT_OK) {
                    // The old path is cleared before the new file is checked, so a rejected file
                    // also drops any earlier PAN file path.
                    onBoardingData.accountInfo?.panInfo?.filePath = null
                    val fileUri = data!!.data
                    if (fileUri != null) {
                        progressDialog.show()
                        // File checks and copying run on Dispatchers.IO. Each UI change inside
                        // goes back through withContext(Dispatchers.Main).
                        launch(Dispatchers.IO) {
                            try {
                                // Rejects anything FileUtils does not recognise as a PDF or an
                                // image. The format message appears and the coroutine stops.
                                var isPdfOrImage = FileUtils.isPdfOrImage(
                                    this@StepTwoActivityV2,
                                    fileUri
                                )
                                if (!isPdfOrImage) {
                                    withContext(Dispatchers.Main) {
                                        binding.pancardPathRequiredTv.setText(R.string.file_format_message)
                                        binding.pancardPathRequiredTv.visibility = View.VISIBLE
                                        progressDialog.dismiss()
                                    }
                                    return@launch
                                }
                                // When the name cannot be read it becomes "". pictureFile then
                                // resolves to the Pictures folder itself and throws
                                // SecurityException, which the catch below turns into the storage
                                // message.
                                val fileName: String =
                                    FileUtils.getFileName(
                                        this@StepTwoActivityV2,
                                        fileUri
                                    ) ?: ""
                                val mimeType = FileUtils.getMimeType(
                                    this@StepTwoActivityV2,
                                    fileUri
                                )
                                // Copies the picked content into app storage, so the size check
                                // and the upload both work on a local file.
                                val file = pictureFile(fileName)
                                FileUtils.copyFile(
                                    this@StepTwoActivityV2,
                                    fileUri,
                                    Uri.fromFile(file)
                                )
                                val size: Double = file.sizeInMb()
                                // The variable is reused to mean "small enough". Any size of 10 MB
                                // or more is rejected: a 12.5 MB file fails, and so does exactly
                                // 10.0.
                                isPdfOrImage = size < 10
                                if (!isPdfOrImage) {
                                    withContext(Dispatchers.Main) {
                                        binding.pancardPathRequiredTv.setText(R.string.file_size_message)
                                        binding.pancardPathRequiredTv.visibility = View.VISIBLE
                                        progressDialog.dismiss()
                                    }
                                    return@launch
                                }
                                withContext(Dispatchers.Main) {
                                    binding.pancardPathRequiredTv.visibility = View.INVISIBLE
                                }
                                // Hands off to the upload with type tag "pan" and canDelete 1. The
                                // loading dialog is left showing here.
                                uploadDocument(
                                    REQUEST_PAN_FILE,
                                    file.path,
                                    fileName,
                                    mimeType,
                                    "pan",
                                    1
                                )
                                // Skips the fallback block below, which must run only after an
                                // exception.
                                return@launch
                            } catch (e: Exception) {
                            }
                            // Only reached when an exception was thrown above. The dialog closes
                            // and the user is shown a message.
                            withContext(Dispatchers.Main) {
                                progressDialog.dismiss()
                                showMessage(resources.getString(R.string.select_file_from_internal_storage))
                            }
                        }
                    } else {
                        // A RESULT_OK that comes with no URI stops here without showing the
                        // dialog.
                        showMessage("URI is null")
                    }
                } else {
                    // On cancel the "optional" message is shown only while no PAN file path is
                    // recorded.
                    binding.pancardPathRequiredTv.setText(R.string.file_optional_message)
                    binding.pancardPathRequiredTv.visibility =
                        if (!TextUtils.isEmpty(onBoardingData.accountInfo?.panInfo?.filePath)) View.INVISIBLE
                        else View.VISIBLE

                }
                // Runs on the main thread right after the coroutine is launched, not when it ends,
                // so it sees the model before any upload result arrives.
                binding.proceedBtn.isEnabled = checkFormValid()
            }

            // Same pipeline as PAN, with GSTIN views and type tag "gst".
            REQUEST_GST_FILE -> {
                if (resultCode == RESULT_OK) {
                    onBoardingData.accountInfo?.gstinInfo?.filePath = null
                    val fileUri = data!!.data
                    if (fileUri != null) {
                        progressDialog.show()
                        launch(Dispatchers.IO) {
                            try {
                                var isPdfOrImage = FileUtils.isPdfOrImage(
                                    this@StepTwoActivityV2,
                                    fileUri
                                )
                                if (!isPdfOrImage) {
                                    withContext(Dispatchers.Main) {
                                        binding.gstinPathRequiredTv.setText(R.string.file_format_message)
                                        binding.gstinPathRequiredTv.visibility = View.VISIBLE
                                        progressDialog.dismiss()
                                    }
                                    return@launch
                                }
                                val fileName: String =
                                    FileUtils.getFileName(
                                        this@StepTwoActivityV2,
                                        fileUri
                                    ) ?: ""
                                val mimeType = FileUtils.getMimeType(
                                    this@StepTwoActivityV2,
                                    fileUri
                                )
                                val file = pictureFile(fileName)
                                FileUtils.copyFile(
                                    this@StepTwoActivityV2,
                                    fileUri,
                                    Uri.fromFile(file)
                                )
                                val size: Double = file.sizeInMb()
                                isPdfOrImage = size < 10
                                if (!isPdfOrImage) {
                                    withContext(Dispatchers.Main) {
                                        binding.gstinPathRequiredTv.setText(R.string.file_size_message)
                                        binding.gstinPathRequiredTv.visibility = View.VISIBLE
                                        progressDialog.dismiss()
                                    }
                                    return@launch
                                }
                                withContext(Dispatchers.Main) {
                                    binding.gstinPathRequiredTv.visibility = View.INVISIBLE
                                }
                                uploadDocument(
                                    REQUEST_GST_FILE,
                                    file.path,
                                    fileName,
                                    mimeType,
                                    "gst",
                                    1
                                )
                                return@launch
                            } catch (e: Exception) {
                            }
                            withContext(Dispatchers.Main) {
                                progressDialog.dismiss()
                                showMessage(resources.getString(R.string.select_file_from_internal_storage))
                            }
                        }
                    } else {
                        showMessage("URI is null")
                    }
                } else {
                    // Unlike the PAN and FSSAI branches, a cancelled GSTIN pick always leaves the
                    // message hidden, whatever was uploaded before.
                    binding.gstinPathRequiredTv.text = resources.getText(R.string.file_optional_message)
                    binding.gstinPathRequiredTv.visibility = View.INVISIBLE
                }
                binding.proceedBtn.isEnabled = checkFormValid()
            }

            // Same pipeline as PAN, with FSSAI views and type tag "fssai".
            REQUEST_FSSAI_FILE -> {
                if (resultCode == RESULT_OK) {
                    onBoardingData.accountInfo?.fssaiInfo?.filePath = null
                    val fileUri = data!!.data
                    if (fileUri != null) {
                        progressDialog.show()
                        launch(Dispatchers.IO) {
                            try {
                                var isPdfOrImage = FileUtils.isPdfOrImage(
                                    this@StepTwoActivityV2,
                                    fileUri
                                )
                                if (!isPdfOrImage) {
                                    withContext(Dispatchers.Main) {
                                        binding.fssaiPathRequiredTv.setText(R.string.file_format_message)
                                        binding.fssaiPathRequiredTv.visibility = View.VISIBLE
                                        progressDialog.dismiss()
                                    }
                                    return@launch
                                }
                                val fileName: String =
                                    FileUtils.getFileName(
                                        this@StepTwoActivityV2,
                                        fileUri
                                    ) ?: ""
                                val mimeType = FileUtils.getMimeType(
                                    this@StepTwoActivityV2,
                                    fileUri
                                )
                                val file = pictureFile(fileName)
                                FileUtils.copyFile(
                                    this@StepTwoActivityV2,
                                    fileUri,
                                    Uri.fromFile(file)
                                )
                                val size: Double = file.sizeInMb()
                                isPdfOrImage = size < 10
                                if (!isPdfOrImage) {
                                    withContext(Dispatchers.Main) {
                                        binding.fssaiPathRequiredTv.setText(R.string.file_size_message)
                                        binding.fssaiPathRequiredTv.visibility = View.VISIBLE
                                        progressDialog.dismiss()
                                    }
                                    return@launch
                                }
                                withContext(Dispatchers.Main) {
                                    binding.fssaiPathRequiredTv.visibility = View.INVISIBLE
                                }
                                uploadDocument(
                                    REQUEST_FSSAI_FILE,
                                    file.path,
                                    fileName,
                                    mimeType,
                                    "fssai",
                                    1
                                )
                                return@launch
                            } catch (e: Exception) {
                            }
                            withContext(Dispatchers.Main) {
                                progressDialog.dismiss()
                                showMessage(resources.getString(R.string.select_file_from_internal_storage))
                            }
                        }
                    } else {
                        showMessage("URI is null")
                    }
                } else {
                    // As with PAN, the message stays hidden on cancel only when an FSSAI file path
                    // is already recorded.
                    binding.fssaiPathRequiredTv.text =
                        resources.getText(R.string.file_optional_message)
                    binding.fssaiPathRequiredTv.visibility =
                        if (!TextUtils.isEmpty(onBoardingData.accountInfo?.fssaiInfo?.filePath)) View.INVISIBLE
                        else View.VISIBLE
                }
                binding.proceedBtn.isEnabled = checkFormValid()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Returns the edited model as RESULT_OK, so the caller keeps this screen's changes even when
     * the user leaves without proceeding.
     */
    override fun onBackPressed() {
        Intent().also { intent ->
            intent.putExtra("onBoardingData", onBoardingData)

            setResult(RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Order matters here. The model is loaded and filled in, the default views are set, saved data
     * is bound, and listeners are attached last. Because of that order, the setText and isChecked
     * calls made while binding do not fire the handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(AuthenticationVM::class.java)

        // The launching intent must carry an OnBoardingData under "onBoardingData". Otherwise the
        // lateinit field is still unset when it is read below, and that read throws.
        intent?.getParcelableExtra<OnBoardingData>("onBoardingData")?.let {
            onBoardingData = it
        }

        // Any of the three infos that is null is created, whether or not accountInfo itself
        // was null.
        if (onBoardingData.accountInfo == null) {
            onBoardingData.accountInfo = AccountInfo()
        }
        onBoardingData.accountInfo?.let {
                if (it.panInfo == null) {
                    it.panInfo = PanInfo()
                }
                if (it.gstinInfo == null) {
                    it.gstinInfo = GstinInfo()
                }
                if (it.fssaiInfo == null) {
                    it.fssaiInfo = FssaiInfo()
                }
        }

        // Also creates progressDialog, which the listeners and result handlers depend on.
        setupFieldsValidation()
        bindOnBoardingData()
        setupListeners()

        viewModel.trackSignupS02Shown()

    }

    // Organisation name and PAN are always required; the selected registration type
    // (GSTIN or FSSAI) additionally needs its number and an uploaded document.
    private fun checkFormValid(): Boolean {
        // The first branch checks the FSSAI requirements when GSTIN is not checked, and the
        // remaining branches check the GSTIN requirements. All checks read the model, not the
        // views, so every handler writes its value into the model before it calls this.
        return when {
            !binding.gstinHrb.isChecked -> {
                when {
                    // Any name for which AppUtils.isValidAccountName returns false is rejected
                    // here.
                    onBoardingData.accountInfo?.organisationName.isNullOrBlank() || !AppUtils.isValidAccountName(
                        onBoardingData.accountInfo?.organisationName
                    ) -> false
                    // The PAN must be non-blank and at least 10 characters long, and its document
                    // counts only once previewUrl is set. For example, a stored PAN of 9
                    // characters disables proceed.
                    onBoardingData.accountInfo?.panInfo?.number.isNullOrBlank() -> false
                    (onBoardingData.accountInfo?.panInfo?.number?.length ?: 0) < 10 -> false
                    onBoardingData.accountInfo?.panInfo?.previewUrl.isNullOrBlank() -> false
                    // The FSSAI number needs at least 14 characters, so a 13-character number
                    // fails, and a previewUrl must be present.
                    onBoardingData.accountInfo?.fssaiInfo?.number.isNullOrBlank() -> false
                    (onBoardingData.accountInfo?.fssaiInfo?.number?.length ?: 0) < 14 -> false
                    onBoardingData.accountInfo?.fssaiInfo?.previewUrl.isNullOrBlank() -> false
                    else -> true
                }
            }
            // This is the GSTIN path, with the same name and PAN rules as the FSSAI branch.
            onBoardingData.accountInfo?.organisationName.isNullOrBlank() || !AppUtils.isValidAccountName(
                onBoardingData.accountInfo?.organisationName
            ) -> false
            onBoardingData.accountInfo?.panInfo?.number.isNullOrBlank() -> false
            (onBoardingData.accountInfo?.panInfo?.number?.length ?: 0) < 10 -> false
            onBoardingData.accountInfo?.panInfo?.previewUrl.isNullOrBlank() -> false
            // The GSTIN needs at least 15 characters, so a 14-character GSTIN fails, and its
            // previewUrl must be set.
            onBoardingData.accountInfo?.gstinInfo?.number.isNullOrBlank() -> false
            (onBoardingData.accountInfo?.gstinInfo?.number?.length ?: 0) < 15 -> false
            onBoardingData.accountInfo?.gstinInfo?.previewUrl.isNullOrBlank() -> false
            else -> true
        }
    }

    /**
     * Builds the local copy's path in the app's external Pictures folder and refuses any name that
     * would land elsewhere.
     */
    private fun pictureFile(fileName: String): File {
        val baseDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File(baseDir, fileName)
        // When no external folder is available, the comparison base becomes the canonical current
        // directory. File(null, name) is relative to that same directory.
        val base = (baseDir ?: File("")).canonicalFile
        // The canonical parent must be the base folder itself. Names such as "../x.pdf", "a/b.pdf"
        // or "" resolve to another parent and throw.
        if (file.canonicalFile.parentFile != base) {
            throw SecurityException("Invalid file name: $fileName")
        }
        return file
    }

    /**
     * Shows a remote document. PDFs go to an external viewer, and anything else is loaded into an
     * in-app dialog.
     */
    private fun showFilePreviewDialog(uri: String) {
        val dialog = AlertDialog.Builder(this).create()
        val view = layoutInflater.inflate(R.layout.dialog_file_preview, null)
        val previewIv = view.findViewById<ImageView>(R.id.preview_iv)
        val closeBtn = view.findViewById<Button>(R.id.close_btn)
        val progressBar = view.findViewById<View>(R.id.progress_bar)

        // PDFs are handed to an external viewer instead of being previewed here
        if (uri.toUri().path.isNullOrBlank().not() && uri.toUri().path!!.endsWith(".pdf")) {

            // The dialog built above is never shown on this path. The check is case-sensitive, so
            // a path ending in ".PDF" goes to Glide instead.
            Intent(
                Intent.ACTION_VIEW,
                uri.toUri()
            ).run(::startActivity)
            return
        }

        // Glide first shows a thumbnail request at half size, and the listener receives the
        // dialog's progress bar.
        Glide.with(applicationContext)
            .load(uri)
            .thumbnail(0.5f)
            .listener(GlideImageLoadListener(progressBar))
            .into(previewIv)

        // The close button dismisses this dialog through DismissDialogClickListener.
        closeBtn.setOnClickListener(DismissDialogClickListener(dialog))

        dialog.setView(view)
        dialog.show()
    }

    /**
     * Request codes that route results in onActivityResult, plus accessors that let the helper
     * classes below reach the activity's private members.
     */
    companion object {
        /**
         * The three document codes are distinct from each other and from REQUEST_STEP3, so each
         * result matches exactly one branch.
         */
        private const val REQUEST_STEP3 = 3
        private const val REQUEST_PAN_FILE = 10
        private const val REQUEST_GST_FILE = 11
        private const val REQUEST_FSSAI_FILE = 12

        // The screen's own state, for the watchers and coroutines that act on it.
        fun getOnBoardingDataOf(activity: StepTwoActivityV2) = activity.onBoardingData
        fun getBindingOf(activity: StepTwoActivityV2) = activity.binding
        fun getViewModelOf(activity: StepTwoActivityV2) = activity.viewModel
        fun getProgressDialogOf(activity: StepTwoActivityV2) = activity.progressDialog
        fun isFormValid(activity: StepTwoActivityV2) = activity.checkFormValid()
        fun openFilePicker(activity: StepTwoActivityV2, requestCode: Int) = activity.launchFilePicker(requestCode)

        // Uploads again after a failed attempt; count is the attempt number.
        suspend fun startDocumentUpload(
            activity: StepTwoActivityV2, type: Int, imagePath: String, path: String,
            mimeType: String?, docType: String, count: Int
        ) = ImageUploadCoroutine(activity, type, mimeType, imagePath, docType, path, count).run()
    }
}

/**
 * Runs as the organisation field's afterUserDone handler. It stores the trimmed name, shows an
 * error label if needed, and refreshes proceed. Extending Lambda with arity 1 while implementing
 * (Editable?) -> Unit lets an instance be passed where addTextWatcher expects a function.
 */
internal class OrganisationNameValidator(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) : Lambda<Unit>(1), (Editable?) -> Unit {
    override fun invoke(p1: Editable?) {
        onTextChanged(p1)
    }

    fun onTextChanged(editable: Editable?) {
        // A null Editable is stored as the text "null", because Kotlin's toString on a nullable
        // value returns that string.
        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.organisationName = editable.toString().trim()

        // Validate the account name as the user types
        if (!AppUtils.isValidAccountName(StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.organisationName)) {
            // The name check comes first, so the empty check below is reached only when
            // AppUtils.isValidAccountName accepted the name. Which message an empty name gets
            // therefore depends on that function.
            binding.organisationNameRequiredTv.setVisibility(View.VISIBLE)
            binding.organisationNameRequiredTv.setText(activity.resources.getString(StringRes.accountNameError))
        } else if (TextUtils.isEmpty(StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.organisationName)) {
            binding.organisationNameRequiredTv.setVisibility(View.VISIBLE)
            binding.organisationNameRequiredTv.setText(activity.resources.getString(StringRes.fieldRequired))
        } else {
            // Hide error when user types valid account name
            binding.organisationNameRequiredTv.setVisibility(View.INVISIBLE)
        }

        // Recomputed after the model write above, so checkFormValid sees the new name.
        binding.proceedBtn.isEnabled = StepTwoActivityV2.isFormValid(activity)
    }
}

/**
 * Runs on every GSTIN edit. It keeps the model in step with the text and hides any old error, but
 * leaves showing errors to GstinNumberValidator.
 */
internal class GstinNumberWatcher(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) : Lambda<Unit>(1), (Editable?) -> Unit {

    override fun invoke(p1: Editable?) {
        onTextChanged(p1)
    }

    fun onTextChanged(editable: Editable?) {
        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.gstinInfo?.number = editable.toString()
            .trim()
        binding.gstinRequiredTv.setVisibility(View.INVISIBLE)
        binding.proceedBtn.isEnabled = StepTwoActivityV2.isFormValid(activity)
    }
}

/**
 * Runs when the user finishes the GSTIN. It stores the trimmed number, then shows a required or
 * invalid message, or hides the label.
 */
internal class GstinNumberValidator(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) : Lambda<Unit>(1), (Editable?) -> Unit {

    override fun invoke(p1: Editable?) {
        onTextChanged(p1)
    }

    fun onTextChanged(editable: Editable?) {
        val gstin = editable.toString().trim()

        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.gstinInfo?.number = gstin

        when {
            TextUtils.isEmpty(gstin) -> {
                binding.gstinRequiredTv.setVisibility(View.VISIBLE)
                binding.gstinRequiredTv.setText(activity.resources.getString(StringRes.fieldRequired))
            }

            // For example, "ABC" gets the invalid message. Since typed input is capped at 15
            // characters, the else branch in practice means exactly 15.
            gstin.length < 15 -> {
                binding.gstinRequiredTv.setVisibility(View.VISIBLE)
                binding.gstinRequiredTv.setText(activity.resources.getString(StringRes.invalidGstinNumber))
            }

            else -> {
                // The label's text is reset to the required message while hidden, so later code
                // that only makes it visible shows that message.
                binding.gstinRequiredTv.setVisibility(View.INVISIBLE)
                binding.gstinRequiredTv.setText(activity.resources.getString(StringRes.fieldRequired))
            }
        }

        binding.proceedBtn.isEnabled = StepTwoActivityV2.isFormValid(activity)
    }
}

/**
 * Does the same for PAN as GstinNumberWatcher does for GSTIN: it stores the trimmed text, hides
 * the error and refreshes proceed on every change.
 */
internal class PanNumberWatcher(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) :
    Lambda<Unit>(1), (Editable?) -> Unit {

    override fun invoke(p1: Editable?) {
        onTextChanged(p1)
    }

    fun onTextChanged(editable: Editable?) {
        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.panInfo?.number = editable.toString().trim()
        binding.pancardRequiredTv.setVisibility(View.INVISIBLE)
        binding.proceedBtn.isEnabled = StepTwoActivityV2.isFormValid(activity)
    }
}

/**
 * Runs when the user finishes the PAN. Empty gives the required message, fewer than 10 characters
 * gives the invalid message, and anything else hides the label.
 */
internal class PanNumberValidator(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) :
    Lambda<Unit>(1), (Editable?) -> Unit {

    override fun invoke(p1: Editable?) {
        onTextChanged(p1)
    }

    fun onTextChanged(editable: Editable?) {
        val pan = editable.toString().trim()

        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.panInfo?.number = pan

        when {
            TextUtils.isEmpty(pan) -> {
                binding.pancardRequiredTv.text = activity.resources.getString(StringRes.fieldRequired)
                binding.pancardRequiredTv.visibility = View.VISIBLE
            }

            pan.length < 10 -> {
                binding.pancardRequiredTv.visibility = View.VISIBLE
                binding.pancardRequiredTv.text = activity.resources.getString(StringRes.invalidPanNumber)
            }

            else -> {
                // As with GSTIN, the hidden label is reset to the required message.
                binding.pancardRequiredTv.visibility = View.INVISIBLE
                binding.pancardRequiredTv.text = activity.resources.getString(StringRes.fieldRequired)
            }
        }

        binding.proceedBtn.isEnabled = StepTwoActivityV2.isFormValid(activity)
    }
}

/**
 * Clears focus from the PAN view, opens the file picker and records the tap.
 */
internal class FocusClearClickListener(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) : View.OnClickListener {

    override fun onClick(view: View?) {
        binding.panNumberEt.clearFocus()
        // Request code 10 equals REQUEST_PAN_FILE, so the picked file is handled by the PAN branch
        // of onActivityResult.
        StepTwoActivityV2.openFilePicker(activity, 10)
        StepTwoActivityV2.getViewModelOf(activity).trackSignupS02PanUploadTap()
    }
}

/**
 * Runs when the registration type changes. It empties the GSTIN and FSSAI inputs, labels and model
 * entries, then shows only the section for the checked button.
 */
internal class RegistrationTypeChangeListener(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup?,
        checkedId: Int
    ) {
        binding.gstinNumberEt.setText("")
        binding.gstinRequiredTv.visibility = View.INVISIBLE
        binding.gstinPathRequiredTv.visibility = View.INVISIBLE
        binding.gstinImageNameTv.visibility = View.GONE
        binding.gstinPreviewIv.visibility = View.GONE
        // The number, file path and file name are cleared, while previewUrl keeps its value.
        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.gstinInfo?.apply {
            number = null
            filePath = null
            fileName = null
        }

        binding.fssaiNumberEt.setText("")
        binding.fssaiRequiredTv.visibility = View.INVISIBLE
        binding.fssaiPathRequiredTv.visibility = View.INVISIBLE
        binding.fssaiImageNameTv.visibility = View.GONE
        binding.fssaiPreviewIv.visibility = View.GONE
        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.fssaiInfo?.apply {
            number = null
            filePath = null
            fileName = null
        }

        // For example, checking fssaiHrb hides the GSTIN section and shows the FSSAI one, and any
        // other id does the reverse.
        val isHrbSelected = checkedId == binding.fssaiHrb.id
        binding.gstinLlc.visibility = visibilityOf(!isHrbSelected)
        binding.fssaiLlc.visibility = visibilityOf(isHrbSelected)

        // Recomputed after both sections are cleared, so the newly selected type always starts
        // from an empty number.
        binding.proceedBtn.isEnabled = StepTwoActivityV2.isFormValid(activity)
    }
}
