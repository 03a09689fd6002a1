package app.home

import app.model2.CategoriesPojo
import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes the type argument of a_2 to a nullable CategoriesPojo.
 */
class HomeConfigTypeToken : a_2<CategoriesPojo?>()
