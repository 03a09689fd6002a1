/*
 * Records ProductResponseV2 for Gson; each products rail response is parsed with it.
 */
package app.productdetail

import app.model2.ProductResponseV2 as ProductResponse
import com.google.gson.reflect.TypeToken as TypeReference

class ProductPojoTypeToken : TypeReference<ProductResponse>()
