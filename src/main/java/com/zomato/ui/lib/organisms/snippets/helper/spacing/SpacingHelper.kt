package com.zomato.ui.lib.organisms.snippets.helper.spacing

import com.zomato.ui.lib.organisms.snippets.helper.border.BorderMarginConfiguration

/**
 * Data whose snippet's margins follow its border, as the spacing helpers set them.
 */
interface SpacingHelper {
    var borderMarginConfiguration: BorderMarginConfiguration?
}
