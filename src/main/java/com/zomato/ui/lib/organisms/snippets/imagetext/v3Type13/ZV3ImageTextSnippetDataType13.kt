/*
 * Turns a V3ImageTextSnippetDataType13 network model into UI data for one list row. create builds
 * the row field by field and runs extractAndSaveBaseTrackingData on the result. fromNetworkData
 * wraps create, passing null tracking, and then attaches a timer. The built object keeps expanded,
 * timerData and bgColor mutable, so they can change after mapping while the other fields stay
 * fixed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.TimerData

/**
 * Every property is nullable and defaults to null, except expanded, which defaults to false.
 * borderColor and trackingData are open, so subclasses may override them. bgColor is a var because
 * it overrides the property from BackgroundColorable.
 */
open class ZV3ImageTextSnippetDataType13(
    val imageData: ImageData? = null,
    val topContainer: ZTopContainer? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val accentImageData: ImageData? = null,
    val tagData: TagData? = null,
    val secondaryTagData: TagData? = null,
    val subtitle1Data: ZTextData? = null,
    val subtitle1IconData: IconData? = null,
    val subtitle2Data: ZTextData? = null,
    val extraTextData: ZTextData? = null,
    val footerTextData: ZTextData? = null,
    val dismissible: Boolean? = null,
    val primaryButtonData: ButtonData? = null,
    val secondaryButtonData: ButtonData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    val bgGradient: GradientColorData? = null,
    open val borderColor: ColorData? = null,
    val maxLines: Int? = null,
    open val trackingData: TrackingData? = null,
    var expanded: Boolean? = false,
    var timerData: TimerData? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, BackgroundColorable {

    /**
     * The companion is named FACTORY, so callers can reach these builders through either the class
     * name or FACTORY.
     */
    companion object FACTORY {

        // The list builds the row with the timer that it started for the snippet, if any.
        fun fromNetworkData(
            networkData: V3ImageTextSnippetDataType13,
            timerData: TimerData?
        ): ZV3ImageTextSnippetDataType13 = create(networkData, null).apply {
            // create never sets timerData, so the field is null until this line assigns the
            // caller's value. This timer is separate from topContainer.timer, which still comes
            // from the network model. Because fromNetworkData passes null to create, rows built
            // here have a null trackingData.
            this.timerData = timerData
        }

        // Maps the network model to UI data, applying the default text types and colors.
        fun create(
            networkData: V3ImageTextSnippetDataType13,
            trackingData: TrackingData?
        ): ZV3ImageTextSnippetDataType13 {
            // A ZTopContainer is always built, even when networkData.topContainer is null; its
            // title, subtitle and timer then receive null inputs. Several fields change names on
            // the way in: image1 becomes accentImageData, bottomTagData becomes secondaryTagData,
            // and rightTitle1Data, rightTitle2Data and rightTitle3Data become subtitle2Data,
            // extraTextData and footerTextData. shouldHideRightSubtitle1 becomes dismissible.
            // maxLines is always null, and expanded keeps its default of false.
            return ZV3ImageTextSnippetDataType13(
                imageData = networkData.imageData,
                topContainer = ZTopContainer(
                    title = ZTextData.create(
                        47,
                        networkData.topContainer?.titleData,
                        textColorRes = ColorResources.colorTitle
                    ),
                    subtitle = ZTextData.create(
                        14,
                        networkData.topContainer?.subtitleData,
                        textColorRes = ColorResources.colorTopSubtitle
                    ),
                    timer = networkData.topContainer?.timer
                ),
                titleData = ZTextData.create(
                    44,
                    networkData.titleData,
                    textColorRes = ColorResources.colorTitle
                ),
                subtitleData = ZTextData.create(
                    12,
                    networkData.subtitleData,
                    textColorRes = ColorResources.colorSubtitle
                ),
                accentImageData = networkData.image1,
                tagData = networkData.tagData,
                secondaryTagData = networkData.bottomTagData,
                subtitle1Data = ZTextData.create(
                    13,
                    networkData.subtitle1Data,
                    textColorRes = ColorResources.colorSubtitle1
                ),
                subtitle1IconData = networkData.subtitle1IconData,
                subtitle2Data = ZTextData.create(
                    44,
                    networkData.rightTitle1Data,
                    textColorRes = ColorResources.colorTitle
                ),
                extraTextData = ZTextData.create(
                    13,
                    networkData.rightTitle2Data,
                    textColorRes = ColorResources.colorSubtitle
                ),
                footerTextData = ZTextData.create(
                    11,
                    networkData.rightTitle3Data,
                    textColorRes = ColorResources.colorFooter
                ),
                dismissible = networkData.shouldHideRightSubtitle1,
                primaryButtonData = networkData.button,
                secondaryButtonData = networkData.button2,
                clickAction = networkData.clickAction,
                secondaryClickActions = networkData.secondaryClickActions,
                bgColor = networkData.bgColor,
                bgGradient = networkData.bgGradient,
                borderColor = networkData.borderColor,
                maxLines = null,
                trackingData = trackingData,
            ).apply {
                // This call sits in apply so it acts on the fully built instance, after every
                // constructor field has been assigned. It reads its tracking input from
                // networkData rather than from the trackingData argument.
                extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
