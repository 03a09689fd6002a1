package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.HomeMetaPOJOV2

/**
 * Type token used for deserializing [HomeMetaPOJOV2] JSON responses using Gson.
 */
class HomeMetaPOJOV2TypeToken : TypeToken<HomeMetaPOJOV2>()
