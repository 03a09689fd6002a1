package app.home

import app.model2.HomeMetaPojo
import w6.a_2

/**
 * Fixes the type argument of a_2 to a nullable HomeMetaPojo.
 */
class PromoTypeToken : a_2<HomeMetaPojo?>()
