package app.productdetail

import json.TypeReference

/**
 * Subclassing keeps the Int type argument readable at runtime, despite erasure.
 */
class IntegerTypeToken : TypeReference<Int>()
