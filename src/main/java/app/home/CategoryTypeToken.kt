package app.home

import app.model2.BannersData
import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes the type argument of a_2 to a nullable BannersData.
 */
class CategoryTypeToken : a_2<BannersData?>()
