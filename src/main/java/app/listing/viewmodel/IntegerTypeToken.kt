package app.listing.viewmodel

import com.google.gson.reflect.TypeToken as TypeReference

/** [TypeReference] subclass that captures the generic type [Int]. */
class IntegerTypeToken: TypeReference<Int>()
