package com.zomato.ui.lib.organisms.snippets.accordion.type1

/** The rebind payload of an accordion row whose expanded state changed. */
data class AccordionExpandPayload(val isExpanded: Boolean?)
