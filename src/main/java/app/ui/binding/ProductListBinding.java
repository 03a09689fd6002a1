package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStickyNestedScrollView;

import app.melneren.LayoutIds;

/**
 * Views of the product list layout: the header, the list, the empty state, the loading state and
 * the action texts.
 */
public abstract class ProductListBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView headerText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HPTextView footerText;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final HPTextView emptyText;

    @NonNull
    public final HPImageView emptyImage;

    @NonNull
    public final ConstraintLayout listLayout;

    @NonNull
    public final HPTextView loadingText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final HPTextView actionText;

    @NonNull
    public final HPTextView secondaryText;

    @NonNull
    public final RelativeLayout parentLayout;

    /**
     * Eighteen views arrive positionally, and many share a type (HPTextView, ConstraintLayout,
     * View). A reorder here or in the subclass's call still compiles and silently binds the wrong
     * view.
     */
    protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPTextView headerText, CardView headerLayout, RecyclerView recyclerView,
            HPTextView footerText, ConstraintLayout containerLayout, HPTextView emptyText,
            View emptyLayout, HPImageView emptyImage, ConstraintLayout listLayout,
            HPStickyNestedScrollView parentLayout, HPTextView loadingText, ProgressBar progressBar,
            View emptyDivider, HPTextView actionText, HPTextView secondaryText,
            RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
        this.containerLayout = containerLayout;
        this.emptyText = emptyText;
        this.emptyImage = emptyImage;
        this.listLayout = listLayout;
        this.loadingText = loadingText;
        this.progressBar = progressBar;
        this.actionText = actionText;
        this.secondaryText = secondaryText;
        this.parentLayout = container;
    }

    /**
     * Inflates with the default binding component. A null root makes attachToRoot irrelevant and
     * skips parent layout params.
     */
    @NonNull
    public static ProductListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ProductListBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic result is cast to ProductListBinding when returned, so a layout bound to
        // another type fails here with ClassCastException.
        return ViewDataBinding.<ProductListBinding>inflateInternal(
                inflater,
                LayoutIds.productList,
                root,
                attachToRoot,
                component);
    }
}
