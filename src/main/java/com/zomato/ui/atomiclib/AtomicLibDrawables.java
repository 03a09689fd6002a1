package com.zomato.ui.atomiclib;

/**
 * The UI library's font and drawable resources.
 */
public final class AtomicLibDrawables {
    public static final int ATOM_LIB_MONTSERRAT_SEMI_BOLD = R.font.atomic_semibold;

    private AtomicLibDrawables() {
    }
}
