package app.productdetail

import catalog.CategoryModel
import json.TypeReference

/**
 * Subclassing keeps the CategoryModel type argument readable at runtime, despite erasure.
 */
class ProductTypeToken : TypeReference<CategoryModel>()
