package com.zomato.android.zcommons.tabbed.location

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData

/**
 * What a location screen's live data hands its toolbar: the location, its title and subtitle, the
 * icons at each end, the header image and the tag shown while GPS is off.
 */
data class LocationViewData(
    val leftIcon: IconData? = null,
    val locationName: String? = null,
    val locationSubtext: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val voiceOverData: AccessibilityVoiceOverData? = null,
    val firstActionIcon: IconData? = null,
    val secondActionIcon: IconData? = null,
    val underlineVisible: Boolean = false,
    val headerImage: HeaderImage? = null,
    val gpsOffTag: TagData? = null
) {
    /** The image over the toolbar, with what a screen reader says for it and what a tap does. */
    data class HeaderImage(
        val url: String? = null,
        val contentDescription: AccessibilityVoiceOverData? = null,
        val clickAction: ActionItemData? = null,
        val overlayAnimation: AnimationData? = null
    )
}
