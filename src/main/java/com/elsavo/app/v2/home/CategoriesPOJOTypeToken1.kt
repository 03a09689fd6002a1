package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CategoriesPOJO

/**
 * Type token used for deserializing categories response using Gson.
 */
class CategoriesPOJOTypeToken1 : TypeToken<CategoriesPOJO>()
