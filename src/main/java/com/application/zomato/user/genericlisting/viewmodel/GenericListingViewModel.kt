/*
 * Declares what a form page's screen observes and the two calls it can make: fetchData fills the
 * LiveData fields, and handleAction takes an action, which may be null.
 */
package com.application.zomato.user.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.upibind.flows.manage.data.MandatesResponse

/** A form page's state: its answer, rows, subtitle and submit button, and its loading state. */
interface GenericListingViewModel {
    val responseLD: LiveData<MandatesResponse?>
    val snippetsLD: LiveData<List<UniversalRvData>>
    val subtitleLD: LiveData<TextData?>
    val buttonDataLD: LiveData<ButtonData?>
    val overlayVisibilityStateLD: LiveData<Boolean>
    /**
     * The implementation sets this true at the start of each load and false only when the load
     * fails.
     */
    val loadingOrErrorStateLD: LiveData<Boolean>
    val actionItemLD: LiveData<ActionItemData?>

    fun fetchData()

    fun handleAction(action: ActionItemData?)
}
