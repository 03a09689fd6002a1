/*
 * Subclassing TypeToken records IngredientListMeta as a runtime type for Gson.
 */
package app.productdetail

import app.model2.IngredientListMeta
import com.google.gson.reflect.TypeToken as TypeReference

class ProductPricingTypeToken : TypeReference<IngredientListMeta>()
