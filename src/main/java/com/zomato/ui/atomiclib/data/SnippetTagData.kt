package com.zomato.ui.atomiclib.data

import java.io.Serializable

/**
 * A tag shown on a snippet.
 */
class SnippetTagData : Serializable
