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
 * Views of the delivery slots pop-up (GarreLiaSlotsPopup): the header, the texts, the slot list,
 * the loader and the two action texts.
 */
public abstract class ProductListBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView headerTv;

    @NonNull
    public final RecyclerView deliverySlotsRv;

    @NonNull
    public final HPTextView descriptionHtv;

    @NonNull
    public final ConstraintLayout middleCl;

    @NonNull
    public final HPTextView subHeaderOneHtv;

    @NonNull
    public final HPImageView iconIv;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final HPTextView subHeaderTwoHtv;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final HPTextView okCtaButton;

    @NonNull
    public final HPTextView cancelCtaButton;

    @NonNull
    public final RelativeLayout contentContainer;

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
        this.headerTv = headerText;
        this.deliverySlotsRv = recyclerView;
        this.descriptionHtv = footerText;
        this.middleCl = containerLayout;
        this.subHeaderOneHtv = emptyText;
        this.iconIv = emptyImage;
        this.headerContainer = listLayout;
        this.subHeaderTwoHtv = loadingText;
        this.loader = progressBar;
        this.okCtaButton = actionText;
        this.cancelCtaButton = secondaryText;
        this.contentContainer = container;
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
