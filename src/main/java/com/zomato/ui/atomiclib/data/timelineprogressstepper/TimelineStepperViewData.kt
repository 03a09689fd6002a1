package com.zomato.ui.atomiclib.data.timelineprogressstepper

/**
 * A server's TimelineStepperData with the sizes a screen sets for showing it: the icon size is
 * the steps' size; the line height, item spacing and animation flag are kept with it.
 */
class TimelineStepperViewData : TimelineStepperData() {
    var lineHeight: Int? = null
        private set
    var itemSpacing: Int? = null
        private set
    var shouldAnimate: Boolean = false
        private set

    fun setLineHeight(height: Int) {
        lineHeight = height
    }

    fun setIconSize(size: Int) {
        itemSize = size
    }

    fun setShouldAnimate(animate: Boolean) {
        shouldAnimate = animate
    }

    fun setItemSpacing(spacing: Int) {
        itemSpacing = spacing
    }

    companion object {
        fun from(data: TimelineStepperData): TimelineStepperViewData = TimelineStepperViewData().apply {
            steps = data.steps
            connectingLinks = data.connectingLinks
            progressStepCount = data.progressStepCount
            itemSize = data.itemSize
            fixedSpacing = data.fixedSpacing
            isLeftMarginEnabled = data.isLeftMarginEnabled
            leftMargin = data.leftMargin
            animationDuration = data.animationDuration
            animationDelay = data.animationDelay
        }
    }
}
