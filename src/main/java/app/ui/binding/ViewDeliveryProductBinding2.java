/*
 * Abstract binding that exposes an image, a title, a subtitle and a divider view as public final
 * fields. A subclass locates them, and the static inflate methods inflate
 * LayoutIds.viewDeliveryProduct and return the generated binding.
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

public abstract class ViewDeliveryProductBinding2 extends ViewDataBinding {
    @NonNull
    public final HPImageView imageView;

    @NonNull
    public final HPTextView subTitle;

    @NonNull
    public final HPTextView title;

    @NonNull
    public final View divider;

    /**
     * title and subTitle are both HPTextView, so swapped arguments still compile but attach each
     * field to the other text.
     */
    protected ViewDeliveryProductBinding2(Object _bindingComponent, View _root,
       int _localFieldCount, HPImageView imageView, HPTextView title, HPTextView subTitle,
       ConstraintLayout layout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.title = title;
        this.subTitle = subTitle;
        this.divider = divider;
    }

    @NonNull
    public static ViewDeliveryProductBinding2 inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which is null unless one was set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ViewDeliveryProductBinding2 inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        // The result is cast to ViewDeliveryProductBinding2. With attachToRoot false, root only
        // supplies layout parameters and the view is not added to it.
        return inflateInternal(inflater, LayoutIds.viewDeliveryProduct, root, attachToRoot, component);
    }
}
