package app.resources;

import com.evdara.app.R;

/**
 * Fonts of the order reason chips: a selected reason in the semibold face, the others regular.
 */
public final class FontIds {
    public static final int selected = R.font.atomic_semibold;
    public static final int unselected = R.font.atomic_regular;
}
