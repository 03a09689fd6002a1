/*
 * Shows a card-details form with a card summary, a field for the last card digits and an expiry
 * field, filled from a serialized UpiPinInitData passed in the fragment arguments. onCreateView
 * inflates and binds the views, and onActivityCreated then reads the arguments, gets the
 * activity-scoped UpiSharedViewModelImpl and fills text, card styling and both inputs. Watchers on
 * the two inputs update the flags entryCompleted and pinReady, and the view model's submit-enabled
 * value is set true only when both are true. Between onStart and onStop, a global layout listener
 * on the window's decor view hides the activity's bottom_container while the keyboard is up and
 * shows it again when the keyboard goes down.
 */
package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.views

import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.bindText
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setCornerRadius
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginRes
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setRoundedOutline
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.Dimens as UiLibDimens

import payments.zomato.upibind.Colors
import payments.zomato.upibind.Dimens
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.StyleRes
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.UpiPinInitData
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.helpers.PinTextWatcher
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.helpers.SixCardTextWatcher
import payments.zomato.upibind.flows.onboarding.network.UpiBindingApiService
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModel
import payments.zomato.upibind.generic.qrscreen.QrScannerListener

/**
 * Create it through newInstance; without the "init_model" argument initModel stays null and
 * setupView only disables submit.
 */
class UpiPinFragment : Fragment() {

    /**
     * Stays null when there is no activity; every use goes through ?. so submit updates are then
     * skipped without error.
     */
    private var viewModel: UpiSharedViewModelImpl? = null

    private var initModel: UpiPinInitData? = null

    private lateinit var subtitleView: ZTextView

    private lateinit var rightHolderTitle: ZTextView
    private lateinit var leftHolderSubtitle: ZTextView
    private lateinit var titleView: ZTextView
    /**
     * Public and lateinit, assigned in bindViews during onCreateView, so reading it before the
     * view exists throws UninitializedPropertyAccessException.
     */
    lateinit var expiryInput: ZTextInputField
    private lateinit var includedView: View
    private lateinit var cardLabel: ZTextView
    private lateinit var rightHolderImage: ImageView
    private lateinit var leftHolderTitle: ZTextView

    lateinit var lastSixCardNoInput : ZTextInputField

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Set by the expiry watcher: false on each new entry and true on completion; onEntryIncomplete
     * leaves it unchanged.
     */
    private var entryCompleted = false

    /**
     * Tracks the card-digits field; only enableSubmit and disableSubmit change it.
     */
    private var pinReady = false

    // Hints for the remaining card digits, indexed by how many digits are already in the prefix
    private val pinMasks = arrayOf(
        "\u2022 \u2022\u2800\u2022 \u2022 \u2022 \u2022",
        "\u2022\u2800\u2022 \u2022 \u2022 \u2022",
        "\u2022\u2800\u2022 \u2022 \u2022 \u2022",
        "\u2022 \u2022 \u2022 \u2022",
        "\u2022 \u2022 \u2022",
        "\u2022 \u2022",
        "\u2022"
    )

    /**
     * Half of the two-field gate: submit turns on here only if the expiry is already complete, and
     * otherwise the expiry watcher turns it on later once pinReady is true.
     */
    private fun enableSubmit() {
        pinReady = true
        if (entryCompleted) {
            viewModel?.getSubmitEnabled()?.setValue(true)
        }
    }

    /**
     * Turns submit off whatever state the expiry field is in.
     */
    private fun disableSubmit() {
        pinReady = false
        viewModel?.getSubmitEnabled()?.setValue(false)

    }

    /**
     * Scoped to the activity, so fragments in the same activity that request this class get the
     * same instance; the factory is used only when none exists yet.
     */
    private fun createViewModel(): UpiSharedViewModelImpl? {
        return activity?.let { activity ->
            ViewModelProvider(activity, ViewModelFactory())
                .get(UpiSharedViewModelImpl::class.java)
        }
    }

    /**
     * includedView must be looked up before the holder views, because those are searched inside
     * card_container and not in the whole layout.
     */
    private fun bindViews(view: View) {
        titleView = view.findViewById(Ids.title)
        subtitleView = view.findViewById(Ids.subtitle)
        includedView = view.findViewById(Ids.card_container)
        rightHolderTitle = includedView.findViewById(Ids.right_holder_title)
        leftHolderSubtitle = includedView.findViewById(Ids.left_holder_subtitle)
        leftHolderTitle = includedView.findViewById(Ids.left_holder_title)
        cardLabel = view.findViewById(Ids.card_label)
        rightHolderImage = includedView.findViewById(Ids.right_holder_image)
        this.lastSixCardNoInput = view.findViewById(Ids.last_six_card_no_input)
        this.expiryInput = view.findViewById(Ids.expiry_input)

    }

    // On delete, moves the last entered digit out of the prefix and restores the matching hint
    private fun onDeleteKey(masks: Array<String>) {
        // The starting prefix is 12 characters long, so deletion acts only on digits added after
        // it. Example: with a 14-character prefix the index is 1, masks[1] becomes the hint, the
        // prefix is cut to 13 and submit is disabled.
        if (lastSixCardNoInput.prefixText.toString().length > 12) {
            val index = lastSixCardNoInput.prefixText.toString().length - 12 - 1
            // With seven masks, any prefix longer than 19 characters returns here and nothing is
            // changed.
            if (index > masks.size - 1) {
                return
            }
            lastSixCardNoInput.editText.hint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                masks[index],
                Html.FROM_HTML_MODE_COMPACT
            ) else Html.fromHtml(masks[index])
            // At exactly 15 characters the prefix is cut by two characters; at every other length
            // it is cut by one.
            if (lastSixCardNoInput.prefixText.toString().length == 15) {
                lastSixCardNoInput.prefixText = lastSixCardNoInput.prefixText.toString()
                    .substring(0, lastSixCardNoInput.prefixText.toString().length - 2)
            } else {
                lastSixCardNoInput.prefixText = lastSixCardNoInput.prefixText.toString()
                    .substring(0, lastSixCardNoInput.prefixText.toString().length - 1)
            }

            // The length is checked after trimming, so it is the shortened prefix that decides the
            // submit state.
            if (lastSixCardNoInput.prefixText.toString().length == 19) {
                enableSubmit()
            } else {
                disableSubmit()
            }
        }
    }


    /**
     * Does nothing when no listener is stored, and clears the field afterwards so a second call is
     * harmless.
     */
    private fun removeLayoutListener() {
        globalLayoutListener?.let { listener ->
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
            globalLayoutListener = null
        }
    }

    // Treats the keyboard as shown when more than 15% of the screen height is covered
    private fun notifyKeyboardState(decorView: View, listener: QrScannerListener) {
        // Example: on a 2000 px screen with a visible frame 1400 px tall, the covered height is
        // 600, which is above 300, so onFirstAction runs.
        val r = Rect()
        decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight: Int = decorView.getContext().getResources().getDisplayMetrics().heightPixels
        val keypadHeight = screenHeight - r.height()
        if (keypadHeight > screenHeight * 0.15) {
            listener.onFirstAction()
        } else {
            listener.onSecondAction()
        }
    }

    private fun setupExpiryField(data: InputTextData) {
        // This placeholder hint is overwritten by getExpiryHint in setupView when that call comes
        // from there.
        this.expiryInput.hint = data.placeholder?.text
        expiryInput.editText?.addTextChangedListener(PinTextWatcher(expiryInput.editText, object : PinTextWatcher.Listener {
                // A new keystroke marks the expiry as unfinished until the watcher reports
                // completion again.
                override fun onEntry() {
                    entryCompleted = false
                }

                override fun onEntryComplete() {
                    entryCompleted = true
                    // Submit turns on only if the card-digits field has already called
                    // enableSubmit.
                    if (entryCompleted && pinReady) {
                        viewModel?.getSubmitEnabled()?.setValue(true)
                    }
                }

                override fun onEntryIncomplete() {
                    viewModel?.getSubmitEnabled()?.setValue(false)
                }
            }))
            // The expiry accepts at most 5 characters.
            this.expiryInput.editText.filters = arrayOf(InputFilter.LengthFilter(5))
            ZTextInputField.applyZTextViewType(this.expiryInput, 24)
            this.expiryInput.isExpandedHintEnabled = true
            this.expiryInput.setHintTextColor(
                ColorStateList(
                    arrayOf(intArrayOf()), intArrayOf(
                        ResourceUtils.getColor(
                            Colors.hint_color
                        )
                    )
                )
            )
            // Asks for a numeric keyboard.
            this.expiryInput.editText.setRawInputType(InputType.TYPE_CLASS_NUMBER)
    }

    private fun setupInputField(data: InputTextData?) {
        // The field is chosen by its data id, and any other id is ignored. The !! runs only after
        // an id has matched, so data is non-null there.
        if (data?.id.equals("expiry_date")) {
            setupExpiryField(data!!)
        } else if (data?.id.equals("six_card_no")) {
            setupSixCardField(data!!)
        }
    }

    private fun setupSixCardField(data: InputTextData) {
        lastSixCardNoInput.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(Dimens.card_no_text_size))
        // Turning off long click stops the selection menu from opening on this field.
        lastSixCardNoInput.editText.isLongClickable = false
        // At most 7 characters can be typed; the fixed part of the number lives in the prefix.
        lastSixCardNoInput.editText
            .filters = arrayOf(InputFilter.LengthFilter(7))
        // Twelve characters, which onDeleteKey treats as the lowest length it will trim to.
        this.lastSixCardNoInput.prefixText = "XXXX XXXX XX"
        // The hint starts at the first mask and onDeleteKey swaps it as digits are removed.
        lastSixCardNoInput.editText.hint =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                pinMasks[0],
                Html.FROM_HTML_MODE_COMPACT
            ) else Html.fromHtml(pinMasks[0])
        lastSixCardNoInput.editText.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only ACTION_DOWN is handled, so one press runs onDeleteKey once. Returning true
                // consumes the key, so the EditText never deletes by itself.
                if (keyCode == KeyEvent.KEYCODE_DEL && event != null && event.action == KeyEvent.ACTION_DOWN) {
                    onDeleteKey(pinMasks)
                    return true
                }
                return false
            }
        })


        // The watcher receives the whole field, not just its EditText, and its complete and
        // incomplete callbacks drive the same pinReady gate as delete handling.
        lastSixCardNoInput.editText.addTextChangedListener(
            SixCardTextWatcher(
                lastSixCardNoInput,
                object : SixCardTextWatcher.Listener {
                    override fun onEntryComplete() {
                        enableSubmit()
                    }

                    override fun onEntryIncomplete() {
                        disableSubmit()
                    }
                })
        )

        this.lastSixCardNoInput.editText.setRawInputType(InputType.TYPE_CLASS_NUMBER)


        // Same text type value as the expiry field, so both inputs share a text style.
        ZTextInputField.applyZTextViewType(this.lastSixCardNoInput, 24)
        this.lastSixCardNoInput.setPrefixTextAppearance(StyleRes.card_prefix_text_appearance)
        this.lastSixCardNoInput.isExpandedHintEnabled = false
        this.lastSixCardNoInput.setHintTextColor(
            ColorStateList(
                arrayOf(intArrayOf()), intArrayOf(
                    ResourceUtils.getColor(
                        Colors.hint_color
                    )
                )
            )
        )

        lastSixCardNoInput.setPaddingRes(
            null, Dimens.input_spacing
        )
        lastSixCardNoInput.setMarginRes(
            null, Dimens.input_spacing
        )
        // The margin goes on the inner container only when the field's first child is a
        // FrameLayout.
        if (lastSixCardNoInput.getChildAt(0) is FrameLayout) {
            lastSixCardNoInput.getChildAt(0)?.setMarginRes(
                null, Dimens.input_spacing
            )
        }
    }

    private fun initViewModel() {
        viewModel = createViewModel()
    }

    private fun setupView() {
        // Submit is reset first, because the shared view model may still hold true from an earlier
        // screen.
        viewModel?.getSubmitEnabled()?.setValue(false)
        initModel?.let { initModel ->
            titleView.setTextData(
                TextDataFactory.create(
                    37,
                    initModel.getTitle()
                )
            )
            subtitleView.setTextData(
                TextDataFactory.create(
                    14,
                    initModel.getSubtitle()
                )
            )
            leftHolderTitle.text = initModel.getCardHolderData()?.getLeftTitle()
            leftHolderSubtitle.text = initModel.getCardHolderData()?.getLeftSubtitle()
            rightHolderTitle.text = initModel.getCardHolderData()?.getRightTitle()
            rightHolderImage.setImageData(
                ZImageData.create(initModel.getCardHolderData()?.getRightImage())
            )
            (rightHolderImage.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // Image sizes from the data are in dp and converted to pixels; if the image or a
                // size is missing, the library default size is used instead.
                height =
                    initModel.getCardHolderData()?.getRightImage()?.height
                        ?.dpToPx() ?: resources.getDimensionPixelOffset(UiLibDimens.default_image_size)
                width = initModel.getCardHolderData()?.getRightImage()?.width
                    ?.dpToPx() ?: resources.getDimensionPixelOffset(UiLibDimens.default_image_size)
            }
            // The card background colour is applied to both the container and the right image, so
            // the image sits on the card colour; if the colour cannot be resolved, both keep their
            // layout backgrounds.
            context?.let { context ->
                getColorFromData(context, initModel.getCardHolderData()?.getBgColor()).let { color ->
                    color?.toInt()?.let {
                        includedView.setBackgroundColor(it)
                        rightHolderImage.setBackgroundColor(it)
                    }
                }
            }

            includedView.setCornerRadius(
                resources.getDimension(Dimens.card_corner_radius)
            )
            initModel.getExpiryInputData()?.let { data ->
                setupInputField(data)
                // Runs after setupInputField, so getExpiryHint replaces the placeholder hint,
                // including with null.
                this.expiryInput.hint = initModel.getExpiryHint()?.text
            }

            initModel.getCardNumberInputData()?.let { data ->
                setupInputField(data)
            }

            cardLabel.text = initModel.getCardLabel()
            // Called only after every view is filled, and only when initModel exists.
            viewModel?.dataLoadedState()
        }
    }

    private fun unpackArguments() {
        // The key must match the one written in newInstance; a missing or wrongly typed value
        // leaves initModel null.
        initModel = arguments?.getSerializable("init_model") as? UpiPinInitData
    }

    /**
     * Views are already bound in onCreateView; the arguments and view model must be ready before
     * setupView reads them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        unpackArguments()
        initViewModel()
        setupView()
    }

    override fun onStart() {
        super.onStart()
        // Added on every start and removed in onStop, so the listener only runs while the fragment
        // is started.
        setKeyboardListener(object : QrScannerListener {
            override fun onFirstAction() {
                activity?.let { activity ->
                    if (activity.isFinishing or activity.isDestroyed) {
                        null
                    } else {
                        activity
                    }
                }?.findViewById<View>(Ids.bottom_container)?.visibility = View.GONE
            }

            override fun onSecondAction() {
                activity?.let { activity ->
                    if (activity.isFinishing or activity.isDestroyed) {
                        null
                    } else {
                        activity
                    }
                }?.findViewById<View>(Ids.bottom_container)?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The listener is removed before super.onStop while activity and window are still reachable.
     */
    override fun onStop() {
        removeLayoutListener()
        super.onStop()
    }

    /**
     * A null listener just removes the current one. A non-null listener replaces the stored
     * reference, and that reference is what removeLayoutListener later detaches.
     */
    fun setKeyboardListener(listener: QrScannerListener?) {
        if (listener == null) {
            removeLayoutListener()
            return
        }

        activity?.window?.let { window ->
            val decorView = window.decorView ?: return

            // Runs on every layout pass of the decor view, so keyboard changes are reported as the
            // window resizes.
            val layoutListener =
                ViewTreeObserver.OnGlobalLayoutListener {
                    notifyKeyboardState(decorView, listener)
                }

            globalLayoutListener = layoutListener
            decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The layout is inflated with the fragment's own theme on top of the activity and with no
        // parent, so the container's layout params are not applied.
        val themedContext =
            ContextThemeWrapper(activity, StyleRes.upi_pin_theme)

        val inflateView =
            View.inflate(themedContext, Layouts.fragment_upi_pin, null)

        inflateView
            .setRoundedOutline(radius = resources.getDimension(Dimens.sheet_corner_radius))
        bindViews(inflateView)

        return inflateView
    }

    /**
     * modelClass is ignored: every request builds an UpiSharedViewModelImpl backed by the API
     * service for "upi_gateway", cast unchecked to T.
     */
    class ViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UpiSharedViewModelImpl(
                RetrofitHelper.createService(
                    UpiBindingApiService::class.java,
                    "upi_gateway"
                )
            ) as T
        }
    }


    companion object Factory {
        /**
         * Saves the init model under the same "init_model" key that unpackArguments reads back.
         */
        fun newInstance(initModel: UpiPinInitData): UpiPinFragment {
            return UpiPinFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable("init_model", initModel)
                }
            }
        }
    }
}
