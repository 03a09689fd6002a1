/*
 * Collects a user's name and email and sends them to HpRestPersonalDetailsVM, redrawing the screen
 * from the LiveData that view model exposes. onCreate inflates the layout, obtains the view model,
 * attaches the widget list, wires the listeners and then registers observers. Every edit to either
 * field re-runs validateForm, and the resulting submitEnabled value switches the submit button on
 * or off. Submit passes both texts to updatePersonalDetails. Tag updates restyle a chip and also
 * re-validate, while loading, error, redirect and close events are handed to base-class helpers.
 */
package com.elsavo.app.v2.documents

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.HpRestPersonalDetailsBinding
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2

class HpRestPersonalDetailsActivity : BaseHPActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        HpRestPersonalDetailsBinding.inflate(layoutInflater)
    }

    /**
     * The lazy block reads viewModel, so touching adapter before viewModel is assigned in onCreate
     * would throw for an uninitialised lateinit.
     */
    private val adapter by lazy {
        WidgetAdapter<WidgetType<*, *>>(viewModel)
    }

    private lateinit var viewModel: HpRestPersonalDetailsVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        applyWindowInsets(binding.rootCl)
        // Must run before setupList, because setupList touches adapter, whose initialiser needs
        // this view model.
        viewModel = ViewModelProvider(this)[HpRestPersonalDetailsVM::class.java]

        setupList()
        bindListeners()
        observeViewModel()
    }

    private fun observeViewModel() {

        // Observing with the activity as lifecycle owner means updates arrive only while the
        // screen is active and stop when it is destroyed.
        viewModel.loadingEvent.observe(this) { sh -> toggleProgress(sh) }

        viewModel.errorEvent.observe(this) { error -> onError(error) }

        viewModel.redirectionEvent.observe(this) { action -> redirect(action) }

        viewModel.dismissPopupEvent.observe(this) { onCloseSignal(it) }

        viewModel.widgetsLiveData.observe(this) { submitWidgets(it) }

        viewModel.selectedTag.observe(this) { onTagChanged(it) }

        viewModel.titleLiveData.observe(this) { showTitle(it) }
        viewModel.subtitleLiveData.observe(this) { dispatchSubtitle(it) }

        viewModel.submitEnabled.observe(this) { setSubmitEnabled(it) }

    }


    /**
     * The emitted value is never read, so any emission, true or false, closes the screen through
     * onBackPressed.
     */
    private fun onCloseSignal(bool: Boolean?) {
        onBackPressed()
    }

    private fun submitWidgets(items: List<WidgetType<*, *>>) {
        adapter.replaceItems(items)
    }

    private fun onTagChanged(tag: Tag?) {
        applyTagStyle(tag)
    }

    /**
     * Shown as a black semibold static text; a null value is passed straight through to TextData.
     */
    private fun showTitle(text: String?) {
        binding.titleView.setStaticTextData(
            TextData2.TextDataBuilder.build(
                type = 35,
                textData = TextData(text = text, color = ColorData("black", "100"), font = FontData("semibold", "500"))
            )
        )
    }

    private fun dispatchSubtitle(it: String?) {
        showSubtitle(it)
    }

    private fun setSubmitEnabled(bool: Boolean) {
        binding.submitButton.isEnabled = bool
    }

    /**
     * progressView comes from BaseHPActivity; true shows it and false dismisses it.
     */
    private fun toggleProgress(shown: Boolean) {
        val progress = progressView

        if (shown) {
            progress.show()
        } else {
            progress.dismiss()
        }

    }

    private fun onError(error: HPError?) {
        showError(error)
    }

    private fun redirect(action: RedirectionController.RedirectionAction2) {
        RedirectionController.redirectActionFromActivity(this, action)
    }

    /**
     * Limited by maxLines = 1, so a long subtitle stays on a single line.
     */
    private fun showSubtitle(subtitle: String?) {
        binding.subtitleView.setStaticTextData(
            TextData2.TextDataBuilder.create(
                type = 25,
                textData = TextData(text = subtitle, color = ColorData("black", "100"), font = FontData("medium", "500")), maxLines = 1
            )
        )
    }


    /**
     * Re-runs validation with the current field contents before restyling, so the submit button
     * state is recomputed whenever the tag changes.
     */
    private fun applyTagStyle(tag: Tag?) {
        val name = binding.userNameTiet.text.toString()
        val email = binding.userEmailTiet.text.toString()
        viewModel.validateForm(name, email)
        binding.tagContainer.visibility = ViewUtils2.toVisibility(tag != null)

        binding.tagIcon.setIconText(
            tag?.text
        )


        // The image is shown only when the tag has a valid image URL; otherwise it stays hidden.
        if (tag != null && tag.imageUrl?.let { HeaderUtils.getValidUrl(it) } != null) {
            binding.tagImage.visibility = ViewUtils2.toVisibility(true)
            // Loads the raw tag.imageUrl; the validated URL is used only for the check above.
            Glide.with(this)
                .load(tag.imageUrl)
                .into(binding.tagImage) ?: run {
                binding.tagImage.visibility = ViewUtils2.toVisibility(false)
            }
        } else {
            binding.tagImage.visibility = ViewUtils2.toVisibility(false)
        }


        // A null tag or a missing or unparsable colour falls back to "#F4F6FB" for both fill and
        // border.
        ViewUtils2.setRoundedBackground(
            binding.tagContainer,
            color = HeaderUtils.parseColor(tag?.bgColor) ?: Color.parseColor("#F4F6FB"),
            radius = 0f,
            strokeColor = HeaderUtils.parseColor(tag?.borderColor) ?: Color.parseColor("#F4F6FB"),
            strokeWidth = HeaderUtils.dpToPx(1)
        )


    }

    private fun setupList() {
        binding.recyclerView.adapter = adapter
        // Starts the view model's first request. The observers are registered afterwards, but
        // LiveData hands its latest value to a new active observer, so a result set before
        // observeViewModel runs still arrives.
        viewModel.getOutletType()
    }

    private fun bindListeners() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
        // afterTextChanged fires once per edit, so validation follows every keystroke in this
        // field.
        binding.userNameTiet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                syncUserInput()
            }
        })

        binding.userEmailTiet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                syncUserInput()
            }
        })

        binding.submitButton.setOnClickListener { onSubmitClicked() }
    }

    /**
     * Reads both fields fresh on each call, so validation never works from a stale value; an empty
     * field is passed as "".
     */
    private fun syncUserInput() {
        val name = binding.userNameTiet.text.toString()
        val email = binding.userEmailTiet.text.toString()
        viewModel.validateForm(name, email)
    }


    /**
     * The clicked view is ignored; this behaves the same as the system back action.
     */
    private fun onBackClicked(view: View?) {
        onBackPressed()
    }

    /**
     * Sends the untrimmed field text. Whether this can be reached with invalid input depends on
     * the submitEnabled value driving the button.
     */
    private fun onSubmitClicked() {
        val name = binding.userNameTiet.text.toString()
        val email = binding.userEmailTiet.text.toString()
        viewModel.updatePersonalDetails(name, email)
    }


}
