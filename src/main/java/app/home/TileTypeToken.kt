package app.home

import app.model2.RewardsPOJO as RewardsPojo
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to a nullable RewardsPojo.
 */
class TileTypeToken : TypeToken<RewardsPojo?>()
