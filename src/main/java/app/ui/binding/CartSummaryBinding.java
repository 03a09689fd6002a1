/*
 * Abstract holder for a layout of text, image, spacer and container views, exposed as public final
 * fields for callers to fill in. A subclass locates the views and passes them to the constructor.
 * The static inflate methods inflate LayoutIds.cartSummary and return the binding class generated
 * for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class CartSummaryBinding extends ViewDataBinding {
    @NonNull
    public final HPTextView text1;

    @NonNull
    public final HPTextView title;

    @NonNull
    public final HPTextView text3;

    @NonNull
    public final HPTextView text2;

    @NonNull
    public final HPImageView image1;

    @NonNull
    public final HPImageView image;

    @NonNull
    public final HPTextView label;

    @NonNull
    public final HPImageView image3;

    @NonNull
    public final HPImageView image4;

    @NonNull
    public final HPImageView image2;

    @NonNull
    public final Space spacer2;

    /**
     * Holds the rootLayout argument. In AdapterItemDeliveryStatusBinding this is the view with ID
     * root (slot 13), not the top-level view in slot 0.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final HPTextView subtitle;

    @NonNull
    public final Space spacer1;

    /**
     * Takes sixteen views in a fixed order: six HPTextView, five HPImageView, three
     * ConstraintLayout and two Space. Swapping two arguments of the same type still compiles but
     * attaches fields to the wrong views.
     */
    protected CartSummaryBinding(Object _bindingComponent, View _root,
       int _localFieldCount, HPTextView title, HPTextView subtitle, ConstraintLayout layout,
       ConstraintLayout rootLayout, HPImageView image, HPTextView label, HPImageView image1,
       HPImageView image2, HPImageView image3, HPImageView image4, ConstraintLayout contentLayout,
       Space spacer1, Space spacer2, HPTextView text1, HPTextView text2, HPTextView text3) {
        // AdapterItemDeliveryStatusBinding passes 0 here, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.root = rootLayout;
        this.image = image;
        this.label = label;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.spacer1 = spacer1;
        this.spacer2 = spacer2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @NonNull
    public static CartSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which is null unless one was set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static CartSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        // The inflated binding is cast to CartSummaryBinding. With attachToRoot false, root only
        // provides layout parameters and the view is not added to it.
        return inflateInternal(inflater, LayoutIds.cartSummary, root, attachToRoot, component);
    }
}
