/*
 * Collects the string ids used by the media pickers and the camera as constants. Each constant
 * carries exactly the name of its R.string entry, so a search by either name finds the other.
 */
package com.zomato.android.zmediakit;

/**
 * Strings of the media kit's pickers and camera (R.string).
 */
public final class MediaResources {
    /**
     * Three labels for kinds of media: images, images with videos, and videos.
     */
    public static final int MEDIA_IMAGE = com.zomato.android.zmediakit.R.string.MEDIA_IMAGE;
    public static final int MEDIA_IMAGE_AND_VIDEO = com.zomato.android.zmediakit.R.string.MEDIA_IMAGE_AND_VIDEO;
    public static final int MEDIA_VIDEO = com.zomato.android.zmediakit.R.string.MEDIA_VIDEO;
    public static final int captureFailed = com.zomato.android.zmediakit.R.string.captureFailed;
    public static final int default_page_title = com.zomato.android.zmediakit.R.string.default_page_title;
    /**
     * The discard strings come as one title and message pair for a single item, another pair for a
     * count of items, and a button label.
     */
    public static final int discardCountMessage = com.zomato.android.zmediakit.R.string.discardCountMessage;
    public static final int discardCountTitle = com.zomato.android.zmediakit.R.string.discardCountTitle;
    public static final int discardLabel = com.zomato.android.zmediakit.R.string.discardLabel;
    public static final int discardMessage = com.zomato.android.zmediakit.R.string.discardMessage;
    public static final int discardTitle = com.zomato.android.zmediakit.R.string.discardTitle;
    /**
     * Limit messages, one for the image count and two for the recording length at its maximum and
     * minimum.
     */
    public static final int maxImagesReached = com.zomato.android.zmediakit.R.string.maxImagesReached;
    public static final int maxRecordingReached = com.zomato.android.zmediakit.R.string.maxRecordingReached;
    public static final int minRecordingReached = com.zomato.android.zmediakit.R.string.minRecordingReached;
    public static final int permissionError = com.zomato.android.zmediakit.R.string.permissionError;
    public static final int saveLabel = com.zomato.android.zmediakit.R.string.saveLabel;

    /**
     * The constructor is private, so the class only holds constants.
     */
    private MediaResources() {
    }
}
