/*
 * Exposes a read-only spacing configuration, which may be null.
 */
package com.zomato.ui.atomiclib.utils.rv.data

interface SpacingConfigurationHolder {
    val spacingConfiguration: SpacingConfiguration?
}
