/*
 * Base binding for the delivery charge sheet: it keeps eight views as public fields and inflates
 * LayoutIds.deliveryCharge through ViewDataBinding.inflateInternal, optionally with an explicit
 * component. Its constructor takes eleven views from a subclass; guideline, scroll and
 * layoutBottomDelivery are accepted but not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class DeliveryChargeBinding extends ViewDataBinding {

    @NonNull
    public final HPImageView closeHiv;

    @NonNull
    public final HPTextView headerHtv;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HPImageView image;

    @NonNull
    public final HPIconTextView iconText;

    @NonNull
    public final HPTextView title;

    /**
     * Container into which the info rows are included, as the concrete binding maps them.
     */
    @NonNull
    public final LinearLayout rows;

    /**
     * Root container of the layout; it is distinct from the ViewGroup named root that the inflate
     * methods take as the parent.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Parameter order is fixed by the subclass's super call, which casts each argument from a
     * specific bindings slot; reordering either side puts views in the wrong fields or throws
     * ClassCastException.
     */
    protected DeliveryChargeBinding(Object _bindingComponent, View _root, int _localFieldCount, HPImageView image, ConstraintLayout guideline, HPIconTextView iconText, HPTextView title, NestedScrollView scroll, LinearLayout rows, View layoutBottomDelivery, ConstraintLayout root
            , HPImageView closeHiv
            , HPTextView headerHtv
            , ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeHiv = closeHiv;
        this.headerHtv = headerHtv;
        this.rootLayout = rootLayout;
        this.image = image;
        this.iconText = iconText;
        this.title = title;
        this.rows = rows;
        this.root = root;
    }

    @NonNull
    public static DeliveryChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeliveryChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.deliveryCharge, root, attachToRoot, component);
    }
}
