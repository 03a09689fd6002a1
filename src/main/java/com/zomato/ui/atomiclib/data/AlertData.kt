/*
 * Describes one alert as a flat set of mutable, nullable fields that Gson fills from JSON keys. It
 * extends BaseTrackingData, so the alert also carries that class's tracking fields. The content
 * slots are images, a header, a title, a message, up to four subtitles, a tag and an icon. The
 * button slots hold positive, negative, neutral and dismiss actions. Nested types add grouped
 * blocks: AlertDataContainerData for item lists and AlertBottomContainer for a footer. Every
 * property is nullable, so readers must treat null as absent.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The class is open so subclasses can add payload fields. It is Serializable so whole instances
 * can be written with java.io serialization.
 */
open class AlertData : BaseTrackingData(), Serializable {

    /**
     * The Kotlin name differs from the JSON key id. Search by the key when matching server
     * payloads.
     */
    @Expose
    @SerializedName("id")
    var alertId: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("image")
    var image: ImageData? = null

    @Expose
    @SerializedName("full_image")
    var fullImage: ImageData? = null

    @Expose
    @SerializedName("full_bg_image")
    var fullBgImage: ImageData? = null

    @Expose
    @SerializedName("header")
    var header: TextData? = null

    @Expose
    @SerializedName("title")
    var title: TextData? = null

    @Expose
    @SerializedName("message")
    var message: TextData? = null

    @Expose
    @SerializedName("tag")
    var tagData: TagData? = null

    @Expose
    @SerializedName("is_blocking")
    var isBlocking: Boolean? = null

    @Expose
    @SerializedName("alignment")
    var alignment: String? = null

    @Expose
    @SerializedName("bg_image")
    var bgImage: ImageData? = null

    @Expose
    @SerializedName("subtitle1")
    var subtitle1: TextData? = null

    @Expose
    @SerializedName("subtitle2")
    var subtitle2: TextData? = null

    @Expose
    @SerializedName("positive_action")
    var positiveAction: ButtonData? = null

    @Expose
    @SerializedName("negative_action")
    var negativeAction: ButtonData? = null

    @Expose
    @SerializedName("neutral_action")
    var neutralAction: ButtonData? = null

    @Expose
    @SerializedName("overlay_animation")
    var overlayAnimation: AnimationData? = null

    @Expose
    @SerializedName("taps_to_dismiss")
    var tapsToDismiss: Int? = null

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null

    @Expose
    @SerializedName("dim_amount")
    var dimAmount: Float? = null

    /**
     * The property name reverses the JSON key left_message_image.
     */
    @Expose
    @SerializedName("left_message_image")
    var messageLeftImage: ImageData? = null

    @Expose
    @SerializedName("container_data")
    var containerData: AlertDataContainerData? = null

    @Expose
    @SerializedName("dismiss_alert_action")
    var dismissAlertAction: ButtonData? = null

    /**
     * The Kotlin name differs from the JSON key should_dismiss_on_tap.
     */
    @Expose
    @SerializedName("should_dismiss_on_tap")
    var cancellableOnOutsideTouch: Boolean? = null

    @Expose
    @SerializedName("icon")
    var icon: IconData? = null

    @Expose
    @SerializedName("bottom_container")
    var bottomContainer: AlertBottomContainer? = null

    @Expose
    @SerializedName("subtitle3")
    var subtitle3: TextData? = null

    /**
     * These hide flags are separate from the separatorNVisibility flags below and default to null
     * rather than true. This class does not reconcile the two sets.
     */
    @Expose
    @SerializedName("hide_separator1")
    var hideSeparator1: Boolean? = null

    @Expose
    @SerializedName("hide_separator2")
    var hideSeparator2: Boolean? = null

    @Expose
    @SerializedName("hide_separator3")
    var hideSeparator3: Boolean? = null

    /**
     * Only separator 1 has color fields. It has a solid color here and a gradient in the next
     * field, and this class does not choose between them.
     */
    @Expose
    @SerializedName("separator1_color")
    var separator1ColorData: ColorData? = null

    @Expose
    @SerializedName("separator1_gradient_color")
    var separator1GradientColorData: GradientColorData? = null

    /**
     * The Kotlin name differs from the JSON key should_show_overlay_dismiss_button.
     */
    @Expose
    @SerializedName("should_show_overlay_dismiss_button")
    var shouldShowCrossButton: Boolean? = null

    /**
     * This defaults to true. The class has a no-arg constructor, so the default survives when the
     * JSON omits the key. An explicit JSON null still overwrites it with null.
     */
    @Expose
    @SerializedName("separator1_visibility")
    var separator1Visibility: Boolean? = true

    @Expose
    @SerializedName("separator2_visibility")
    var separator2Visibility: Boolean? = true

    @Expose
    @SerializedName("separator3_visibility")
    var separator3Visibility: Boolean? = true

    @Expose
    @SerializedName("subtitle4")
    var subtitle4: TextData? = null

    @Expose
    @SerializedName("auto_dismiss_data")
    var autoDismissData: AutoDismissData? = null
}
