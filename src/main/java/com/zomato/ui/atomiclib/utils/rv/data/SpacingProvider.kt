package com.zomato.ui.atomiclib.utils.rv.data

/**
 * An item that carries its own spacing; null leaves the decoration's default.
 */
interface SpacingProvider {
    val spacingConfiguration: SpacingConfiguration?
}
