package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Data of a snippet that carries its spacing configuration.
 * No caller reads a member through this type; each snippet keeps its own members.
 */
interface SpacingConfigurationProvider
