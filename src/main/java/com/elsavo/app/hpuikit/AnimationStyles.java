package com.elsavo.app.hpuikit;

import com.evdara.app.R;

/**
 * Window animation styles of the kit's popups, and the theme of its retry dialog.
 */
public final class AnimationStyles {
    public static final int BOTTOM_SLIDE = R.style.BottomPopupAnimation;
    public static final int BOTTOM_TO_TOP_DEFAULT = R.style.BottomPopupAnimation;
    public static final int FADE = R.style.PopupAnimation;
    public static final int dialogAnimation = R.style.BottomPopupAnimation;
    public static final int fade = R.style.PopupAnimation;
    public static final int popupAnimation = R.style.PopupAnimation;
    public static final int retryDialog = R.style.HPRetryDialog;
}
