/*
 * Binding base for the item_material_card_text layout, holding a MaterialCardView and its
 * TextView. The static inflate methods inflate that layout and return the binding built for it,
 * whose constructor stores both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardTextBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView textView;

    protected MaterialCardTextBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.textView = textView;
    }

    /**
     * Default-component shortcut to the overload below.
     */
    @NonNull
    public static MaterialCardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MaterialCardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // Inflates item_material_card_text and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_material_card_text, root, attachToRoot, component);
    }
}
