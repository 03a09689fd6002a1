package com.zomato.ui.atomiclib;

/**
 * The UI library's default colour resources.
 */
public final class AtomDefaults {
    public static final int defaultBackgroundRes = R.color.atomic_default_background;

    private AtomDefaults() {
    }
}
