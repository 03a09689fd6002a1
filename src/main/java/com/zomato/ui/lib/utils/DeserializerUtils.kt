package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemJsonDeserializer
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.image.ImageFilterDeserializer
import com.zomato.ui.lib.data.action.DismissActionItemData
import com.zomato.ui.lib.data.action.DismissActionItemJsonDeserializer
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutDeserializer
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel
import com.zomato.ui.lib.organisms.snippets.models.SnippetFooterResponseData
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshDeserializer
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel
import java.lang.reflect.Type

/**
 * The UI library's deserializers that a kit's Gson takes, by the type each builds: those that read
 * the payload types registered under the kit's tag (snippets, headers, footers, actions,
 * pull-to-refresh and background layouts) and the image filter's.
 */
object DeserializerUtils {

    @JvmStatic
    fun getDeserializers(tag: String): Map<Type, Any> = mapOf(
        SnippetResponseData::class.java to SnippetJsonDeserializer(tag),
        SnippetHeaderResponseData::class.java to HeaderJsonDeserializer(tag),
        SnippetFooterResponseData::class.java to FooterJsonDeserializer(tag),
        ActionItemData::class.java to ActionItemJsonDeserializer(tag),
        DismissActionItemData::class.java to DismissActionItemJsonDeserializer(tag),
        PullToRefreshModel::class.java to PullToRefreshDeserializer(tag),
        BGLayoutModel::class.java to BGLayoutDeserializer(tag),
        ImageFilter::class.java to ImageFilterDeserializer(),
    )
}
