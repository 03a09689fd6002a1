package com.zomato.android.zcommons.permissions;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

/** Asks the system for the media permissions of a media type through the screen's launcher. */
public class PermissionRequester {

    public static void requestPermissions(Activity activity, ActivityResultLauncher<String[]> launcher,
                                          PermissionMediaType mediaType) {
        launcher.launch(PermissionUtils.getPermissions(mediaType));
    }
}
