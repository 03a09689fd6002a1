package com.zomato.ui.atomiclib.data.text

import java.io.Serializable

/**
 * Display settings that a caller may attach to a title's text; it carries no fields yet.
 */
open class TextDisplayData : Serializable
