package app.listing.viewmodel

import app.model2.ProductResponseV2 as ProductResponse
import com.google.gson.reflect.TypeToken as TypeReference

/** [TypeReference] subclass that captures the generic type [ProductResponse]. */
class ProductTypeToken: TypeReference<ProductResponse>() {}
