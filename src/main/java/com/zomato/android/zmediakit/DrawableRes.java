/*
 * Names three camera background drawables by their resource ids, and the field names differ from
 * the resource names they point to.
 */
package com.zomato.android.zmediakit;

/**
 * Drawables of the media kit (R.drawable).
 */
public final class DrawableRes {
    public static final int photoCaptureBackground = R.drawable.camera_photo_capture_background;
    public static final int videoCaptureBackground = R.drawable.camera_video_capture_background;
    public static final int recordingBackground = R.drawable.camera_recording_background;

    private DrawableRes() {
    }
}
