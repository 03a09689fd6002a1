package app.productdetail

import app.model2.ProductDetailsPojo
import json.TypeReference

/**
 * Its type is passed to Gson to parse the product details response.
 */
class ProductDetailsTypeTokenIII : TypeReference<ProductDetailsPojo>()
