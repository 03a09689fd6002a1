/*
 * Captures List<AlternateProductSuggestion> as a runtime type for Gson deserialization.
 */
package com.elsavo.app.v2.carterror

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.AlternateProductSuggestion

class SetDataAlternateSuggestionsType : TypeToken<List<AlternateProductSuggestion>>()
