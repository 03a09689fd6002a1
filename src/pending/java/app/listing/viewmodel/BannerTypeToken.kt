package app.listing.viewmodel

import app.model2.Categories
import app.util.TypeReference

/** [TypeReference] subclass that captures the generic type [Categories]. */
class BannerTypeToken: TypeReference<Categories>() {}
