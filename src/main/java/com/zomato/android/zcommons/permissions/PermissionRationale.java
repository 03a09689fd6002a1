/*
 * Works out once, in the constructor, what a permission rationale dialog shows, and the getters
 * only return those stored values. The blocked flag comes from asking the activity about each
 * permission in turn, and the title is one fixed string. The message comes from Analytics when the
 * first permission maps to a known type, and from a generic string otherwise.
 */
package com.zomato.android.zcommons.permissions;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.zomato.android.zcommons.R;
import com.zomato.kits.zcommonscore.Analytics;
import com.zomato.kits.zcommonscore.init.KitInitializer;

/**
 * The permissions that were refused, with the dialog's text and button colour. They are blocked
 * when the system no longer shows its own request for one of them (the user chose not to be asked
 * again).
 */
public class PermissionRationale {

    private final String[] permissions;
    private final int buttonColor;
    private final boolean blocked;
    private final String title;
    private final String message;

    public PermissionRationale(String[] permissions, int buttonColor, Activity activity) {
        this.permissions = permissions;
        this.buttonColor = buttonColor;
        boolean anyBlocked = false;
        for (String permission : permissions) {
            // The OR keeps a true once it is set, so one permission without a rationale blocks the
            // whole set: CAMERA with a rationale and RECORD_AUDIO without one gives true. An empty
            // array gives false.
            anyBlocked |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        this.blocked = anyBlocked;
        this.title = activity.getString(R.string.permission_rationale_title);
        // Only the first permission picks the message; an empty array, or a first permission with
        // no matching type, falls back to the generic text.
        KitInitializer.PermissionType type = permissions.length > 0 ? typeOf(permissions[0]) : null;
        this.message = type != null ? Analytics.getPermissionMessage(type)
            : activity.getString(R.string.permission_rationale_message);
    }

    public PermissionRationale(String permission, int buttonColor, Activity activity) {
        this(new String[] { permission }, buttonColor, activity);
    }

    /**
     * Maps the four permissions that have a matching type; any other string gives null.
     */
    private static KitInitializer.PermissionType typeOf(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return KitInitializer.PermissionType.CAMERA;
            case Manifest.permission.RECORD_AUDIO:
                return KitInitializer.PermissionType.MICROPHONE;
            case Manifest.permission.CALL_PHONE:
                return KitInitializer.PermissionType.PHONE;
            case Manifest.permission.READ_CONTACTS:
                return KitInitializer.PermissionType.READ_CONTACTS;
            default:
                return null;
        }
    }

    /**
     * Returns the constructor's array itself.
     */
    public String[] getPermissions() {
        return permissions;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
