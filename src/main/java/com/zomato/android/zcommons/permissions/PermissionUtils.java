package com.zomato.android.zcommons.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.Map;

/**
 * The media read permissions a picker needs for each media type, and the state the device gives
 * them.
 */
public class PermissionUtils {

    /** Android 14's permission for the photos and videos the user picked for the app. */
    private static final String VISUAL_USER_SELECTED = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";

    /**
     * The permissions to ask for: READ_MEDIA_IMAGES and/or READ_MEDIA_VIDEO from Android 13 (with
     * partial access from Android 14), READ_EXTERNAL_STORAGE before.
     */
    public static String[] getPermissions(PermissionMediaType mediaType) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        String[] media;
        switch (mediaType) {
            case VIDEOS:
                media = new String[]{Manifest.permission.READ_MEDIA_VIDEO};
                break;
            case IMAGES_AND_VIDEOS:
                media = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                break;
            default:
                media = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return media;
        }
        String[] withPartial = new String[media.length + 1];
        System.arraycopy(media, 0, withPartial, 0, media.length);
        withPartial[media.length] = VISUAL_USER_SELECTED;
        return withPartial;
    }

    /**
     * Reads the state of the media permissions. When they are denied and a launcher is given, it
     * asks for them; a check the user started (not the screen's first one) shows the message first.
     */
    public static PermissionState checkPermissions(Activity activity,
                                                   @Nullable ActivityResultLauncher<String[]> launcher,
                                                   boolean isInitialCheck,
                                                   @Nullable Integer messageRes,
                                                   PermissionMediaType mediaType) {
        PermissionState state = PermissionState.GRANTED;
        for (String permission : getPermissions(mediaType)) {
            if (VISUAL_USER_SELECTED.equals(permission)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                state = PermissionState.DENIED;
            }
        }
        if (state == PermissionState.DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && ContextCompat.checkSelfPermission(activity, VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
            state = PermissionState.PARTIAL;
        }
        if (state == PermissionState.DENIED && launcher != null) {
            if (!isInitialCheck && messageRes != null) {
                Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show();
            }
            PermissionRequester.requestPermissions(activity, launcher, mediaType);
        }
        return state;
    }

    /**
     * The state after a permission request: granted when every media permission asked for was
     * granted, partial when only the user-selected access was, denied otherwise.
     */
    public static PermissionState getPermissionState(Map<String, Boolean> results) {
        boolean anyMedia = false;
        boolean allMedia = true;
        for (Map.Entry<String, Boolean> result : results.entrySet()) {
            if (VISUAL_USER_SELECTED.equals(result.getKey())) {
                continue;
            }
            anyMedia = true;
            allMedia &= Boolean.TRUE.equals(result.getValue());
        }
        if (anyMedia && allMedia) {
            return PermissionState.GRANTED;
        }
        return Boolean.TRUE.equals(results.get(VISUAL_USER_SELECTED)) ? PermissionState.PARTIAL : PermissionState.DENIED;
    }
}
