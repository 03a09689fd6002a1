package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.response.BannerData3
import com.zomato.chatsdk.chatcorekit.network.response.TimerData
import com.zomato.chatsdk.chatuikit.data.TopInfoBannerData
import com.zomato.chatsdk.chatuikit.molecules.data.CircularTimerData

/** The call-back session's top banner and countdown as their views show them. */
object CallbackCurator {

    fun curateTopInfoBanner(data: BannerData3): TopInfoBannerData =
        TopInfoBannerData(message = data.title, image = data.image, icon = data.icon, bgColor = data.bgColor)

    /** No countdown without its whole and remaining time (a remaining time over the whole is cut to it). */
    fun curateTimerData(data: TimerData): CircularTimerData? {
        val total = data.totalTime?.takeIf { it > 0 } ?: return null
        val remaining = data.remainingTime ?: return null
        return CircularTimerData(
            totalTime = total,
            remainingTime = remaining.coerceIn(0, total),
            targetTime = data.targetTime,
            title = data.title,
            timerTextData = data.timerText,
            trackColor = data.trackColor,
            indicatorColor = data.indicatorColor,
            bgColor = data.bgColor,
            finishedTrackColor = data.finishedTrackColor,
            finishedBgColor = data.finishedBgColor
        )
    }
}
