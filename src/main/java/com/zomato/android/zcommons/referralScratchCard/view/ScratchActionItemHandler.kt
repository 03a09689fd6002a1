package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.android.zcommons.utils.ui.InteractionSourceConfig

/**
 * A null sourceIdentifier or activity throws NullPointerException while this is constructed.
 */
class ScratchActionItemHandler(activity: DetailedScratchCardActivity?, sourceIdentifier: String?) :
    InteractionSourceConfig(sourceIdentifier!!, activity!!, "key_interaction_source_scratch_card")
