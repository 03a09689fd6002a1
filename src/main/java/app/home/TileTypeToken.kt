package app.home

import app.model2.RewardsPOJO as RewardsPojo
import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes the type argument of a_2 to a nullable RewardsPojo.
 */
class TileTypeToken : a_2<RewardsPojo?>()
