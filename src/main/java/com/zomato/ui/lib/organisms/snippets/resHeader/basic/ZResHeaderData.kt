/*
 * Holds text, image, button and click data for a header item shown in a recycler list, and reports
 * its spacing through SpacingProvider. The content fields are private, so only the class itself
 * can read them.
 */
package com.zomato.ui.lib.organisms.snippets.resHeader.basic

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

/**
 * spacingConfiguration defaults to layoutData: passing only layoutData = X makes
 * spacingConfiguration X as well, while passing both keeps them apart.
 */
class ZResHeaderData(
    private val titleData: ZTextData? = null,
    private val subtitleData: ZTextData? = null,
    private val imageData: ImageDataConfig? = null,
    override val clickAction: ActionItemData? = null,
    private val buttonData: ButtonData? = null,
    val layoutData: SpacingConfiguration? = null,
    override val spacingConfiguration: SpacingConfiguration? = layoutData,
    override val secondaryClickActions: List<ActionItemData?>? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    SpacingProvider
