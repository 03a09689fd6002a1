/*
 * Builds the widget configs for the FAQ screen: a single header config holding a fixed title,
 * phone and email, and one config per question. Each config gets the passed view model as owner.
 * Its sortOrder is its index within the list being built, so each returned list starts at 0.
 */
package app.faq.state

import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.model2.Question
import app.widget.faq.HPFaqWidgetConfig as FaqWidgetConfig
import app.widget.faq2.HPFaqHeaderWidgetConfig as FaqHeaderWidgetConfig
import app.widgets.BaseConfig
import kotlinx.coroutines.CoroutineScope

class FaqContentState(coroutineScope: CoroutineScope) : ItemListBuilder(coroutineScope) {
    /**
     * Set by the caller before building; createHeaderWidgets uses its arguments rather than
     * reading these fields directly.
     */
    var phone: String? = null
    var email: String? = null

    fun createHeaderWidgets(phone: String?, email: String?, baseHPVM: BaseViewModel<*, *>)
            : List<BaseConfig> {
        val result = mutableListOf<BaseConfig>()
        result.add(
            FaqHeaderWidgetConfig("Frequently asked questions", phone, email).also {
                it.owner = baseHPVM
                // Read before the add, so the header's sortOrder is 0.
                it.sortOrder = result.size
            }
        )
        return result
    }

    fun createFaqWidgets(faqs: List<Question>?, baseHPVM: BaseViewModel<*, *>)
            : List<BaseConfig> {
        val result = mutableListOf<BaseConfig>()
        // A null list throws NullPointerException here; an empty list yields an empty result.
        faqs!!.forEachIndexed { _, question ->
            result.add(
                FaqWidgetConfig(question).also {
                    it.owner = baseHPVM
                    // result.size before the add, so the first question gets 0 and the second gets
                    // 1.
                    it.sortOrder = result.size
                }
            )
        }
        return result
    }
}
