package app.home

import app.model2.CategoriesPojo
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to a nullable CategoriesPojo.
 */
class HomeConfigTypeToken : TypeToken<CategoriesPojo?>()
