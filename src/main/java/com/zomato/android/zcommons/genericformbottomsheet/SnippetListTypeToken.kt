package com.zomato.android.zcommons.genericformbottomsheet

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The Gson type of a snippet list, as the form sheet hands it to the app when it asks for its
 * default snippets. A type alias, so that the sheet's anonymous token stays a direct subclass of
 * TypeToken, which Gson requires.
 */
typealias SnippetListTypeToken = TypeToken<List<SnippetResponseData>>
