package com.zomato.ui.atomiclib.utils.rv.data;

/**
 * Spacing in pixels around one list item, read by the spacing decorations. An implementer gives
 * only the sides it sets; the others are 0.
 */
public interface SpacingConfiguration {
    default int getLeftSpacing() {
        return 0;
    }

    default int getTopSpacing() {
        return 0;
    }

    default int getRightSpacing() {
        return 0;
    }

    default int getBottomSpacing() {
        return 0;
    }
}
