package app.home

import app.model2.FeatureTicker
import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes the type argument of a_2 to a nullable FeatureTicker.
 */
class CardListTypeToken : a_2<FeatureTicker?>()
