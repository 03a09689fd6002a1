/*
 * Holds the display content and settings for a custom UPI alert popup, together with tracking
 * state inherited from BaseTrackingData.
 */
package payments.zomato.upibind.upiui.customAlertPopup

import com.zomato.ui.atomiclib.data.AlertDataContainerData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Equality, hashCode and copy use only these constructor properties, not inherited tracking state;
 * copy is shallow, so a copy shares the same trackingHashMap, while each constructed instance gets
 * its own empty map.
 */
data class UpiCustomAlertPopupData(
    var title: TextData? = null,
    var subtitle: TextData? = null,
    var subtitle2: TextData? = null,
    var imageData: ZImageData? = null,
    var actionButton: ButtonData? = null,
    var defaultTitleFontType: Int? = 38,
    var autoDismissTime: Int = 0,
    var overlayConfettiAnimation: AnimationData? = null,
    val shouldAddCustomSubtitlePadding: Boolean? = false,
    var showingPopupId: String? = null,
    val offerUnlockPopupType: String? = null,
    val popupPriority: Int? = null,
    var header: TextData? = null,
    val trackingHashMap: HashMap<String, String> = HashMap(),
    var containerData: AlertDataContainerData? = null
) : BaseTrackingData()
