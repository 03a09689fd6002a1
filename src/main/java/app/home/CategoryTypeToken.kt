package app.home

import app.model2.BannersData
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to a nullable BannersData.
 */
class CategoryTypeToken : TypeToken<BannersData?>()
