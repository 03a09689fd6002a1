/*
 * Subclassing TypeToken keeps the Int type argument readable at runtime for Gson.
 */
package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken

class AddToCartQuantityTypeToken : TypeToken<Int?>()
