package coachmark

import app.reflect.TypeReference

/**
 * Its type carries HashMap<String, List<String>> at runtime for Gson.
 */
internal class ListingCoachMarkMapType : TypeReference<HashMap<String, List<String>>>()
