package app.home

import app.model2.OrderedItemDetails
import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes the type argument of a_2 to a nullable OrderedItemDetails.
 */
class SectionTypeToken : a_2<OrderedItemDetails?>()
