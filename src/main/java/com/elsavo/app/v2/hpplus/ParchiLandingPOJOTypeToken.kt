package com.elsavo.app.v2.hpplus

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ParchiLandingPOJO

/**
 * Type token used for deserializing the HP Plus landing page JSON response using Gson.
 */
class ParchiLandingPOJOTypeToken : TypeToken<ParchiLandingPOJO>()
