package app.home

import app.model2.OrderedItemDetails
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to a nullable OrderedItemDetails.
 */
class SectionTypeToken : TypeToken<OrderedItemDetails?>()
