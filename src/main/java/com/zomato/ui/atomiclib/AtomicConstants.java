package com.zomato.ui.atomiclib;

/**
 * The UI library's dimension resources that layouts and data use as defaults.
 */
public final class AtomicConstants {
    public static final int DEFAULT_SPACING = R.dimen.atomic_default_spacing;

    private AtomicConstants() {
    }
}
