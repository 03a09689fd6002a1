package com.elsavo.app.model

import android.app.Application
import android.content.Context
import app.networking.AppContextHolder
import java.util.Observable

/**
 * The running application, as the app's start registers it (AppContextHolder), and the app-wide
 * channels through which one screen tells the open others of a change: a screen registers an
 * observer while it lives and notifyUpdate reaches every registered one.
 */
object WApplication {

    val instance: Application
        get() = AppContextHolder.application

    val appContext: Context
        @JvmName("appContext") get() = instance

    fun getAppContext(): Context = instance

    class UpdateObservable : Observable() {
        fun notifyUpdate(data: Any? = null) {
            setChanged()
            notifyObservers(data)
        }
    }

    val cartCountObserver = UpdateObservable()
    val cartPageCartOffersObservable = UpdateObservable()
    val cartPageSamplingObservable = UpdateObservable()
    val catalogPageCartOffersObservable = UpdateObservable()
    val catalogPageSamplingObservable = UpdateObservable()
    val homePageCartOffersObservable = UpdateObservable()
    val homePageSamplingObservable = UpdateObservable()
    val myListUpdatedObservable = UpdateObservable()
    val productUpdateObserver = UpdateObservable()
    val refreshAllProductsObserver = UpdateObservable()
    val refreshNotificationObserver = UpdateObservable()
    val refreshScreenObserver = UpdateObservable()
    val refreshSideDrawerObserver = UpdateObservable()
}
