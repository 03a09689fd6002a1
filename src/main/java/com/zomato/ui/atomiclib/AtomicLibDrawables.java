/*
 * Font resource ids for the library's text, loaded with ResourcesCompat.getFont;
 * ATOM_LIB_MONTSERRAT_SEMI_BOLD and semibold point to the same font.
 */
package com.zomato.ui.atomiclib;

/**
 * The UI library's font and drawable resources.
 */
public final class AtomicLibDrawables {
    public static final int ATOM_LIB_MONTSERRAT_SEMI_BOLD = R.font.atomic_semibold;
    public static final int bold = R.font.atomic_bold;
    public static final int iconFont = R.font.atomic_icon_font;
    public static final int regular = R.font.atomic_regular;
    public static final int semibold = R.font.atomic_semibold;
    public static final int wasabiIcon = R.font.atomic_wasabi_icon;

    private AtomicLibDrawables() {
    }
}
