/*
 * Turns footer snippet data into a recycler item. Only FooterSnippetType1Data becomes a
 * white-backed image item whose width comes from a dimension resource and whose height follows the
 * image's aspect ratio. Every other footer type yields null, so the caller gets no footer row.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.ViewGroup
import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewConfig
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData as FooterData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data

class HomeListFooterHelperImpl: HomeListFooterHelper {
    override fun createFooterItem(data: FooterData): RecyclerItemData? {
        return when(data) {
            is FooterSnippetType1Data -> {
                // The image width is fixed to this pixel size, and the height below is derived
                // from it.
                val defaultWidth = ResourceUtils.getDimensionPixelSize(DimenRes.footerImageWidth)
                ZImageViewData(
                    ZImageViewConfig(
                        width = ViewGroup.LayoutParams.WRAP_CONTENT,
                        height = ViewGroup.LayoutParams.WRAP_CONTENT,
                        imageUrl = data.footerImage?.url ?: "",
                        backgroundColor = ColorData("white", "100"),
                        layoutConfigData = LayoutConfigData(
                            DimenRes.footerMarginTop,
                            DimenRes.footerMarginLeft,
                            DimenRes.footerMarginRight
                        ),
                        imageWidth = defaultWidth,
                        imageHeight = data.footerImage?.aspectRatio?.takeIf { it > 0.01f }?.let {
                            (defaultWidth / it).toInt()
                        } ?: defaultWidth,
                        shader = -1
                    )
                )
            }

            else -> {
                // null is fine
                null
            }
        }
    }
}
