package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import java.io.Serializable

/**
 * A snippet shown over a video: its layout config, and the snippet list that the layout's
 * snippet type names (null for a type that is not handled).
 */
@JsonAdapter(SnippetJsonDeserializerVideo::class)
class VideoSnippetData(
    val layoutData: LayoutData?,
    val snippetData: Any?
) : Serializable
