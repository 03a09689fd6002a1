package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListApiData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/** The API call whose answer is the header page. */
data class HomeListApiActionData(val actionData: ApiCallActionData? = null) : HomeListApiData
