package com.elsavo.app;

/** The fonts that the catalog's widgets name through AppFonts. */
public final class AppFonts {
    public static final int defaultHeadingFont = R.font.atomic_bold;
    /** The account screens' verified and unverified document states. */
    public static final int verifiedFont = R.font.atomic_semibold;
    public static final int unverifiedFont = R.font.atomic_regular;
    public static final int verifiedStatus = R.font.atomic_semibold;
    public static final int unverifiedStatus = R.font.atomic_regular;
    public static final int fontBold = R.font.atomic_bold;
    public static final int fontRegular = R.font.atomic_regular;

    private AppFonts() {
    }
}
