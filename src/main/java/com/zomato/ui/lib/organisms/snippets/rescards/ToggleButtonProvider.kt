package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Data of a res card that carries toggle buttons.
 * No caller reads a member through this type; each snippet keeps its own members.
 */
interface ToggleButtonProvider
