package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60View

/**
 * What a commons kit screen hands to its snippets: the screen's activity, the source it is shown
 * for and the key its interactions are reported under.
 */
open class BaseSnippetInteractionHandler(
    val sourceIdentifier: String?,
    val activity: FragmentActivity,
    val interactionSource: String
) : V2ImageTextSnippetType60View.V2ImageTextSnippetType60Config, AccordionSnippetType5View.Listener
