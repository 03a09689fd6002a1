/*
 * Holds header text for a list row: a title, subtitle and description set only through the
 * constructors, a mutable visibility flag, and a span count that starts at 1. The shorter
 * constructors fill the missing strings with "" instead of null. visible stays false until
 * setVisible is called.
 */
package payments.zomato.ui.android.nitro.header.mvvm.data;

import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class HeaderRvData extends CustomRecyclerViewData {

    private String title;
    private String description;
    private String subtitle;
    private int spanCount = 1;
    private boolean visible;

    public String getSubtitle() {
        return subtitle;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getTitle() {
        return title;
    }

    public HeaderRvData() {
        this("", "", "");
    }

    public HeaderRvData(String title, String subtitle) {
        this(title, subtitle, "");
    }

    public HeaderRvData(String title, String subtitle, String description) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }
}
