/*
 * Holds indicator appearance settings in package-visible fields. By default width, height and
 * radius are -1, the indicator is unfilled with no padding or margin, gravity is centered, and
 * colors come from shared constants.
 */
package com.zomato.android.zcommons.legacyViews.indicator;

import android.view.Gravity;

import com.zomato.android.zcommons.ColorRes;
import com.zomato.android.zcommons.ZCommonsConstants;

public class Config {

    int width = -1, height = -1;
    int radius = -1;
    int  type;
    boolean filled = false;
    int color = ColorRes.defaultIndicatorColor;
    int padding = 0;
    int textColor = ZCommonsConstants.defaultTextColor;
    int margin = 0;
    int gravity = Gravity.CENTER;

    Config() {
    }

    public static class Builder {

        /**
         * Builder creates one Config when it is constructed. Config's constructor is
         * package-private, so code elsewhere gets instances through this nested class.
         */
        private final Config config;

        public Builder() {
            config = new Config();
        }
    }
}
