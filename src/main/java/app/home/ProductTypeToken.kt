package app.home

import app.model2.ProductResponseV2 as ProductResponse
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to a nullable ProductResponse.
 */
class ProductTypeToken : TypeToken<ProductResponse?>()
