package app.listing.viewmodel

import app.model2.ProductResponse
import app.util.TypeReference

/** [TypeReference] subclass that captures the generic type [ProductResponse]. */
class ProductTypeToken: TypeReference<ProductResponse>() {}
