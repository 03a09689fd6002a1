package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2;

/**
 * Empty final class with no members; it cannot be subclassed.
 */
public final class ImageTextV3Type2Footer {
}
