package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks a card's data that the aero bar may show.
 */
interface AeroBarItem
