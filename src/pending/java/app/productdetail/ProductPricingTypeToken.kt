package app.productdetail

import app.model2.IngredientListMeta
import json.TypeReference

/**
 * Subclassing keeps the IngredientListMeta type argument readable at runtime, despite erasure.
 */
class ProductPricingTypeToken : TypeReference<IngredientListMeta>()
