package app.listing.viewmodel

import com.google.gson.JsonObject as CategoryModel
import com.google.gson.reflect.TypeToken as TypeReference

/** [TypeReference] subclass that captures the generic type [CategoryModel]. */
class CategoryTypeToken: TypeReference<CategoryModel>() {}
