package app.home

import app.model2.ZaltaVanOptions
import w6.a_2

/**
 * Fixes the type argument of a_2 to a nullable ZaltaVanOptions.
 */
class OfferTypeToken : a_2<ZaltaVanOptions?>()
