package com.elsavo.app.v2.productdetails

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ProductDetailsPOJO

/**
 * TypeToken for Gson deserialization of ProductDetailsPOJO.
 */
class ProductDetailsTypeToken : TypeToken<ProductDetailsPOJO>()
