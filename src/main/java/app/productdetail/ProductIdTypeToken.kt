/*
 * Subclassing TypeToken records String as a runtime type for Gson.
 */
package app.productdetail

import com.google.gson.reflect.TypeToken as TypeReference

class ProductIdTypeToken : TypeReference<String>()
