/*
 * Turns the parsed footer of a type-6 text snippet into a UI model whose texts are TextData2
 * values built with fixed style codes and colour resources, while the button and background pass
 * through unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.ColorResources

import java.io.Serializable

data class ZTextSnippetType6BottomContainer(
  val titleData: TextData2? = null,
  val subtitle1Data: TextData2? = null,
  val rightButtonData: ButtonData? = null,
  override var bgColor: ColorData? = null
) : Serializable, BackgroundColorable {
  companion object NetworkConverter {
    // Builds the UI model; texts that are missing or empty become null.
    fun convert(networkData: TextSnippetType6BottomContainer): ZTextSnippetType6BottomContainer {
      // Example: a title with text and a subtitle whose text is empty give a titleData built with
      // TITLE_COLOR and a null subtitle1Data.
      return ZTextSnippetType6BottomContainer(
        titleData = if (networkData.titleData != null && networkData.titleData.text?.isNotEmpty() == true) {
          // Both the null check and the emptiness check must pass before the builder is called.
          TextData2.TextDataBuilder.create(12, networkData.titleData,
            colorResId =  ColorResources.TITLE_COLOR
          )
        } else null,
        subtitle1Data = if (networkData.subtitle1Data?.text?.isNotEmpty() == true) {
          // The safe-call chain gives the same test as the title check: a null subtitle or null
          // text yields a non-true result, so the value becomes null.
          TextData2.TextDataBuilder.create(22, networkData.subtitle1Data,
            colorResId = ColorResources.SUBTITLE_COLOR
          )
        } else null,
        rightButtonData = networkData.rightButtonData,
        bgColor = networkData.bgColor,
      )
    }
  }
}
