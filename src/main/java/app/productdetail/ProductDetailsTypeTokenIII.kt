/*
 * Records ProductDetailsPojo for Gson; the details request parses its body with it.
 */
package app.productdetail

import app.model2.ProductDetailsPojo
import com.google.gson.reflect.TypeToken as TypeReference

class ProductDetailsTypeTokenIII : TypeReference<ProductDetailsPojo>()
