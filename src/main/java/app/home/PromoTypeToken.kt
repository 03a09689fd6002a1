package app.home

import com.elsavo.app.v2.beans.HomeMetaPOJO as HomeMetaPojo
import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes the type argument of a_2 to a nullable HomeMetaPojo.
 */
class PromoTypeToken : a_2<HomeMetaPojo?>()
