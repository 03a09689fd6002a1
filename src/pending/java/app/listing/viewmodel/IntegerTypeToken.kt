package app.listing.viewmodel

import app.util.TypeReference

/** [TypeReference] subclass that captures the generic type [Int]. */
class IntegerTypeToken: TypeReference<Int>()
