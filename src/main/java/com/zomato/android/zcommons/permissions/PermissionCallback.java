package com.zomato.android.zcommons.permissions;

/**
 * What the user did with a permission dialog of PermissionDialogHelper. Each answer is optional.
 */
public interface PermissionCallback {

    default void onRetryClicked() {
    }

    default void onDismissClicked() {
    }

    default void onSettingsOpened() {
    }

    default void onSettingsDialogCancelled() {
    }

    default void onPermissionDenied() {
    }
}
