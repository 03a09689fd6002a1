/*
 * Gson type token that captures the generic map type for reading listing coach-mark records.
 */
package coachmark

import com.google.gson.reflect.TypeToken as TypeReference

internal class ListingCoachMarkMapType : TypeReference<HashMap<String, List<String>>>()
