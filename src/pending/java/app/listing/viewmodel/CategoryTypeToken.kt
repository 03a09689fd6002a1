package app.listing.viewmodel

import app.model.CategoryModel
import com.google.gson.reflect.TypeToken as TypeReference

/** [TypeReference] subclass that captures the generic type [CategoryModel]. */
class CategoryTypeToken: TypeReference<CategoryModel>() {}
