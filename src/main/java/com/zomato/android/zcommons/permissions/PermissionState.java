package com.zomato.android.zcommons.permissions;

/**
 * How much of the device's media a screen may read: all of it, only what the user picked in the
 * system's partial-access dialog (Android 14 and later), or none.
 */
public enum PermissionState {
    GRANTED,
    PARTIAL,
    DENIED
}
