package app.widgets;

import android.os.Parcelable;

import java.util.Objects;

import app.base.BaseViewModel;

/**
 * Base of the widget configs. getKey() is the widget's type name and getType() its view type;
 * the configs implement both, each from its own type and typeInt.
 */
public abstract class BaseConfig implements Parcelable {
    public abstract String getKey();

    public abstract int getType();

    private int rank = 0;
    private int sortOrder = 0;
    private boolean enabled = false;
    private boolean sticky = false;

    private transient BaseViewModel<?, ?> owner = null;

    public int getRank() { return rank; }
    public void setRank(int rank) { this.rank = rank; }
    public int getSortOrder() { return sortOrder; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
    public boolean getEnabled() { return enabled; }
    // The widgets read the same flag as isEnabled.
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean getSticky() { return sticky; }
    public void setSticky(boolean sticky) { this.sticky = sticky; }
    public BaseViewModel<?, ?> getOwner() { return owner; }
    public void setOwner(BaseViewModel<?, ?> owner) { this.owner = owner; }

    public void copyFrom(BaseConfig config) {
        rank = config.rank;
        sortOrder = config.sortOrder;
        enabled = config.enabled;
        owner = config.owner;
        sticky = config.sticky;
    }

    public boolean isSameItemType(BaseConfig newItem) {
        return getType() == newItem.getType();
    }

    public BaseConfig asConfig() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BaseConfig))
            return false;

        // Equality is key plus rank, and DiffUtil uses this as its content check.
        BaseConfig config = (BaseConfig) other;
        return Objects.equals(getKey(), config.getKey()) && rank == config.rank;
    }

    @Override
    public int hashCode() {
        // Example: key "a" (hash 97), type 1, rank 0 and sortOrder 0 give 2890688.
        int result = Objects.hashCode(getKey());
        result = 31 * result + getType();
        result = 31 * result + rank;
        result = 31 * result + sortOrder;
        return result;
    }
}
