package app.home

import app.model2.ProductResponse
import w6.a_2

/**
 * Fixes the type argument of a_2 to a nullable ProductResponse.
 */
class ProductTypeToken : a_2<ProductResponse?>()
