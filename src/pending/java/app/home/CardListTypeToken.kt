package app.home

import app.model2.FeatureTicker
import w6.a_2

/**
 * Fixes the type argument of a_2 to a nullable FeatureTicker.
 */
class CardListTypeToken : a_2<FeatureTicker?>()
