package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/**
 * Where a carousel gallery draws its page indicator: the gallery's own IndicatorPosition.
 */
typealias CarouselPosition = IndicatorPosition
