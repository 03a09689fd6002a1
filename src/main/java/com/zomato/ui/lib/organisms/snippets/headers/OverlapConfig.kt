/*
 * Carries an optional overlap offset, null when unset.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import java.io.Serializable

data class OverlapConfig(val overlapOffset: Float? = null): Serializable
