package com.zomato.ui.lib.data.action

import java.io.Serializable

/** One entry of "rail_snippet_config" in AddSnippetItemActionData. */
class RailSnippetConfig : Serializable
