package payments.zomato.upibind.flows.manage.fragments.pay_info_page.views

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.KeyboardUtil
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import app.resource.Resource
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData2 as ZCheckBoxData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.EmojiInputFilter
import com.zomato.ui.atomiclib.utils.setTextData as applyZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextData as setZTextData
import org.json.JSONObject
import payments.npci.NpciClientFactory
import payments.zomato.upibind.R
import payments.zomato.upibind.flows.manage.data.ManageFlowData
import payments.zomato.upibind.flows.manage.data.RefreshUpiHomeData
import payments.zomato.upibind.flows.manage.data.UpdateInternationalActionItem
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.PayInfoPageViewModel
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.PayInfoViewModel
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.PayInfoFooterData
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.PayInfoPageData
import payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet.BottomSheetCallbacks
import payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet.UpiGenericBottomSheetWithoutRV
import payments.zomato.upibind.flows.reclaim.UpiChangeBankAccountItem
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheetListener
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData
import payments.zomato.upibind.generic.commondata.CommonPaymentData
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextConfig
import payments.zomato.upibind.sushi.data.SushiEvents
import payments.zomato.upibind.upiui.customAlertPopup.AlertPopupHelper
import payments.zomato.upibind.utils.UpiLogger
import payments.zomato.upibind.utils.UpiUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class PayInfoPageFragment() :
    Fragment(),
    UpiGenericBottomSheetListener {
    private lateinit var viewModel: PayInfoViewModel

    private lateinit var titleView: ZTextView
    private lateinit var descriptionView: ZTextView
    private lateinit var subtitle1View: ZTextView
    private lateinit var subtitle2View: ZTextView
    private lateinit var convertedAmountTitleView: ZTextView
    private lateinit var convertedAmountView: ZTextView
    private lateinit var amountPrefixView: ZTextView
    private lateinit var amountField: ZTextInputField
    internal lateinit var noteField: ZTextInputField
    private lateinit var bankIconView: ImageView
    private lateinit var bankNameView: ZTextView
    private lateinit var footerTitleView: ZTextView
    private lateinit var changeButton: ZButton
    private lateinit var payNowButton: ZButton
    private lateinit var payUsingView: ZTextView
    private lateinit var crossIconView: ZIconFontTextView
    private var initModel: PayInfoInitModel? = null
    private var convertedAmountText: String? = null
    private lateinit var imageView: ZRoundedImageView
    private lateinit var footerImageView: ZRoundedImageView
    private lateinit var payContainer: View
    private lateinit var footerContainer: View
    private lateinit var bottomContainer: View
    private lateinit var footerLottieView: ZLottieAnimationView
    private lateinit var checkBoxBottomSeparator: ZSeparator
    private lateinit var checkBoxTopSeparator: ZSeparator
    private lateinit var checkBoxView: ZCheckBox
    private lateinit var noContentOverlay: BaseNitroOverlay<NitroOverlayData>
    private val mainHandler = Handler(Looper.getMainLooper())
    private var minAmount: Double? = null
    private var maxAmount: Double? = null
    private var amountHintText: String? = null

    private val amountFormat =
        DecimalFormat("##,##,##0.##", DecimalFormatSymbols.getInstance()).apply { roundingMode = RoundingMode.FLOOR }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = View.inflate(context, R.layout.upi_activity_pay_info, null)
        bindViews(view)
        return view
    }

    private fun bindViews(view: View) {
        titleView = view.findViewById(R.id.title)
        descriptionView = view.findViewById(R.id.pay_info_description)
        subtitle1View = view.findViewById(R.id.pay_info_subtitle1)
        subtitle2View = view.findViewById(R.id.pay_info_subtitle2)
        convertedAmountTitleView = view.findViewById(R.id.converted_amount_title)
        convertedAmountView = view.findViewById(R.id.converted_amount)
        subtitle2View = view.findViewById(R.id.pay_info_subtitle2)
        amountField = view.findViewById(R.id.update_amount_field)
        amountPrefixView = view.findViewById(R.id.amount_prefix)
        noteField = view.findViewById(R.id.update_note_field)
        bankIconView = view.findViewById(R.id.bank_account_icon)
        bankNameView = view.findViewById(R.id.bank_name)
        changeButton = view.findViewById(R.id.switch_bank_account)
        payNowButton = view.findViewById(R.id.pay_now_button)
        imageView = view.findViewById(R.id.bank_account_image)
        footerImageView = view.findViewById(R.id.bottom_layout_image)
        payUsingView = view.findViewById(R.id.pay_using_view)
        payContainer = view.findViewById(R.id.payContainer)
        footerContainer = view.findViewById(R.id.footer_container)
        bottomContainer = view.findViewById(R.id.bottom_container)
        crossIconView = view.findViewById(R.id.left_icon)
        footerLottieView = view.findViewById(R.id.footer_lottie_view)
        footerTitleView = view.findViewById(R.id.footerTitle)
        checkBoxTopSeparator = view.findViewById(R.id.check_box_top_separator)
        checkBoxBottomSeparator = view.findViewById(R.id.check_box_bottom_separator)
        checkBoxView = view.findViewById(R.id.checkBox)
        noContentOverlay = view.findViewById(R.id.no_content_view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity?)?.supportActionBar?.hide()
        unpackArguments()
        createAndSetViewModel()
        observeViewModel()
        showPayLayout()
        setupListeners()
    }

    private fun createViewModel(): PayInfoViewModel {
        val clientName = UpiUtils.getClientName()
        val currentActivity = activity
        if (isAdded && currentActivity != null && currentActivity.isFinishing.not() && currentActivity.isDestroyed.not()) {
            NpciClientFactory.createSession(clientName, "", currentActivity.packageName, currentActivity)
        }

        val vm = ViewModelProvider(
            this,
            PayInfoPageViewModelFactory(clientName, this)
        ).get(PayInfoPageViewModel::class.java)
        return vm
    }

    private fun openBottomSheetAction(data: ActionItemData) {
        val bottomSheetData = data.actionData
        if (bottomSheetData is UpiGenericBottomSheetData) {
            // The sheet hands a tapped account back through onActionItemClicked.
            val bottomSheet = UpiGenericBottomSheet.newInstance(bottomSheetData)
            bottomSheet.show(childFragmentManager, "GenericBottomSheet")
        }
    }

    private fun onCheckBoxChanged(isChecked: Boolean) {
        viewModel.pageData.value?.bottomData?.checkBoxData?.let { it.checkedState = isChecked }
        updatePayButton()
    }

    private fun showImageTextSheet(imageTextConfig: ImageTextConfig) {
        UpiGenericBottomSheetWithoutRV.newInstance(imageTextConfig)
            .apply { setListener(sheetCallbacks) }
            .show(childFragmentManager, "GenericBottomSheetWithoutRV")
    }

    private fun showAlertPopup(data: Pair<ActionItemData, Bundle?>?) {
        activity?.let { currentActivity ->
            if (currentActivity.isFinishing || currentActivity.isDestroyed) return@let
            val alertData = data?.first?.actionData as? AlertData
            if (alertData != null) {
                AlertPopupHelper.showAlert(
                    currentActivity,
                    alertData,
                    onPositiveClickListener = ActionItemLauncher(data)
                )
            } else {
                UpiUtils.finishWithResult(currentActivity, data?.second)
            }
        }
    }

    private fun setupListeners() {
        amountField.editText.isSingleLine = true
        amountField.editText.setOnTouchListener { _, event ->
            showAmountKeyboard(event.action)
            true
        }
        val separators = "0123456789" + amountFormat.decimalFormatSymbols.decimalSeparator
        amountField.editText.keyListener = DigitsKeyListener.getInstance(separators)
        payNowButton.setOnClickListener {
            submitPayment()
        }
        checkBoxView.setOnCheckedChangeListener { _, b ->
            onCheckBoxChanged(b)
        }
    }

    private fun showAmountKeyboard(action: Int) {
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                amountField.editText.apply {
                    requestFocus()
                    setSelection(length())
                }
                amountField.postDelayed({
                    KeyboardUtil.showKeyboard(amountField.editText)
                }, 200)
            }

            else -> return
        }
    }

    private fun submitPayment() {
        val actionItem = payNowButton.currentData?.clickAction ?: return
        if (amountField.editText.text.isNullOrEmpty()) {
            Toast.makeText(context, R.string.upi_enter_amount, Toast.LENGTH_SHORT).show()
            return
        }
        if (amountField.editText.text.toString().isNotEmpty()) {
            viewModel.setAmount(cleanAmount(amountField.editText.text.toString()).toDouble().toString())
            handleClickAction(actionItem)
        } else {
            disablePayNow()
        }
    }

    private fun observeViewModel() {
        viewModel.pageState.observe(viewLifecycleOwner, Observer { pageState ->
            applyPageState(pageState)
        })
        viewModel.closePage.observe(viewLifecycleOwner, Observer { dismiss ->
            if (dismiss) {
                UpiUtils.closePage(context)
            }
        })
        viewModel.pageData.observe(viewLifecycleOwner, Observer { data ->
            UpiLogger.logPageData(data)
            bindPageData(data)
            if (data.transactionType == "INTERNATIONAL_TXN") {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        })
        viewModel.paymentResponse.observe(viewLifecycleOwner, Observer { npciResponse ->
            if (npciResponse.status == Resource.Status.SUCCESS) {
                npciResponse.data?.successAction?.let { successPage ->
                    if (isAdded) {
                        activity?.let {
                            if (!it.isFinishing && !it.isDestroyed) {
                                UpiUtils.handleActionItem(it, successPage)
                            }
                        }
                    }
                }
            }
        })
        viewModel.toastMessage.observe(viewLifecycleOwner, Observer { message ->
            if (message.isNotBlank()) {
                if (isAdded) {
                    activity?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
        viewModel.convertedAmount.observe(viewLifecycleOwner, Observer { updatedAmount ->
            showConvertedAmount(updatedAmount ?: convertedAmountText)
        })
        viewModel.actionItemEvent.observe(viewLifecycleOwner, Observer { actionItemData ->
            handleClickAction(actionItemData)
        })

        viewModel.alertEvent.observe(viewLifecycleOwner, Observer { data ->
            showAlertPopup(data)
        })

        viewModel.overlayData.observe(viewLifecycleOwner) { data ->
            noContentOverlay.setItem(data)
        }
    }

    // 0 shows the pay layout, 1 is processing, other states show the result footer
    private fun applyPageState(pageState: Int) {
        when (pageState) {
            0 -> {
                viewModel.pageData.value?.let {
                    if (it.isAmountEditable) {
                        amountField.isEnabled = true
                    }
                }
                viewModel.pageData.value?.let {
                    if (it.isNoteEditable) {
                        noteField.isEnabled = true
                    }
                }
                showPayLayout()
            }

            else -> {
                if (pageState == 1) {
                    amountField.isEnabled = false
                    noteField.isEnabled = false
                }
                val footerData =
                    if (pageState == 1) viewModel.pageData.value?.processingFooter else viewModel.pageData.value?.resultFooter
                showFooterLayoutFor(footerData)
            }
        }
    }

    private fun onAmountTextChanged(editable: Editable?) {
        when {
            editable!!.isNotEmpty() -> {
                val raw = editable.toString()

                val parts =
                    raw.split(
                        *charArrayOf(amountFormat.decimalFormatSymbols.decimalSeparator),
                        ignoreCase = false,
                        limit = 0
                    )
                val integerPart = stripNonDigits(parts.getOrNull(0) ?: raw)
                val fractionPart =
                    integerPart + if ((parts.getOrNull(1)?.length ?: 0) > 0) ".${parts[1]}" else ""

                val updatedAmount = fractionPart.toDoubleOrNull()
                if (updatedAmount != null) {
                    when {

                        raw.last() != '.' -> {
                            when {
                                // At most two decimals, and never above the maximum amount
                                (parts.getOrNull(1)?.length ?: 0) > 0 -> when {
                                    (parts.getOrNull(1)?.length ?: 0) > 2 -> amountField.editText.setText(
                                        raw.substring(
                                            0,
                                            raw.length - 1
                                        )
                                    )

                                    else -> maxAmount?.let { max ->
                                        if (updatedAmount > max) {
                                            amountField.editText.setText(
                                                raw.substring(
                                                    0,
                                                    raw.length - 1
                                                )
                                            )
                                            return
                                        }
                                        if (viewModel.pageData.value?.transactionType == "INTERNATIONAL_TXN") {
                                            scheduleAmountCheck(fractionPart)
                                        }
                                        amountField.editText.requestLayout()
                                    }
                                }

                                isAboveMaxAmount(updatedAmount) ->
                                    amountField.editText.setText(raw.substring(0, raw.length - 1))

                                else -> {
                                    if (viewModel.pageData.value?.transactionType == "INTERNATIONAL_TXN") {
                                        scheduleAmountCheck(fractionPart)
                                    }
                                    setAmountText(
                                        clampToMaxAmount(updatedAmount)
                                    )
                                }
                            }
                        }

                        raw.length < 2 -> amountField.editText.setText("0.")
                        (raw.substring(0, raw.length - 1)).contains('.') ->
                            amountField.editText.setText(raw.substring(0, raw.length - 1))

                        else -> amountField.editText.requestLayout()
                    }
                } else {
                    if (raw.last() == '.') {
                        amountField.editText.setText("0.")
                    }
                }
                updatePayButton()

                amountField.editText.run {
                    text?.length?.takeIf { it > 0 }?.let { setSelection(it) }
                }
            }

            else -> {
                disablePayNow()
                viewModel.onAmountCleared()
                showConvertedAmount(convertedAmountText)
            }
        }
    }


    private fun bindPageData(data: PayInfoPageData) {
        disablePayNow()
        titleView.setZTextData(
            ZTextData.create(
                38,
                data.title,
                textColorRes = R.color.upi_title_color
            )
        )
        imageView.loadImage(data.imageData)
        descriptionView.applyZTextData(
            ZTextData.create(
                24,
                data.description,
                textColorRes = R.color.upi_text_color
            )
        )
        subtitle1View.applyZTextData(
            ZTextData.create(
                23,
                data.subtitle1,
                textColorRes = R.color.upi_text_color
            )
        )
        subtitle2View.applyZTextData(
            ZTextData.create(
                23,
                data.subtitle2,
                textColorRes = R.color.upi_text_color
            )
        )
        convertedAmountTitleView.setZTextData(
            ZTextData.create(
                38,
                data.convertedAmountTitle,
                textColorRes = R.color.upi_text_color
            )
        )
        convertedAmountText = data.convertedAmount?.text
        convertedAmountView.setZTextData(
            ZTextData.create(
                38,
                data.convertedAmount,
                textColorRes = R.color.upi_text_color
            )
        )
        convertedAmountView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelOffset(R.dimen.upi_amount_text_size)
                .toFloat()
        )
        convertedAmountView.setTextFontWeight(600)
        context?.let {
            titleView.compoundDrawablePadding =
                getDimenPx(it, R.dimen.upi_drawable_padding)
            descriptionView.compoundDrawablePadding = getDimenPx(it, R.dimen.upi_drawable_padding)
        }
        bankIconView.loadImage(data.bankData?.bankIcon)
        (bankIconView.layoutParams as? LinearLayout.LayoutParams)?.apply {
            height = data.bankData?.bankIcon?.height?.let(::dpToPx)
                ?: resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.bank_icon_size)
            width = data.bankData?.bankIcon?.width?.let(::dpToPx)
                ?: resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.bank_icon_size)
        }
        bankNameView.setTextData(data.bankData?.bankName)
        val topCheckBox = data.bottomData
        val topCheckBoxData = topCheckBox?.checkBoxData
        when {
            topCheckBox != null && topCheckBoxData != null -> {
                checkBoxTopSeparator.visibility = View.VISIBLE
                checkBoxBottomSeparator.visibility = View.VISIBLE
                checkBoxView.visibility = View.VISIBLE
                checkBoxView.setCheckBoxData(
                    ZCheckBoxData.create(
                        topCheckBoxData
                    )
                )
            }

            else -> {
                checkBoxTopSeparator.visibility = View.GONE
                checkBoxBottomSeparator.visibility = View.GONE
                checkBoxView.visibility = View.GONE
            }
        }
        imageView.loadImage(data.imageData)
        changeButton.setButtonData(data.bankData?.changeButton)
        payContainer.setOnClickListener {
            data.bankData?.changeButton?.clickAction?.let { openBottomSheetAction(it) }
        }
        changeButton.setOnClickListener {
            data.bankData?.changeButton?.clickAction?.let(::openBottomSheetAction)
        }
        payUsingView.setTextData(data.bankData?.title)
        noteField.isEnabled = data.isNoteEditable
        if (noteField.isEnabled.not()) {
            disableField(noteField.editText)
        } else {
            data.noteMaxLines?.let { noteEditMaxLines ->
                noteField.setMaxLines(noteEditMaxLines.toInt())
            }
        }
        data.amountPrefix?.let { setupAmountField(data, it) }
        data.noteInputData?.let { setupNoteField(it, data.pageType) }

        updatePayButtonFor(data.bottomData)

        minAmount = data.minAmount
        maxAmount = data.maxAmount

        if (data.isAmountEditable) {
            amountField.isEnabled = data.isAmountEditable
            if (amountField.editText.text.isNullOrBlank())
                KeyboardUtil.showKeyboard(amountField.editText)
        } else {
            disableField(amountField.editText)
        }

        updatePayButton()
    }

    private fun isAboveMaxAmount(amount: Double) = if (maxAmount == null) false else amount > maxAmount!!

    private fun setupAmountField(data: PayInfoPageData, amountHint: TextData) {
        amountHintText = amountHint.text
        amountField.editText.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)

        data.amount?.let {
            val initAmount = it
            amountField.editText.apply {
                setText(initAmount.toString())
                setSelection(initAmount.toString().length)
            }
        }

        amountPrefixView.setTextData(amountHint)
        amountField.editText.setTextColor(resources.getColor(R.color.upi_text_color))
        amountPrefixView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelOffset(R.dimen.upi_amount_text_size).toFloat()
        )
        amountField.editText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelOffset(R.dimen.upi_amount_text_size).toFloat()
        )
        amountField.setTextFontWeight(600)
        amountField.editText.setBackgroundColor(resources.getColor(R.color.upi_amount_background))
        amountField.editText.gravity = Gravity.START
        amountField.editText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        amountField.editText.hint = "0"
        addAmountWatcher()
    }

    private fun createAndSetViewModel() {
        viewModel = createViewModel()
        viewModel.loadPageData()
    }

    private val sheetCallbacks = object : BottomSheetCallbacks {
        override fun onSheetHidden() = this@PayInfoPageFragment.onSheetHidden()

        override fun onSheetDismissed(dialog: DialogInterface) = onDialogDismissRequest(dialog)

        override fun onActionItemClicked(actionItemData: ActionItemData) = onSheetAction(actionItemData)
    }

    fun onSheetHidden() {
    }

    fun onSheetAction(actionItemData: ActionItemData) {
        handleClickAction(actionItemData)
    }

    /** A tapped account of the change-account sheet is taken; any other tap is handled as the page's. */
    override fun onActionItemClicked(action: ActionItemData?) {
        val data = action ?: return
        val account = data.actionData as? UpiChangeBankAccountItem
        if (account != null) {
            applyBankChange(account)
            (childFragmentManager.findFragmentByTag("GenericBottomSheet") as? UpiGenericBottomSheet)?.dismiss()
        } else {
            onSheetAction(data)
        }
    }

    override fun onSheetDismissed(dismissAllowed: Boolean, data: UpiGenericBottomSheetData?) = onSheetCancelled()

    override fun handleAction(data: ActionItemData?, bitmap: Bitmap?) {
        data?.let {
            handleClickAction(data)
        }
    }

    override fun onTextChanged(message: String?) {
    }

    fun onSheetCancelled() {
    }

    private fun handleClickAction(data: ActionItemData) {
        when (data.actionData) {
            is ManageFlowData ->
                viewModel.makePayment(
                    data.actionData as ManageFlowData,
                    noteField.editText.text?.toString()
                )

            is ImageTextConfig ->
                showImageTextSheet(data.actionData as ImageTextConfig)

            is UpdateInternationalActionItem ->
                viewModel.updateInternationalTransaction(data.actionData as UpdateInternationalActionItem)

            is UpiGenericBottomSheetData ->
                openBottomSheetAction(data)

            else -> {
                val isDismissAction = data.actionType == "dismiss_page"
                if (isDismissAction || data.actionType == "upi_redirection_action") {
                    val bottomSheet =
                        childFragmentManager.findFragmentByTag("GenericBottomSheet") as? UpiGenericBottomSheet
                    if (bottomSheet != null) {
                        bottomSheet.dismiss()
                        (data.actionData as? ActionItemData)?.let { handleClickAction(it) }
                    } else if (isAdded) {
                        activity?.let { currentActivity ->
                            if (currentActivity.isFinishing || currentActivity.isDestroyed) return@let
                            UpiUtils.handleActionItem(currentActivity, data)
                        }
                    }
                } else if (isAdded) {
                    activity?.let { currentActivity ->
                        if (currentActivity.isFinishing || currentActivity.isDestroyed) return@let
                        UpiUtils.handleActionItem(currentActivity, data)
                    }
                }
            }
        }
    }

    private fun addAmountWatcher() {
        amountField.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onAmountTextChanged(s)
            }
        })
    }

    private fun addNoteWatcher(pageType: String?) {
        noteField.editText.addTextChangedListener(NoteTextWatcher(pageType, this))
    }

    private fun updatePayButtonFor(bottomData: CommonPaymentData?) {
        if (bottomData != null) {
            if (bottomData.buttonData == null) {
                payNowButton.visibility = View.GONE
            } else {
                payNowButton.visibility = View.VISIBLE
                payNowButton.setButtonData(bottomData.buttonData)
            }
            footerImageView.setImageData(bottomData.imageData)
        } else {
            payNowButton.visibility = View.GONE
            footerImageView.visibility = View.GONE
        }
        disablePayNow()
    }

    private fun showFooterLayout(footerLayoutData: PayInfoFooterData?) {
        if (footerLayoutData == null) return
        footerLayoutData.animationData?.url?.let {
            footerLottieView.setAnimationFromUrl(it)
            footerLottieView.loop(true)
        }
        footerLayoutData.title?.text?.let {
            if (it.contains("{final_amount}")) {
                val isForeignCurrency =
                    viewModel.pageData.value?.transactionType == "INTERNATIONAL_TXN"
                var updatedAmount =
                    if (isForeignCurrency) convertedAmountView.text.toString() else cleanAmount(
                        amountField.editText.text?.toString().orEmpty()
                    ).toDoubleOrNull()?.let(::formatAmount)
                val amountTag = "{final_amount}"
                val fData = ZTextData.create(
                    14,
                    footerLayoutData.title,
                    text = it.replace(amountTag, updatedAmount ?: "", ignoreCase = true),
                    maxLines = 2
                )
                footerTitleView.setZTextData(fData)
                return
            }
        }
        footerTitleView.setZTextData(ZTextData.create(14, footerLayoutData.title))
    }

    private fun setupNoteField(data: InputTextData, pageType: String?) {
        noteField.editText.hint = getString(R.string.upi_add_note)
        noteField.editText.setText(data.titleData?.text)
        noteField.editText.setTextColor(resources.getColor(R.color.upi_text_color))
        noteField.editText.setBackgroundColor(resources.getColor(R.color.upi_note_background))
        noteField.setZTextViewType(24)
        noteField.editText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        noteField.editText.gravity = Gravity.CENTER
        noteField.editText.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        noteField.addInputFilters(EmojiInputFilter())
        noteField.editText.isSingleLine = false
        noteField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        data.titleData?.text?.let {
            noteField.editText.setSelection(it.length)
        }
        addNoteWatcher(pageType)
    }

    private fun updatePayButton() {
        val data = viewModel.pageData.value
        val validatedTopCheckBox = data?.bottomData
        val validatedTopCheckBoxData = validatedTopCheckBox?.checkBoxData
        val canEnableForCheckBox = if (data != null && validatedTopCheckBox != null && validatedTopCheckBoxData != null) {
            validatedTopCheckBoxData.checkedState == false
        } else {
            false
        }
        val enableByCheckBox = canEnableForCheckBox.not()
        val amountValue =
            cleanAmount(amountField.editText.text.toString()).toDoubleOrNull() ?: 0.0
        val minimumAmount = minAmount ?: 0.0
        if (amountValue >= minimumAmount && enableByCheckBox) {
            if (payNowButton.currentData?.isActionDisabled != 1) {
                enablePayNow()
                return
            }
        }
        disablePayNow()
    }

    private fun showPayLayout() {
        payContainer.visibility = View.VISIBLE
        bankIconView.visibility = View.VISIBLE
        changeButton.visibility = View.VISIBLE
        payNowButton.visibility = View.VISIBLE
        footerImageView.visibility = View.VISIBLE
        footerTitleView.visibility = View.GONE
        bottomContainer.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        footerContainer.visibility = View.GONE
    }

    private fun showFooterLayoutFor(footerData: PayInfoFooterData?) {
        footerImageView.visibility = View.GONE
        footerTitleView.visibility = View.VISIBLE
        payContainer.visibility = View.GONE
        bankIconView.visibility = View.GONE
        changeButton.visibility = View.GONE
        payNowButton.visibility = View.GONE
        footerContainer.visibility = View.VISIBLE
        bottomContainer.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            ResourceUtils.getDimensionPixelOffset(R.dimen.upi_footer_height)
        )
        showFooterLayout(footerData)
    }

    private fun showConvertedAmount(convertedValue: String?) {
        convertedAmountView.text = convertedValue
    }

    private fun setAmountText(updatedAmount: Double) {
        val amountText = formatAmount(updatedAmount)
        if (amountText != amountField.editText.text.toString()) {
            amountField.editText.setText(amountText)
        } else {
            amountField.editText.requestLayout()
        }
    }

    private fun disablePayNow() {
        payNowButton.isEnabled = false
    }

    private fun enablePayNow() {
        payNowButton.isEnabled = true
    }

    private fun disableField(field: EditText) {
        field.apply {
            isFocusable = false
            isEnabled = false
            isCursorVisible = false
            keyListener = null
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun formatAmount(formattedAmount: Double) = amountFormat.format(formattedAmount).toString()

    private fun clampToMaxAmount(updatedAmount: Double): Double {
        val max = maxAmount
        val min = minAmount
        return when {
            max != null && min != null -> if (updatedAmount > max) max else updatedAmount
            else -> updatedAmount
        }
    }

    private fun cleanAmount(amount: String): String {
        val parts =
            amount.split(
                *charArrayOf(amountFormat.decimalFormatSymbols.decimalSeparator),
                ignoreCase = false,
                limit = 0
            )
        val integerPart = stripNonDigits(parts.getOrNull(0) ?: amount)
        val fractionPart =
            integerPart + if ((parts.getOrNull(1)?.length ?: 0) > 0) ".${parts[1]}" else ""
        return fractionPart
    }

    fun stripNonDigits(part: String?): String = part?.replace(Regex("[^0-9]"), "") ?: ""

    private fun onCrossIconClicked() {
        activity?.onBackPressed()
    }

    private fun unpackArguments() {
        initModel = arguments?.getSerializable("init_model") as? PayInfoInitModel
    }

    private fun applyBankChange(item: UpiChangeBankAccountItem?) {
        item?.let { selectedAcc ->
            bankIconView.loadImage(selectedAcc.leftImage)
            bankNameView.setTextData(selectedAcc.title)

            (payNowButton.currentData?.clickAction?.actionData as? ManageFlowData)?.let { manageFlowData ->
                selectedAcc.postbackParams?.let {
                    val postbackAccount = JSONObject(it).getJSONObject("account")
                    val upiData = JSONObject(manageFlowData.payload)
                    upiData.put("account", postbackAccount)
                    manageFlowData.payload = upiData.toString()
                }
            }
        }
    }

    private fun scheduleAmountCheck(raw: String) {
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({
            viewModel.fetchConvertedAmount(raw)
        }, 300)
    }

    fun onDialogDismissRequest(dialog: DialogInterface) {
        dialog.dismiss()
    }

    fun allowsDismiss(): Boolean = true

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        EventBus.getInstance().register(SushiEvents, eventObserver)
    }

    private val eventObserver = Observer<Event> { event ->
        when (val data = event.data) {
            is RefreshUpiHomeData -> {
                data.clickAction?.let { clickAction ->
                    handleClickAction(clickAction)
                }
            }
        }
        viewModel.refresh(
            cleanAmount(
                amountField.editText.text
                    .toString()
            )
        )
        return@Observer
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(SushiEvents, eventObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        crossIconView.setOnClickListener { onCrossIconClicked() }
    }

    companion object {
        fun getInitModel(fragment: PayInfoPageFragment): PayInfoInitModel? = fragment.initModel

        fun newInstance(initModel: PayInfoInitModel): PayInfoPageFragment {
            val fragment = PayInfoPageFragment()
            val bundle = Bundle()
            bundle.putSerializable("init_model", initModel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
