package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import java.io.Serializable

/**
 * The v3 type 1 snippet's "bottom_container". Nothing in the tree reads a member of it, so it
 * carries none; the snippet's view does not show it.
 */
class V3ImageTextBottomContainer : Serializable
