package app.home

import com.elsavo.app.v2.beans.ZaltaVanOptions
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to a nullable ZaltaVanOptions.
 */
class OfferTypeToken : TypeToken<ZaltaVanOptions?>()
