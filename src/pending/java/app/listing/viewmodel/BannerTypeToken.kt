package app.listing.viewmodel

import app.model2.Categories
import com.google.gson.reflect.TypeToken as TypeReference

/** [TypeReference] subclass that captures the generic type [Categories]. */
class BannerTypeToken: TypeReference<Categories>() {}
