package com.zomato.ui.lib.organisms.snippets.imagetext.type2;

/**
 * Empty final class with no members; it cannot be subclassed.
 */
public final class ImageTextType2Primary {
}
