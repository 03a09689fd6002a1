/*
 * Handles server responses and CTA taps for HPFullPageExpressActivity. A successful
 * "SWITCH_APP_MODE" response is parsed into AppModePOJO. Its app mode is stored in
 * CartDiscountStore, and a "HOME" redirection is posted to redirectionEvent, which the activity
 * observes. Responses for any other api name are ignored.
 */
package com.elsavo.app.v2.popup

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModePOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.CartDiscountStore

class HPPopupVM(
    app: Application
) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    init {
        // Both receive viewModelScope, so their coroutines are cancelled when this view model is
        // cleared.
        setRepository(BaseHPRepository(viewModelScope))
        setInteractor(BaseHPInteractor(viewModelScope))
    }

    override fun endPointSuccess(successObj: JsonObject, api: String) {

        when (api) {
            "SWITCH_APP_MODE" -> {
                val switchAppModeBean = JsonUtils.toJson(successObj)?.let {
                    try {
                        GsonProvider.getGson().fromJson<AppModePOJO>(
                            it, object : TypeToken<AppModePOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.response

                // Nothing happens when the response or its appMode is null.
                switchAppModeBean?.let {bean->
                    bean.appMode?.let {
                        CartDiscountStore.setAppMode(it)
                        // postValue lets this callback run off the main thread; the observing
                        // activity receives the value on the main thread.
                        redirectionEvent.postValue(RedirectionController.RedirectionAction2("HOME"))

                    }
                }
            }
        }
    }

    fun performCtaAction(
        action: CTAAction
    ) {

        // Hands the action to the base class's handleRedirection.
        handleRedirection(action)
    }

}
