/*
 * Holds style resource ids under the names the code uses for dialogs, bottom sheets, popups, the
 * date picker and the app theme. The private constructor leaves only the static constants.
 */
package com.elsavo.app;

/** The styles that the code names through ThemeIds. */
public final class ThemeIds {
    public static final int dialogTheme = R.style.dialogTheme;
    public static final int appTheme = R.style.AppTheme;
    public static final int popupAnimation = R.style.PopupAnimation;
    public static final int fullScreenDialogStyle = R.style.FullScreenDialog;
    public static final int dialogWindowAnimation = R.style.DialogAnimation;
    /**
     * Shares R.style.DialogAnimation with dialogWindowAnimation, so changing that style changes
     * both.
     */
    public static final int dialogSlideAnimation = R.style.DialogAnimation;
    public static final int bottomSheetDialogTheme = R.style.AppThemeBottomSheetDialogTheme;
    public static final int bottomSheetTheme = R.style.bottom_sheet_theme;
    public static final int universalBottomSheetTheme = R.style.AppThemeBottomSheetDialogTheme;

    /**
     * A third name for AppThemeBottomSheetDialogTheme, alongside bottomSheetDialogTheme and
     * universalBottomSheetTheme.
     */
    public static final int BOTTOM_SHEET = R.style.AppThemeBottomSheetDialogTheme;
    public static final int datePickerTheme = R.style.DatePickerTheme;

    private ThemeIds() {
    }
}
