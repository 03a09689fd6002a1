package app.home

import com.elsavo.app.v2.beans.HomeMetaPOJO as HomeMetaPojo
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to a nullable HomeMetaPojo.
 */
class PromoTypeToken : TypeToken<HomeMetaPojo?>()
