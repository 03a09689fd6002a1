/*
 * Binds one ExpandablePaymentOption to a RecyclerView row that switches between a collapsed
 * summary and an expanded input form with a submit button. bind first pushes the model's state
 * into the views (enablement, image, key listener, restored text, error, expansion) and then
 * attaches the click and text listeners. The model is shared mutable state: the holder writes
 * inputText, showExpanded and showErrorMessage back into it, so a recycled row restores them on
 * the next bind. Instances come from the companion's from, which inflates the row layout.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import imageloader.ImageLoader
import java.util.regex.Pattern
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.ui.atoms.PaymentsTextInputEditText
import payments.zomato.paymentkit.R
import paymentbinding.bindView
import paymentbinding.setImageOrVanish
import paymentbinding.setTextDataOrVanish
import paymentbinding.setTextOrVanish
import payments.zomato.ui.android.iconFonts.IconFontTextView
import androidx.core.content.ContextCompat

class ExpandablePaymentOptionViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Holds the watcher attached by the latest bind so it can be detached before a rebind; without
     * it a recycled row would keep writing edits into the model it showed before.
     */
    private var textWatcher: TextWatcher? = null

    private val inputEditText: PaymentsTextInputEditText by view.bindView(R.id.input_et)
    private val description: PaymentsTextView by view.bindView(R.id.description)
    private val imageDescription: PaymentsTextView by view.bindView(R.id.image_description)
    private val subtitle: PaymentsTextView by view.bindView(R.id.subtitle)
    private val saveBtn: PaymentsButton by view.bindView(R.id.submit_btn)
    private val icon: ImageView by view.bindView(R.id.icon)
    private val errorContainer: View by view.bindView(R.id.error_container)
    private val detailsContainer: View by view.bindView(R.id.details_container)
    private val countryFlag: ImageView by view.bindView(R.id.countryFlag)
    private val countryCode: PaymentsTextView by view.bindView(R.id.countryCode)
    private val errorText: PaymentsTextView by view.bindView(R.id.error_text)
    private val logo: ImageView by view.bindView(R.id.option_logo)
    private val rightIcon: IconFontTextView by view.bindView(R.id.right_icon)
    private val title: PaymentsTextView by view.bindView(R.id.title)
    private val holderContainer: ConstraintLayout by view.bindView(R.id.expandable_container)
    private val container: ConstraintLayout by view.bindView(R.id.payment_option_container)
    private val countryContainer: View by view.bindView(R.id.countryContainer)
    private val expContainer: LinearLayout by view.bindView(R.id.exp_container)
    private val subtitle2: PaymentsTextView by view.bindView(R.id.subtitle2)
    private val refreshLoader: View by view.bindView(R.id.refresh_loader)

    /**
     * Called only after the submit button finds non-empty input that matches the model's regex.
     */
    interface ClickListener {
        fun submitButtonClicked(expandablePaymentOption: ExpandablePaymentOption)
    }

    /**
     * Uses find, so a match anywhere in the text is enough unless the pattern is anchored: regex
     * "@" accepts "a@b". A null regex returns false, so such a model can never be submitted and
     * always shows the error instead.
     */
    private fun checkForRegex(text: String, regex: String?): Boolean {
        val pattern = regex?.let { Pattern.compile(it) }
        pattern?.let {
            return pattern.matcher(text).find()
        }
        return false
    }

    /**
     * Country flag and code appear only when the model asks for them and the row is expanded;
     * subtitle2 is hidden in both states. The chevron glyph written here is also what the row's
     * click handler reads to decide the current state.
     */
    private fun expandContainer(expanded: Boolean, model: ExpandablePaymentOption) {
        countryContainer.visibility = if (expanded) View.VISIBLE else View.GONE
        countryFlag.visibility = if (model.showCountryFlag && expanded) View.VISIBLE else View.GONE
        countryCode.visibility = if (model.showCountryFlag && expanded) View.VISIBLE else View.GONE
        inputEditText.visibility = if (expanded) View.VISIBLE else View.GONE
        expContainer.visibility = if (expanded) View.VISIBLE else View.GONE
        subtitle2.visibility = View.GONE
        if (expanded) {
            rightIcon.text = itemView.context.resources.getString(R.string.payments_icon_font_chevron_up_large)
            holderContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.payments_teal_050))
            description.visibility = View.GONE
            subtitle.setTextOrVanish(model.expandableSubtitle)
        } else {
            rightIcon.text = itemView.context.resources.getString(R.string.payments_icon_font_chevron_down_large)
            holderContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.payments_white))
            description.setTextDataOrVanish(model.parentDescription, model.parentDescriptionColor)
            subtitle.setTextDataOrVanish(model.parentSubtitle, model.parentSubtitleColor)
        }
    }

    private fun removeErrorMessage(model: ExpandablePaymentOption) {
        model.showErrorMessage = false
        errorContainer.visibility = View.GONE
    }

    /**
     * When status is false, each direct child is drawn at half opacity and disabled.
     */
    private fun setContainerAlpha(expandableItem: ExpandablePaymentOption) {
        for (i in 0 until holderContainer.childCount) {
            val child = holderContainer.getChildAt(i)
            child.alpha = if (expandableItem.status) 1f else 0.5f
            child.isEnabled = expandableItem.status
        }
    }

    private fun setUpListeners(model: ExpandablePaymentOption, clickListener: ClickListener?) {
        saveBtn.setOnClickListener {
            // Empty input is ignored entirely: no submit and no error message.
            inputEditText.text.takeUnless { inputEditText.text.isNullOrEmpty() }?.let {
                if (checkForRegex(it.toString(), model.regex)) {
                    removeErrorMessage(model)
                    clickListener?.submitButtonClicked(model)
                } else {
                    showErrorMessage(model)
                }
            }
        }

        container.setOnClickListener {
            // Expansion state is read from the chevron text rather than the model, so any text
            // other than the down chevron counts as expanded and the click collapses the row.
            if (rightIcon.text == itemView.context?.resources?.getString(R.string.payments_icon_font_chevron_down_large)) {
                expandContainer(true, model)
                model.showExpanded = true
            } else {
                expandContainer(false, model)
                model.showExpanded = false
            }
        }

        // Detaching the old watcher first keeps exactly one watcher on the field across rebinds.
        textWatcher?.let {
            inputEditText.removeTextChangedListener(it)
        }

        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Every edit saves the text into the model and clears any shown error.
                model.inputText = s.toString()
                removeErrorMessage(model)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // do nothing
            }
        }

        inputEditText.addTextChangedListener(textWatcher)
    }

    private fun setUpViewHolder(model: ExpandablePaymentOption) {
        container.apply {
            // The row toggles, and the chevron shows, only when the option is enabled and has an
            // action.
            isEnabled = model.status && model.action != null
        }
        rightIcon.isEnabled = model.status && model.action != null
        rightIcon.visibility = if (model.status && model.action != null) View.VISIBLE else View.GONE

        setContainerAlpha(model)
        imageDescription.setTextOrVanish(model.expandableDescription)
        // With a description image the details area shows, but the icon appears only once the
        // bitmap loads; a failed load hides it. Without an image both are hidden.
        model.descriptionImage?.let {
            detailsContainer.visibility = View.VISIBLE
            it.let {
                ImageLoader.loadImage(itemView.context, it, object : ImageLoader.LoadingListener {
                    override fun onLoadingComplete(view: View?, loadedImage: Bitmap) {
                        icon.visibility = View.VISIBLE
                        icon.setImageBitmap(loadedImage)
                    }

                    override fun onLoadingFailed(view: View?) {
                        icon.visibility = View.GONE
                    }

                    override fun onLoadingStarted(view: View?) {
                        // Do nothing
                    }
                })
            }
        } ?: run {
            detailsContainer.visibility = View.GONE
            icon.visibility = View.GONE
        }
        model.submitText?.let {
            saveBtn.text = it
        }

        // inputDigits limits which characters can be typed; otherwise a new EditText's default key
        // listener is used so a digit-only listener from an earlier bind on this recycled row does
        // not carry over.
        if (model.inputDigits != null)
            inputEditText.keyListener = DigitsKeyListener.getInstance(model.inputDigits)
        else
            inputEditText.keyListener = (EditText(itemView.context).keyListener)

        // Only the content is set here; visibility of the flag and code is decided in
        // expandContainer.
        if (model.showCountryFlag) {
            countryFlag.setImageOrVanish(model.countryFlag)
            countryCode.setTextOrVanish(model.countryCode)
        }

        model.inputHint?.let {
            inputEditText.hint = it
        }
        // The watcher must be off during setText: otherwise afterTextChanged would fire, copy the
        // text back and clear showErrorMessage before it is read below.
        textWatcher?.let {
            inputEditText.removeTextChangedListener(it)
        }
        inputEditText.setText(model.inputText ?: "")

        // Puts the cursor after restored text, e.g. at 10 for a 10-digit number.
        inputEditText.text?.takeIf { !it.isEmpty() }?.let {
            inputEditText.setSelection(it.length)
        }

        logo.setImageOrVanish(model.imageUrl)
        title.setTextOrVanish(model.title)
        // A null flag leaves the loader's visibility as it already was.
        model.showRefreshLoader?.let {
            refreshLoader.visibility = if (it) View.VISIBLE else View.GONE
        }
        errorText.text = model.errorMessage
        if (model.showErrorMessage) {
            showErrorMessage(model)
        } else {
            removeErrorMessage(model)
        }

        expandContainer(model.showExpanded, model)
    }

    private fun showErrorMessage(model: ExpandablePaymentOption) {
        model.showErrorMessage = true
        errorContainer.visibility = View.VISIBLE
    }

    /**
     * State is applied before the listeners are attached, so populating the views cannot trigger
     * the watcher.
     */
    fun bind(expandedPaymentOptionItem: ExpandablePaymentOption, listener: ClickListener? = null) {
        setUpViewHolder(expandedPaymentOptionItem)
        setUpListeners(expandedPaymentOptionItem, listener)
    }

    companion object {

        /**
         * attachToRoot is false because the RecyclerView attaches the row itself.
         */
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.payments_expandable_payment_option_item, parent, false)

            return ExpandablePaymentOptionViewHolder(view)
        }
    }
}
