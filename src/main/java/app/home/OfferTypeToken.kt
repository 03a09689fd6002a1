package app.home

import com.elsavo.app.v2.beans.ZaltaVanOptions
import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes the type argument of a_2 to a nullable ZaltaVanOptions.
 */
class OfferTypeToken : a_2<ZaltaVanOptions?>()
