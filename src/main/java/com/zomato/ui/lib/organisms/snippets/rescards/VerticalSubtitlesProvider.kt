/*
 * Lets implementers expose an optional list of vertical subtitle entries; null means none.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

interface VerticalSubtitlesProvider {
    val verticalSubtitles: List<VerticalSubtitleListingData>?
}
