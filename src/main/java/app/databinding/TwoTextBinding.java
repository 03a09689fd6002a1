/*
 * Binding base for the item_two_text layout that exposes a title and a subtitle TextView. A
 * subclass passes three images, two spaces and the two texts to the constructor, of which only the
 * texts are kept; the static inflate methods inflate the layout and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * titleText comes before subtitleText in the arguments; each is assigned to its field by name,
     * so swapping them at the call site would swap the displayed roles.
     */
    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatImageView firstImageView, AppCompatImageView secondImageView,
                             AppCompatImageView thirdImageView, Space space, Space space2,
                             TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Default-component shortcut to the overload below.
     */
    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot, @Nullable Object component) {
        // Inflates item_two_text and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_two_text, root, attachToRoot, component);
    }
}
