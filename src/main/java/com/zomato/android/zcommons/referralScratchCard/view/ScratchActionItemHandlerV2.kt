package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.android.zcommons.utils.ui.InteractionSourceConfig

/**
 * A null sourceIdentifier or activity throws NullPointerException while this is constructed.
 */
class ScratchActionItemHandlerV2(
    activity: DetailedScratchCardActivityV2?,
    sourceIdentifier: String?
) : InteractionSourceConfig(sourceIdentifier!!, activity!!, "key_interaction_source_scratch_card")
