/*
 * Shows follow-up dialogs after a runtime permission request was denied, and reports the user's
 * choice through an optional PermissionCallback. The two public entry points differ only in how a
 * retry re-requests: one uses ActivityCompat with a request code, the other an
 * ActivityResultLauncher. PermissionRationale drives the choice. When it is not blocked, a
 * non-cancelable retry/cancel dialog appears. When it is blocked and the denial is permanent, a
 * dialog offers the app's system settings page. Button colors come from the rationale's button
 * color, falling back to the theme's button color when that is 0.
 */
package com.zomato.android.zcommons.permissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.zomato.kits.zcommonscore.Analytics;
import com.zomato.kits.zcommonscore.CommonsStrings;
import com.zomato.sushilib.SushiAttrs;
import com.zomato.sushilib.utils.theme.ThemeColors;
import com.zomato.ui.atomiclib.snippets.dialog.ActionDialog;

public class PermissionDialogHelper {

    /**
     * theme acts as a color override: 0 means use the resolved SushiAttrs.buttonColor, and any
     * other value is used as is for both buttons. For example, theme 0 with a resolved color C
     * gives C on retry and cancel.
     */
    private static ActionDialog.Builder buildPermissionDialog(@NonNull Activity activity, @NonNull PermissionRationale rationale, int theme) {
        int color = ThemeColors.resolveColor(activity, SushiAttrs.buttonColor);
        int finalColor = (theme != 0) ? theme : color;

        return (ActionDialog.Builder) new ActionDialog.Builder(activity)
            .setTitleText(rationale.getTitle())
            .setMessage(rationale.getMessage())
            .setPositiveAction(CommonsStrings.retry, finalColor)
            .setNegativeAction(CommonsStrings.cancel, finalColor);
    }

    /**
     * Retry dismisses the dialog first, then re-requests rationale.getPermissions() with
     * requestCode so the result returns to the activity's onRequestPermissionsResult, and then
     * fires onRetryClicked. Cancel only reports onDismissClicked.
     */
    private static void showRationaleDialog(
        @NonNull Activity activity,
        @NonNull PermissionRationale rationale,
        int requestCode,
        @Nullable PermissionCallback callback,
        int theme) {

        int color = theme;
        // setCancelable(false) is applied to the dialog that show() returns, so back presses and
        // outside touches cannot close it and the user must pick a button.
        buildPermissionDialog(activity, rationale, color)
            .setClickListener(new ActionDialog.ClickListener() {
                @Override
                public void onPositiveClick(ActionDialog dialog) {
                    dialog.dismiss();
                    ActivityCompat.requestPermissions(activity, rationale.getPermissions(), requestCode);
                    if (callback != null) callback.onRetryClicked();
                }

                @Override
                public void onNegativeClick(ActionDialog dialog) {
                    dialog.dismiss();
                    if (callback != null) callback.onDismissClicked();
                }
            })
            .show()
            .setCancelable(false);
    }

    /**
     * Same dialog as showRationaleDialog, but retry calls launcher.launch. The result therefore
     * goes to the launcher's registered callback instead of onRequestPermissionsResult.
     */
    private static void showRationaleDialogWithLauncher(
        @NonNull Activity activity,
        @NonNull PermissionRationale rationale,
        @NonNull ActivityResultLauncher<String[]> launcher,
        @Nullable PermissionCallback callback,
        int theme) {

        int color = theme;
        buildPermissionDialog(activity, rationale, color)
            .setClickListener(new ActionDialog.ClickListener() {
                @Override
                public void onPositiveClick(ActionDialog dialog) {
                    dialog.dismiss();
                    launcher.launch(rationale.getPermissions());
                    if (callback != null) callback.onRetryClicked();
                }

                @Override
                public void onNegativeClick(ActionDialog dialog) {
                    dialog.dismiss();
                    if (callback != null) callback.onDismissClicked();
                }
            })
            .show()
            .setCancelable(false);
    }

    /**
     * The positive action opens this app's details page in system settings, addressed by a package
     * URI built from the activity's package name, then reports onSettingsOpened. The negative
     * action does nothing, and cancelling the dialog reports onSettingsDialogCancelled.
     */
    private static void showSettingsDialog(@NonNull Activity activity, @Nullable PermissionCallback callback, int theme) {
        int color = ThemeColors.resolveColor(activity, SushiAttrs.buttonColor);
        int finalColor = (theme != 0) ? theme : color;

        new ActionDialog.Builder(activity)
            .setMessage(Analytics.getSettingsMessage())
            .setPositiveAction(CommonsStrings.settings, finalColor)
            .setClickListener(new ActionDialog.ClickListener() {
                @Override
                public void onPositiveClick(ActionDialog dialog) {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    if (callback != null) callback.onSettingsOpened();
                }

                @Override
                public void onNegativeClick(ActionDialog dialog) {
                    // No-op
                }
            })
            .setCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (callback != null) callback.onSettingsDialogCancelled();
                }
            })
            .show();
    }

    // ---------- PUBLIC HELPERS ----------

    /**
     * Handle permission result using ActivityCompat (requestCode-based).
     */
    public static void handlePermissionResult(
        @NonNull PermissionRationale rationale,
        @NonNull Activity activity,
        int requestCode,
        boolean isPermanentlyDenied,
        @Nullable PermissionCallback callback) {

        // Blocked and permanently denied shows the settings dialog. Blocked but not permanent only
        // calls onPermissionDenied. Not blocked always shows the retry dialog, whatever
        // isPermanentlyDenied says.
        if (rationale.isBlocked()) {
            if (isPermanentlyDenied) {
                showSettingsDialog(activity, callback, rationale.getButtonColor());
            } else if (callback != null) {
                callback.onPermissionDenied();
            }
        } else {
            showRationaleDialog(activity, rationale, requestCode, callback, rationale.getButtonColor());
        }
    }

    /**
     * Handle permission result using Activity Result API (ActivityResultLauncher).
     */
    public static void handlePermissionResultWithLauncher(
        @NonNull PermissionRationale rationale,
        @NonNull Activity activity,
        @NonNull ActivityResultLauncher<String[]> launcher,
        boolean isPermanentlyDenied,
        @Nullable PermissionCallback callback) {

        // Same decision as handlePermissionResult; only the retry path differs, because it
        // re-requests through the launcher.
        if (rationale.isBlocked()) {
            if (isPermanentlyDenied) {
                showSettingsDialog(activity, callback, rationale.getButtonColor());
            } else if (callback != null) {
                callback.onPermissionDenied();
            }
        } else {
            showRationaleDialogWithLauncher(activity, rationale, launcher, callback, rationale.getButtonColor());
        }
    }
}
