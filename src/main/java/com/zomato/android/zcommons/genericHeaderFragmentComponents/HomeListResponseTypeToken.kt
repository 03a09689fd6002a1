/*
 * Captures the HomeListGenericResponse type so Gson can parse into it at runtime.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.google.gson.reflect.TypeToken

internal class HomeListResponseTypeToken : TypeToken<com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse>()
