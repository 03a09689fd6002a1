/*
 * Each constant holds the R.string value of the same name, for callers that pick the no-content
 * view's texts through this class. The private constructor keeps it from being instantiated.
 */
package com.zomato.kits.zcommonscore;

import com.zomato.android.zcommons.R;

/**
 * Strings of the commons no-content view (R.string).
 */
public final class CoreStrings {
    public static final int allTagsFollowed = R.string.allTagsFollowed;
    public static final int blockedMessage = R.string.blockedMessage;
    public static final int blockedTitle = R.string.blockedTitle;
    public static final int emptyList = R.string.emptyList;
    public static final int noFollowersButton = R.string.noFollowersButton;
    public static final int noFollowersMessage = R.string.noFollowersMessage;
    public static final int noFollowingButton = R.string.noFollowingButton;
    public static final int noFollowingMessage = R.string.noFollowingMessage;
    public static final int noInternetMessage = R.string.noInternetMessage;
    public static final int noResults = R.string.noResults;
    /**
     * Points at the same R.string.retry resource as CommonsStrings.retry.
     */
    public static final int retry = R.string.retry;
    public static final int somethingWentWrong = R.string.somethingWentWrong;
    public static final int timelineFollowersEmpty = R.string.timelineFollowersEmpty;
    public static final int timelineFollowingEmpty = R.string.timelineFollowingEmpty;

    private CoreStrings() {
    }
}
