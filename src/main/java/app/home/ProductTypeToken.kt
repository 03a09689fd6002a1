package app.home

import app.model2.ProductResponseV2 as ProductResponse
import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes the type argument of a_2 to a nullable ProductResponse.
 */
class ProductTypeToken : a_2<ProductResponse?>()
