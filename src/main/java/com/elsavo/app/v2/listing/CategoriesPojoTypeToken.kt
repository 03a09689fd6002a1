/*
 * Declares a Gson type token for deserializing category data.
 */
package com.elsavo.app.v2.listing

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CategoriesPOJOV2

class CategoriesPojoTypeToken : TypeToken<CategoriesPOJOV2>()
