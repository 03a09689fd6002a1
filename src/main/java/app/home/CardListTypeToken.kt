package app.home

import app.model2.FeatureTicker
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to a nullable FeatureTicker.
 */
class CardListTypeToken : TypeToken<FeatureTicker?>()
