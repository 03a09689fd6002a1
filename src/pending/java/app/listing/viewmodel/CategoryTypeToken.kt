package app.listing.viewmodel

import app.model.CategoryModel
import app.util.TypeReference

/** [TypeReference] subclass that captures the generic type [CategoryModel]. */
class CategoryTypeToken: TypeReference<CategoryModel>() {}
