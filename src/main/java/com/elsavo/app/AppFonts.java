package com.elsavo.app;

/** The fonts that the catalog's widgets name through AppFonts. */
public final class AppFonts {
    public static final int defaultHeadingFont = R.font.atomic_bold;
    public static final int fontBold = R.font.atomic_bold;
    public static final int fontRegular = R.font.atomic_regular;

    private AppFonts() {
    }
}
