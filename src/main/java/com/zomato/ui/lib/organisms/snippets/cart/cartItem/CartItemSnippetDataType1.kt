/*
 * Holds the content of one cart item row: title and subtitle texts, images, a button with its
 * states, a stepper, colours and click actions, each mapped from a JSON key through
 * @SerializedName and @Expose. Parameters from items onward carry no Gson annotations, so their
 * values come from constructor defaults or from code rather than from those keys. Several parsed
 * fields are private and reach the UI only through the interface overrides and getters in the
 * class body. For example, title is read as titleData, gradient as gradientColorData and count
 * through getCount.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.ButtonState
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.StepperProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.DataProvider

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. An instance built
 * that way starts with a fresh LayoutConfigData, with count, spanSize and spanCount at 0, and with
 * every other field null.
 */
open class CartItemSnippetDataType1(
            @SerializedName("title") @Expose private var title: TextData? = null,
            @SerializedName("subtitle") @Expose private var subtitle: TextData? = null,
            @SerializedName("subtitle2") @Expose private var subtitle2: TextData? = null,
            @SerializedName("subtitle3") @Expose open var subtitle3: TextData? = null,
            @SerializedName("subtitle4") @Expose var subtitle4: TextData? = null,
            @SerializedName("subtitle5") @Expose var subtitle5: TextData? = null,
            @SerializedName("primary_image") @Expose var primaryImage: ImageData? = null,
            @SerializedName("left_image") @Expose var leftImageData: ImageData? = null,
            @SerializedName("button") @Expose var button: ButtonData? = null,
            @SerializedName("button_states") @Expose private val buttonStates: List<ButtonState>? = null,
            @SerializedName("right_title") @Expose var rightTitle: TextData? = null,
            @SerializedName("stepper") @Expose var stepper: StepperData? = null,
            @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
            @SerializedName("gradient") @Expose private var gradient: GradientColorData? = null,
            @SerializedName("click_action") @Expose override var clickAction: ActionItemData? = null,
            @SerializedName("horizontal_image_1") @Expose var horizontalImage1: ImageData? = null,
            @SerializedName("horizontal_image_2") @Expose var horizontalImage2: ImageData? = null,
            @SerializedName("icon") @Expose val icon: IconData? = null,
            @SerializedName("right_image") @Expose private val rightImage: ImageData? = null,
            @SerializedName("stepper_bottom_label") @Expose val stepperBottomLabel: TextData? = null,
            var items: List<TagData>? = null,
            override val secondaryClickActions: List<ActionItemData>? = null,
            override var spanLayoutConfig: SpanLayoutConfig? = null,
            open var layoutConfigData: LayoutConfigData = LayoutConfigData(),
            private var tag: Any? = null,
            private var count: Int = 0,
            var stringBuilder: StringBuilder? = null,
            var spanSize: Int = 0,
            var spanCount: Int = 0) : InteractiveBaseSnippetData (),
            RecyclerItemData, SpanSizeProvider, StepperProvider, BackgroundColorProvider, DataProvider, ActionDataProvider{


    // Returns the same object as the public stepper property, so assigning stepper changes what
    // this returns. It is null when neither JSON nor code supplied one.
    fun getStepperData(): StepperData? {
        return stepper
    }



    // Backs the interface property with the private gradient field, so a caller's write replaces
    // the value parsed from the "gradient" key.
    override var gradientColorData: GradientColorData?
        get() = gradient
        set(value) {
            gradient = value
        }

    // These three are read-only views of private vars, so outside code can read title, subtitle
    // and subtitle2 but not reassign them.
    override val titleData: TextData? get() = title

    override val subtitleData: TextData? get() = subtitle

    override val subtitle2Data: TextData? get() = subtitle2


    // count is private and has no setter here, so this keeps returning the value passed to the
    // constructor, 0 by default.
    fun getCount(): Int {
        return count
    }
}
