/*
 * Subclassing TypeToken captures APICallMultiActionResponse as a reified type for Gson.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse

class ApiCallMultiActionResponseToken : TypeToken<APICallMultiActionResponse>()
