package com.zomato.ui.lib.organisms.snippets.helper.border

import java.io.Serializable

/**
 * The margins a snippet's border keeps; a snippet carries it for its list's border decoration.
 */
class BorderMarginConfiguration : Serializable
