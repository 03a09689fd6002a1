/*
 * Gson TypeToken subclass that fixes Any as the type to parse.
 */
package com.zomato.android.zcommons.utils

import com.google.gson.reflect.TypeToken

class ResponseUtilsParseResponse1 : TypeToken<Any>()
