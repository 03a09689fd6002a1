package com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces

import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.network.NetworkResource

/** Loads the header page and posts each state of the load. */
interface HomeListGenericRepository {
    fun getResponses(): LiveData<NetworkResource<HomeListGenericResponse>>

    fun loadPage(postBody: String?)
}
