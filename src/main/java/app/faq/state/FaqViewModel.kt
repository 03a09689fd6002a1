/*
 * Drives the FAQ screen. loadFaqs fetches questions from the repository and publishes a header
 * followed by one widget per question. handleIncomingIntent instead publishes only the questions
 * carried by an intent, with no header. Both rebuild the private faqs list through the
 * FaqContentState interactor, then post a copyList() of it to faqsLiveData. Widget taps come back
 * through handleHorizontalAction, which sends the phone and email to subtitle and label, and a
 * question tap to either a web-view popup or navigationEvent.
 */
package app.faq.state

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.base.BaseViewModel
import app.elsavo.utilities.RatingMetaCache
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.model2.Question
import app.widget.faq.HPFaqWidgetConfig as FaqWidgetConfig
import app.widget.faq2.HPFaqHeaderWidgetConfig as FaqHeaderWidgetConfig
import app.widgets.BaseConfig
import com.google.gson.Gson
import com.elsavo.app.v2.faq.HPFaqRepository
import kotlinx.coroutines.launch

class FaqViewModel(app: Application) : BaseViewModel<HPFaqRepository, FaqContentState>(app) {
    /**
     * Once this holds any item, loadFaqs returns without fetching.
     */
    private val faqs = mutableListOf<BaseConfig>()
    val faqsLiveData = MutableLiveData<List<BaseConfig>>()
    val navigationEvent = SingleLiveEvent<Question?>()
    val headerTitle = SingleLiveEvent<String?>()
    /** The phone number to dial, from the header's phone tap. */
    val subtitle = SingleLiveEvent<String?>()
    /** The address to write to, from the header's email tap. */
    val label = SingleLiveEvent<String?>()

    /**
     * data is cast to the config type that matches the action, so a mismatched type throws
     * ClassCastException; other actions are ignored.
     */
    override fun <T> handleHorizontalAction(action: String, data: T) {
        when (action) {
            "action_phone_click" -> {
                subtitle.value = (data as FaqHeaderWidgetConfig).phone
            }
            "action_faq_click" -> {
                handleFaqClick(data as FaqWidgetConfig)
            }
            "action_email_click" -> {
                label.value = (data as FaqHeaderWidgetConfig).email
            }
        }
    }

    private fun handleFaqClick(faq: FaqWidgetConfig) {
        // Runs before the Gson serialization below, so the serialized answer reflects setHeader.
        faq.questions?.answer?.setHeader(faq.questions?.query)
        // If the answer exists, a WEB_VIEW popup gets it as JSON. If the answer or the question is
        // missing, navigationEvent gets the question, which may be null.
        faq.questions?.answer?.let {
            popupEvent.value = ActionNavigator.ActionRequest(
                "WEB_VIEW",
                Gson().toJson(it)
            )
        }?: run {
            navigationEvent.value = faq.questions
        }

    }

    init {
        repository = HPFaqRepository(viewModelScope)
        interactor = FaqContentState(viewModelScope)
    }

    fun loadFaqs() {
        // Only the first call with an empty list fetches; repeat calls do nothing.
        if(faqs.size > 0) {
            return
        }

        // Contact details are read from the cache before launching; either is null if the cache
        // has no value, and the header receives it as is.
        val phoneNumber =
            RatingMetaCache.ratingMeta?.contactUs?.phoneNumber
        interactor.phone = phoneNumber
        interactor.email = RatingMetaCache.ratingMeta?.contactUs?.email
        viewModelScope.launch(scopeContext) {
            val response = repository.getFAQData()
            // A null pair result or inner response ends the coroutine, leaving the list and
            // faqsLiveData unchanged.
            val faqs = response.first?.response ?: return@launch

            // The list is cleared, then the header is added before the questions, so the header is
            // the first item.
            this@FaqViewModel.faqs.clear()
            var temp = interactor.createHeaderWidgets(
                interactor.phone,
                interactor.email,
                this@FaqViewModel
            )
            this@FaqViewModel.faqs.addAll(temp)
            temp = interactor.createFaqWidgets(faqs, this@FaqViewModel)
            this@FaqViewModel.faqs.addAll(temp)
            faqsLiveData.value = this@FaqViewModel.faqs.copyList()

        }
    }

    fun handleIncomingIntent(incomingIntent: Intent) {

        // Acts only when faq_list is present; faq_header may still be null.
        if (incomingIntent.hasExtra("faq_list")) {
            headerTitle.value = incomingIntent.getStringExtra("faq_header")
            // Returns null if the extra is not a Question list, and createFaqWidgets then throws.
            val faqs = incomingIntent.getParcelableArrayListExtra<Question>("faq_list")

            // This replaces any loaded content without a header. The list is now non-empty, so a
            // later loadFaqs returns early.
            this.faqs.clear()
            val temp = interactor.createFaqWidgets(faqs, this@FaqViewModel)
            this@FaqViewModel.faqs.addAll(temp)
            faqsLiveData.value = this@FaqViewModel.faqs.copyList()
        }
    }
}
