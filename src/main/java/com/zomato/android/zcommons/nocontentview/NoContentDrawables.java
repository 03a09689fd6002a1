/*
 * Gathers the no-content view's preset images as package-private int constants, each equal to its
 * R.drawable id, so code in this package picks an image by one of these names.
 */
package com.zomato.android.zcommons.nocontentview;

import com.zomato.android.zcommons.R;

/**
 * Images of the no-content view's preset types (R.drawable).
 */
final class NoContentDrawables {
    static final int ic_blocking_foodie = R.drawable.ic_blocking_foodie;
    static final int ic_empty_list = R.drawable.ic_empty_list;
    static final int ic_follow_all_tags = R.drawable.ic_follow_all_tags;
    static final int ic_no_followers = R.drawable.ic_no_followers;
    static final int ic_no_following = R.drawable.ic_no_following;
    static final int ic_no_search_result = R.drawable.ic_no_search_result;
    static final int ic_opps = R.drawable.ic_opps;
    static final int no_internet = R.drawable.no_internet;

    /**
     * Private, as the class only holds constants.
     */
    private NoContentDrawables() {
    }
}
