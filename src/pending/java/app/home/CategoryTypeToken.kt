package app.home

import app.model2.BannersData
import w6.a_2

/**
 * Fixes the type argument of a_2 to a nullable BannersData.
 */
class CategoryTypeToken : a_2<BannersData?>()
