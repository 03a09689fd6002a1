/*
 * Holds a title, description, button text and click listener as private fields, defaulting to
 * empty strings and null.
 */
package com.zomato.android.zcommons.dialogs;

import com.zomato.ui.atomiclib.data.interfaces.ClickListener;

public class ShowcaseViewObject {
    private String title = "";
    private CharSequence description = "";
    private String buttonText = "";
    private ClickListener mediaData = null;
}
