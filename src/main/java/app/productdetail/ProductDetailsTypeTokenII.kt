/*
 * Another TypeToken subclass that records JsonObject as a runtime type for Gson.
 */
package app.productdetail

import com.google.gson.JsonObject as CategoryModel
import com.google.gson.reflect.TypeToken as TypeReference

class ProductDetailsTypeTokenII : TypeReference<CategoryModel>()
