/*
 * Abstract binding for a row made of a container, an icon and a text, kept in ratingCl, ratingHiv
 * and ratingHtv. A subclass supplies the views, and the static inflate methods inflate
 * LayoutIds.deliveryHeader.
 */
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

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class DeliveryHeaderBinding extends ViewDataBinding {
    @NonNull
    public final HPImageView ratingHiv;

    @NonNull
    public final HPTextView ratingHtv;

    @NonNull
    public final ConstraintLayout ratingCl;

    /**
     * Parameter names differ from the field names: rootLayout becomes ratingCl, image becomes
     * ratingHiv and title becomes ratingHtv. Callers must follow the parameter order.
     */
    protected DeliveryHeaderBinding(Object _bindingComponent, View _root,
       int _localFieldCount, ConstraintLayout rootLayout, HPImageView image, HPTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingCl = rootLayout;
        this.ratingHiv = image;
        this.ratingHtv = title;
    }

    @NonNull
    public static DeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which is null unless one was set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static DeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // Returns the binding class generated for the layout, cast to DeliveryHeaderBinding. When
        // attachToRoot is true, the view is also added to root.
        return inflateInternal(inflater, LayoutIds.deliveryHeader, root, attachToRoot, component);
    }
}
