/*
 * Holds the content of a bottom sheet: title, subtitle, image, action buttons, a list of snippets
 * and a submit button. It is Serializable, so it can be passed whole between screens.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * bgColor is mutable because BackgroundColorable declares it as a var.
 */
data class BottomSheetData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val buttons: List<BottomSheetActionButtonData>? = null,
    val bottomSheetType: String? = null,
    val listData : List<SnippetResponseData>? = null,
    val submitAction : ButtonData? = null,
    val image: ImageData? = null,
    override var bgColor: ColorData? = null
):Serializable, BackgroundColorable
