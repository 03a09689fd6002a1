/*
 * Gathers the media kit's view ids as public constants, so other code can find views by these
 * names. Each field copies the R.id value of the same name, keeping that name's mix of camel case
 * and snake case.
 */
package com.zomato.android.zmediakit;

/**
 * View ids of the media kit (R.id).
 */
public final class IdRes {
    /**
     * Most of these ids belong to controls and containers that are looked up with findViewById. A
     * field here holds only the integer id and never a view, so it stays valid across every
     * inflation of a layout that uses that id.
     */
    public static final int backButton = com.zomato.android.zmediakit.R.id.backButton;
    public static final int bottom_sheet_container = com.zomato.android.zmediakit.R.id.bottom_sheet_container;
    public static final int captureButton = com.zomato.android.zmediakit.R.id.captureButton;
    public static final int close_button = com.zomato.android.zmediakit.R.id.close_button;
    public static final int containerFrame = com.zomato.android.zmediakit.R.id.containerFrame;
    public static final int doneButton = com.zomato.android.zmediakit.R.id.doneButton;
    public static final int flashButton = com.zomato.android.zmediakit.R.id.flashButton;
    public static final int focusView = com.zomato.android.zmediakit.R.id.focusView;
    public static final int fragmentContainer = com.zomato.android.zmediakit.R.id.fragmentContainer;
    public static final int media_container = com.zomato.android.zmediakit.R.id.media_container;
    public static final int modeSwitcher = com.zomato.android.zmediakit.R.id.modeSwitcher;
    public static final int overlayView = com.zomato.android.zmediakit.R.id.overlayView;
    public static final int photoModeButton = com.zomato.android.zmediakit.R.id.photoModeButton;
    /**
     * previewView and overlayView are separate ids, so one layout can stack an overlay above the
     * preview while each is still looked up by its own id.
     */
    public static final int previewView = com.zomato.android.zmediakit.R.id.previewView;
    public static final int progressBar = com.zomato.android.zmediakit.R.id.progressBar;
    public static final int recyclerView = com.zomato.android.zmediakit.R.id.recyclerView;
    public static final int timerText = com.zomato.android.zmediakit.R.id.timerText;
    public static final int videoModeButton = com.zomato.android.zmediakit.R.id.videoModeButton;

    /**
     * The constructor is private, so the class is only ever used as a holder of constants and
     * never instantiated.
     */
    private IdRes() {
    }
}
