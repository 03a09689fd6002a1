/*
 * Showcase-named subtype of VideoSelectiveControlsType1Data adding no members.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data

class VideoShowcaseData : VideoSelectiveControlsType1Data()
