/*
 * Moves the payment globals held in PaymentsGlobalStore into an activity's saved-state bundle and
 * back, so a recreated process can rebuild them. saveGlobalsBeforeProcessDeath writes seven keyed
 * values. restoreGlobalsAfterProcessDeath reads the same keys, builds a Retrofit instance for the
 * saved or default base URL, and passes everything to initializeGlobals. The key strings must stay
 * identical in both functions.
 */
package payments.zomato.paymentkit.base

import android.content.Context
import android.os.Bundle

import api.RetrofitProvider

import app.navigation.ScreenCallbacks
import app.navigation.ContentSource as TokenFetcher

import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData

import retrofit2.Retrofit

/**
 * This file contains the code for restoring global.
 */

fun restoreGlobalsAfterProcessDeath(saveInstanceState: Bundle?, context: Context) {

    // A null bundle is accepted only when the globals are already set, and then the function
    // returns without touching them. Globals that are missing with no bundle cannot be recovered,
    // so it throws.
    if (PaymentsGlobalStore.areGlobalsNotInitialized() &&
        saveInstanceState == null
    ) {
        throw RuntimeException("Global variables are uninitialized and saveStateInstance is null")
    }

    //if any of them is not available, the save instance state is null
    saveInstanceState?:return

    // When a bundle exists, the globals are always rebuilt from it, replacing any that were
    // already initialized. environment_data is optional and may be null.
    val environmentData = saveInstanceState.getSerializable("environment_data") as? EnvironmentData

    // Falls back to the default payments endpoint when no environment data was saved
    val baseUrl = environmentData?.paymentsBaseUrl?: "https://checkout.example/v2/sdk/"

    val retrofit: Retrofit = RetrofitProvider.getRetrofit(baseUrl)

    // Values stored with putString come back through getSerializable because String is
    // Serializable. country_id, access_token, service_type and token_fetcher_impl use hard casts
    // and throw if absent, while tracker_impl, environment_data and safety_net_api_key may be
    // null.
    val countryId = saveInstanceState.getSerializable("country_id") as String
    val accessToken = saveInstanceState.getSerializable("access_token") as String
    val serviceType = saveInstanceState.getSerializable("service_type") as String
    val trackingImpl = saveInstanceState.getSerializable("tracker_impl") as? ScreenCallbacks
    val tokenFetcherImpl = saveInstanceState.getSerializable("token_fetcher_impl") as TokenFetcher
    val safetyNetApiKey = saveInstanceState.getSerializable("safety_net_api_key") as? String

    PaymentsGlobalStore.initializeGlobals(
        retrofit,
        tokenFetcherImpl,
        countryId,
        accessToken,
        serviceType,
        trackingImpl,
        environmentData,
        safetyNetApiKey
    )
}

fun saveGlobalsBeforeProcessDeath(saveInstanceState: Bundle) {
    // A required global that is null here is saved as null and later fails its hard cast on
    // restore.
    saveInstanceState.putString("country_id", PaymentsGlobalStore.globalCountryId)
    saveInstanceState.putString("access_token", PaymentsGlobalStore.globalAccessToken)
    saveInstanceState.putString("service_type", PaymentsGlobalStore.globalServiceType)
    saveInstanceState.putSerializable("tracker_impl", PaymentsGlobalStore.globalTrackingImpl)
    saveInstanceState.putSerializable("token_fetcher_impl", PaymentsGlobalStore.globalAccessTokenFetcher)
    saveInstanceState.putSerializable("environment_data", PaymentsGlobalStore.globalEnvironmentData)
    saveInstanceState.putString("safety_net_api_key", PaymentsGlobalStore.globalSafetyNetAPIKey)
}
