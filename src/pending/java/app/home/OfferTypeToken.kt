package app.home

import app.model2.ZaltaVanOptions
import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes the type argument of a_2 to a nullable ZaltaVanOptions.
 */
class OfferTypeToken : a_2<ZaltaVanOptions?>()
