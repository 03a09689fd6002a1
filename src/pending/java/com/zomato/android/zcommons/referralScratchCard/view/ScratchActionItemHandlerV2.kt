package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.android.zcommons.utils.ui.InteractionSourceConfig

/**
 * A null sourceIdentifier throws NullPointerException while this is constructed.
 */
class ScratchActionItemHandlerV2(
    activity: DetailedScratchCardActivityV2?,
    sourceIdentifier: String?
) : InteractionSourceConfig(sourceIdentifier!!, activity)
