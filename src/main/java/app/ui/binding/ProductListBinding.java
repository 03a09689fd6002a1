/*
 * Abstract binding for the product list layout. A concrete subclass hands the mapped views to the
 * protected constructor, which stores twelve of them as public final fields. The static inflate
 * methods create an instance by inflating LayoutIds.productList through
 * ViewDataBinding.inflateInternal.
 */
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

    /**
     * This binding only holds the list; no adapter or layout manager is set on it here.
     */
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
     * Six parameters are HPTextView, so reordering them compiles and silently swaps fields such as
     * okCtaButton and cancelCtaButton; emptyLayout and emptyDivider are typed as plain View, so
     * any view fits there.
     */
    protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPTextView headerTv, CardView headerLayout, RecyclerView deliverySlotsRv,
            HPTextView descriptionHtv, ConstraintLayout middleCl, HPTextView subHeaderOneHtv,
            View emptyLayout, HPImageView iconIv, ConstraintLayout headerContainer,
            HPStickyNestedScrollView parentLayout, HPTextView subHeaderTwoHtv, ProgressBar loader,
            View emptyDivider, HPTextView okCtaButton, HPTextView cancelCtaButton,
            RelativeLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTv = headerTv;
        this.deliverySlotsRv = deliverySlotsRv;
        this.descriptionHtv = descriptionHtv;
        this.middleCl = middleCl;
        this.subHeaderOneHtv = subHeaderOneHtv;
        this.iconIv = iconIv;
        this.headerContainer = headerContainer;
        this.subHeaderTwoHtv = subHeaderTwoHtv;
        this.loader = loader;
        this.okCtaButton = okCtaButton;
        this.cancelCtaButton = cancelCtaButton;
        this.contentContainer = contentContainer;
    }

    /**
     * Uses the default DataBindingComponent; a null root means no parent layout params, and
     * attachToRoot is ignored.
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
        // The unchecked cast holds only if the binding created for LayoutIds.productList is a
        // ProductListBinding.
        return ViewDataBinding.<ProductListBinding>inflateInternal(
                inflater,
                LayoutIds.productList,
                root,
                attachToRoot,
                component);
    }
}
