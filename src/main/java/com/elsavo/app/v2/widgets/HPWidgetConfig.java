/*
 * Holds the fields that every widget config inherits: list placement, display flags, badge, tag,
 * impression data, section id and a view model reference. Subclasses supply the key and the view
 * type. equals and hashCode build identity from the key plus position, while isSameItem compares
 * view types alone. copyFrom moves these shared fields from one config to another.
 */
package com.elsavo.app.v2.widgets;

import android.os.Parcelable;

import com.elsavo.app.v2.base.BaseHPVM;
import com.elsavo.app.v2.beans.ImpressionData;
import com.elsavo.app.v2.beans.LayoutConfig;
import com.elsavo.app.v2.utilities.ResponseParser;

import java.util.Objects;

/**
 * Base of the widget configs. getUniqueKey() is the widget's type name and getViewType() its view
 * type; the configs implement both, each from its own type and typeInt. Callers read visible and
 * expanded as isVisible and isExpanded, which a config may override.
 */
public abstract class HPWidgetConfig implements Parcelable {
    public abstract int getViewType();

    public abstract String getUniqueKey();

    private LayoutConfig layoutConfig = null;
    private String componentType = ResponseParser.ScreenType.SingleComponent.getValue();
    private int position = 0;
    private int sortOrder = 0;
    private boolean clickable = false;
    private boolean visible = false;
    /**
     * expanded has no setter, so apart from a subclass override of isExpanded, only copyFrom
     * changes it.
     */
    private boolean expanded = false;
    private Integer badgeCount = null;
    private String tag = null;
    private ImpressionData impression = null;
    /**
     * This is a boxed Boolean. setHidden(null) is accepted, and getHidden() then returns null,
     * which throws if a caller unboxes it without a check.
     */
    private Boolean hidden = false;
    /**
     * The space above the widget that its section asks for.
     */
    private int topSpace = 0;
    /**
     * The id of the section the widget was made from, which a later update of that section names.
     */
    private int id = 0;
    /**
     * The field is transient, so Java serialization and Gson's default settings skip it. A config
     * restored that way has a null vm.
     */
    private transient BaseHPVM<?, ?> vm = null;

    public LayoutConfig getLayoutConfig() { return layoutConfig; }
    public void setLayoutConfig(LayoutConfig layoutConfig) { this.layoutConfig = layoutConfig; }
    public String getComponentType() { return componentType; }
    public void setComponentType(String componentType) { this.componentType = componentType; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getSortOrder() { return sortOrder; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isExpanded() { return expanded; }
    public Integer getBadgeCount() { return badgeCount; }
    public void setBadgeCount(Integer badgeCount) { this.badgeCount = badgeCount; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public ImpressionData getImpression() { return impression; }
    public void setImpression(ImpressionData impression) { this.impression = impression; }
    public int getTopSpace() { return topSpace; }
    public void setTopSpace(int topSpace) { this.topSpace = topSpace; }
    public Boolean getHidden() { return hidden; }
    public void setHidden(Boolean hidden) { this.hidden = hidden; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public BaseHPVM<?, ?> getVm() { return vm; }
    public void setVm(BaseHPVM<?, ?> vm) { this.vm = vm; }

    /**
     * Fields are assigned one by one, so vm, impression and layoutConfig become the same objects
     * on both configs. topSpace and any subclass fields keep this config's values.
     */
    public void copyFrom(HPWidgetConfig config) {
        this.position = config.position;
        this.sortOrder = config.sortOrder;
        this.clickable = config.clickable;
        this.vm = config.vm;
        this.expanded = config.expanded;
        this.visible = config.visible;
        this.badgeCount = config.badgeCount;
        this.tag = config.tag;
        this.componentType = config.componentType;
        this.impression = config.impression;
        this.hidden = config.hidden;
        this.layoutConfig = config.layoutConfig;
        this.id = config.id;
    }

    public HPWidgetConfig asWidget() {
        return this;
    }

    /**
     * Only the key and position are compared, and two null keys count as equal. The class is not
     * checked, so configs of different types with the same key and position are equal, while a
     * config at position 3 differs from one at 4.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HPWidgetConfig)) return false;
        HPWidgetConfig config = (HPWidgetConfig) other;
        return Objects.equals(getUniqueKey(), config.getUniqueKey()) && position == config.position;
    }

    @Override
    public int hashCode() {
        // This agrees with equals: Objects.hashCode gives 0 for a null key, so such a config at
        // position 5 hashes to 5.
        int result = Objects.hashCode(getUniqueKey());
        result = 31 * result + position;
        return result;
    }

    /**
     * Two configs pass whenever their view types match, even if their keys or positions differ.
     */
    public boolean isSameItem(HPWidgetConfig newItem) {
        return getViewType() == newItem.getViewType();
    }
}
