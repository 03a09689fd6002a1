package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import java.io.Serializable

/**
 * An image drawn with a progress ring around it.
 */
class ProgressiveImageView {
    /**
     * How the view draws one image; the image data carries it.
     */
    class ViewConfig : Serializable
}
