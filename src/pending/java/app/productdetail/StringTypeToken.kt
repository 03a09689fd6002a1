package app.productdetail

import json.TypeReference

/**
 * Subclassing keeps the String type argument readable at runtime, despite erasure.
 */
class StringTypeToken : TypeReference<String>()
