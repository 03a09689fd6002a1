package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPRatingView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

/**
 * Exposes the restaurant info views: one image, seven icon-text rows, a title, a rating view, an
 * HPImageItemsView and the root layout.
 */
public abstract class RestaurantInfoBinding extends ViewDataBinding {

    @NonNull
    public final HPImageView imageView;
    @NonNull
    public final HPIconTextView iconTextFifth;
    @NonNull
    public final HPIconTextView iconTextFirst;
    @NonNull
    public final HPImageItemsView imageItemsView;
    @NonNull
    public final HPIconTextView iconTextFourth;
    @NonNull
    public final HPIconTextView iconTextSecond;
    @NonNull
    public final HPIconTextView iconTextThird;
    @NonNull
    public final HPIconTextView iconTextSeventh;
    @NonNull
    public final HPIconTextView iconTextSixth;
    @NonNull
    public final HPTextView titleText;
    @NonNull
    public final HPRatingView ratingView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Positional order is set by RestaurantInfoBindingImpl. The iconText arguments are not in
     * ordinal sequence: fifth to seventh come after ratingView. All seven share HPIconTextView, so
     * a misplaced one compiles and fills the wrong row.
     */
    protected RestaurantInfoBinding(final Object dataBindingComponent, final View root, final int localFieldCount, @NonNull final HPImageView imageView, @NonNull final HPIconTextView iconTextFirst, @NonNull final HPIconTextView iconTextSecond, @NonNull final HPIconTextView iconTextThird, @NonNull final HPIconTextView iconTextFourth, @NonNull final MaterialCardView materialCard, @NonNull final HPTextView titleText, @NonNull final HPRatingView ratingView, @NonNull final HPIconTextView iconTextFifth, @NonNull final HPIconTextView iconTextSixth, @NonNull final HPIconTextView iconTextSeventh, @NonNull final HPImageItemsView imageItemsView, @NonNull final ConstraintLayout rootLayout) {
        super(dataBindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.iconTextFirst = iconTextFirst;
        this.iconTextSecond = iconTextSecond;
        this.iconTextThird = iconTextThird;
        this.iconTextFourth = iconTextFourth;
        this.titleText = titleText;
        this.ratingView = ratingView;
        this.iconTextFifth = iconTextFifth;
        this.iconTextSixth = iconTextSixth;
        this.iconTextSeventh = iconTextSeventh;
        this.imageItemsView = imageItemsView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static RestaurantInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RestaurantInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Inflates LayoutIds.restaurantInfo. When attachToRoot is true the result is added to
        // root; otherwise a non-null root only supplies layout params.
        return ViewDataBinding.<RestaurantInfoBinding>inflateInternal(inflater, LayoutIds.restaurantInfo, root, attachToRoot, component);
    }
}
