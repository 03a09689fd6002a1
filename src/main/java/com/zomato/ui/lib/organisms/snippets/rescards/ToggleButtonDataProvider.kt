package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Data of a snippet that carries a toggle button (bookmark and the like).
 * No caller reads a member through this type; each snippet keeps its own members.
 */
interface ToggleButtonDataProvider
