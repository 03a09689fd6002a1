package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks a restaurant card's data whose taps the card's interaction handler takes.
 */
interface ResCardInteractionMarker
