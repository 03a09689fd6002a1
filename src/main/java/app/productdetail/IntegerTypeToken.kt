/*
 * Subclassing TypeToken records Int as a runtime type for Gson.
 */
package app.productdetail

import com.google.gson.reflect.TypeToken as TypeReference

class IntegerTypeToken : TypeReference<Int>()
