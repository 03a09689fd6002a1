/*
 * Holds direct references to the views of the add-item layout so callers can reach them without
 * looking each one up by id. A subclass resolves the views and passes them to the protected
 * constructor, which stores the ones exposed as public fields. The two static inflate methods are
 * the usual entry point: they inflate item_add_item and return the binding built for it. Every
 * field is final and set once, so the references stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPAddItemView;

public abstract class AddItemBinding extends ViewDataBinding {

    @NonNull
    public final HPIconTextView priceOrderedHitv;

    @NonNull
    public final HPIconTextView quantityDeliveredHitv;

    @NonNull
    public final HPIconTextView quantityOrderedHitv;

    @NonNull
    public final ConstraintLayout contentCl;
    @NonNull
    public final HPAddItemView addItemView;
    @NonNull
    public final HPIconTextView actionView;
    @NonNull
    public final HPIconTextView badgeView;
    @NonNull
    public final HPIconTextView footerView;
    @NonNull
    public final HPIconTextView hintView;
    @NonNull
    public final HPImageView imageView;
    @NonNull
    public final HPIconTextView labelView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final HPIconTextView priceView;
    @NonNull
    public final HPIconTextView subtitleView;
    @NonNull
    public final HPIconTextView titleView;
    @NonNull
    public final HPIconTextView quantityView;

    /**
     * Receives the views in the order the subclass maps them and keeps those that are public
     * fields; barrier, group, separatorView and space are accepted but not stored, so they cannot
     * be reached through this binding. The first three arguments go to ViewDataBinding, where
     * _localFieldCount sizes the table of observed fields.
     */
    protected AddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             HPAddItemView addItemView, ConstraintLayout rootLayout,
                             HPIconTextView titleView, HPIconTextView subtitleView,
                             HPIconTextView priceView, HPIconTextView quantityView,
                             HPImageView imageView, HPIconTextView actionView,
                             HPIconTextView badgeView, HPIconTextView labelView,
                             Barrier barrier, HPIconTextView footerView, Group group,
                             View separatorView, Space space, HPIconTextView hintView
            , ConstraintLayout contentCl
            , HPIconTextView priceOrderedHitv
            , HPIconTextView quantityDeliveredHitv
            , HPIconTextView quantityOrderedHitv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceOrderedHitv = priceOrderedHitv;
        this.quantityDeliveredHitv = quantityDeliveredHitv;
        this.quantityOrderedHitv = quantityOrderedHitv;
        this.contentCl = contentCl;
        this.addItemView = addItemView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.quantityView = quantityView;
        this.imageView = imageView;
        this.actionView = actionView;
        this.badgeView = badgeView;
        this.labelView = labelView;
        this.footerView = footerView;
        this.hintView = hintView;
    }

    /**
     * Fills in the process-wide default binding component, which is null when none was set, and
     * defers to the four-argument overload; root and attachToRoot follow LayoutInflater rules, so
     * with a non-null root and attachToRoot true the new view is added to root.
     */
    @NonNull
    public static AddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_add_item and returns the binding created for that layout,
        // typed as AddItemBinding through its generic return type.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_add_item, root, attachToRoot, component);
    }
}
