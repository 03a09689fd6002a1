package app.resources;

/**
 * Resource ids.
 */
public final class ViewIds {
    /**
     * Compile-time constants: callers inline these values, so changing one requires recompiling
     * them.
     */
    public static final int FIRST_VIEW_ID = 0x7f0a0002;

    public static final int SECOND_VIEW_ID = 0x7f0a0014;
}
