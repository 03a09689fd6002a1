/*
 * Data for a section header list item: title, subtitle, action label, divider flag and display
 * values, compared by value through equals and hashCode, with getType returning its view type for
 * CommonsSnippetData. Each constructor fills either the text fields and divider flag or the view
 * type, and leaves the rest at their defaults.
 */
package com.zomato.android.zcommons.legacyViews;

import com.zomato.android.zcommons.DimenRes;
import com.zomato.android.zcommons.recyclerview.CommonsSnippetData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

public class SectionHeaderRvData implements CommonsSnippetData {

    protected int viewType;
    protected int sectionIndex;
    private int styleId;
    private boolean showDivider;
    private String title;
    private String subtitle;
    private String actionLabel;
    private float alpha;
    /**
     * Holds a pixel size resolved through AtomicLibInit when each instance is built, not a
     * resource id; it counts in equals and hashCode.
     */
    private int paddingRes = AtomicLibInit.getDimensionPixelSize(DimenRes.sushi_spacing_nano);
    private String tag;

    /**
     * Requires exactly the same class, so a subclass instance never equals a base instance.
     * Float.compare treats two NaN alphas as equal and 0.0 and -0.0 as different; string fields
     * match when both are null or both are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            SectionHeaderRvData data = (SectionHeaderRvData) o;
            if (showDivider != data.showDivider) {
                return false;
            }
            if (styleId != data.styleId) {
                return false;
            }
            if (viewType != data.viewType) {
                return false;
            }
            if (sectionIndex != data.sectionIndex) {
                return false;
            }
            if (Float.compare(data.alpha, alpha) != 0) {
                return false;
            }
            if (paddingRes != data.paddingRes) {
                return false;
            }
            if (title != null ? !title.equals(data.title) : data.title != null) {
                return false;
            }
            if (subtitle != null ? !subtitle.equals(data.subtitle) : data.subtitle != null) {
                return false;
            }
            if (actionLabel != null ? !actionLabel.equals(data.actionLabel) : data.actionLabel != null) {
                return false;
            }
            return tag != null ? tag.equals(data.tag) : data.tag == null;
        }
        return false;
    }

    /**
     * Uses the same ten fields as equals with the usual multiplier of 31; floatToIntBits follows
     * the same rule as Float.compare, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = viewType;
        result = 31 * result + sectionIndex;
        result = 31 * result + styleId;
        result = 31 * result + (showDivider ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (actionLabel != null ? actionLabel.hashCode() : 0);
        result = 31 * result + Float.floatToIntBits(alpha);
        result = 31 * result + paddingRes;
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        return result;
    }

    @Override
    public int getType() {
        return viewType;
    }

    /**
     * viewType and sectionIndex stay 0 here, so getType returns 0.
     */
    public SectionHeaderRvData(String newtitle, String newsubTitle, String actionLabel, boolean showDivider) {
        this.title = newtitle;
        this.subtitle = newsubTitle;
        this.actionLabel = actionLabel;
        this.showDivider = showDivider;
    }

    /**
     * Sets only the view type; the texts stay null and alpha stays 0.
     */
    public SectionHeaderRvData(int type) {
        this.viewType = type;
    }

    public SectionHeaderRvData() {
    }
}
