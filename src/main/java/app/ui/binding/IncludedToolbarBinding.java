/*
 * Declares the binding type that exposes the no-products subtitle, title and refresh button. A
 * concrete binding for the layout locates those views and hands them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the "no products found" state that the listing screens include.
 */
public abstract class IncludedToolbarBinding extends ViewDataBinding {

    @NonNull
    public final TextView noProductsSubTitle;

    @NonNull
    public final TextView noProductsTitle;

    @NonNull
    public final android.widget.Button refreshButton;

    /**
     * The views are stored as final fields, so they stay fixed for the binding's life.
     */
    protected IncludedToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView noProductsSubTitle
            , TextView noProductsTitle
            , android.widget.Button refreshButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noProductsSubTitle = noProductsSubTitle;
        this.noProductsTitle = noProductsTitle;
        this.refreshButton = refreshButton;
    }
}
