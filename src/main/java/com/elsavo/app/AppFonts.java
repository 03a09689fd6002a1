package com.elsavo.app;

/** The fonts that the catalog's widgets name through AppFonts. */
public final class AppFonts {
    public static final int defaultHeadingFont = R.font.atomic_bold;

    private AppFonts() {
    }
}
