package app.home

import app.model2.OrderedItemDetails
import w6.a_2

/**
 * Fixes the type argument of a_2 to a nullable OrderedItemDetails.
 */
class SectionTypeToken : a_2<OrderedItemDetails?>()
