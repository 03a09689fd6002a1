package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Data that a res card view reads its content from.
 * No caller reads a member through this type; each snippet keeps its own members.
 */
interface RescardDataProvider
