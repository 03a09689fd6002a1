/*
 * A ViewPager subclass with two public boolean flags, one true and one false by default. Both
 * constructors only pass through to ViewPager.
 */
package com.zomato.android.zcommons.legacyViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class AutoTransitionViewPager extends ViewPager {

    public boolean autoTransitionEnabled = true;
    public boolean autoTransitionActive = false;

    public AutoTransitionViewPager(Context context) {
        super(context);
    }

    public AutoTransitionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
