/*
 * Maps the kit's animation and theme style names onto app style resources.
 */
package app.melneren;

import com.evdara.app.R;

/**
 * Style resources of the kit's views.
 */
public final class AnimationStyles {
    /**
     * These four names all resolve to DialogAnimation, and both popup names below resolve to
     * popUpAnimation, so editing one style changes every alias of it.
     */
    public static final int WINDOW_ANIMATION = R.style.DialogAnimation;
    public static final int DIALOG_ANIMATION = R.style.DialogAnimation;
    public static final int dialog = R.style.DialogAnimation;
    public static final int dialogAnimation = R.style.DialogAnimation;
    public static final int popupAnimation = R.style.popUpAnimation;
    public static final int popUpAnimation = R.style.popUpAnimation;
    public static final int textInputLayoutTheme = R.style.HPTextInputLayoutTheme;
}
