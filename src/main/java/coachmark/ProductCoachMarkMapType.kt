/*
 * Gson type token that captures the generic map type for reading product-details coach-mark
 * records.
 */
package coachmark

import com.google.gson.reflect.TypeToken as TypeReference

internal class ProductCoachMarkMapType : TypeReference<HashMap<String, List<String>>>()
