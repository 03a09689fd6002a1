/*
 * Maps the terms web page layout onto the base WebPageBinding. Four child ids go to slots 1 to 4
 * and the root RelativeLayout goes to slot 0. The private constructor passes the children to the
 * base class in button, progress, text, web view order. Static inflate and bind methods return
 * this type for t_and_c_web_view_v2, and with no variables a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
@SuppressWarnings("unchecked")
public class TAndCWebViewV2Binding extends WebPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The base-constructor call below reads these slots out of order, so changing a slot
        // number means changing the matching cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.webText, 1);
        sViewsWithIds.put(ViewIds.webView, 2);
        sViewsWithIds.put(ViewIds.webProgress, 3);
        sViewsWithIds.put(ViewIds.webButton, 4);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public TAndCWebViewV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is slot 0 for the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TAndCWebViewV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 4, 3, 1, 2 to match the base constructor's parameter order, not
        // the order of the id table.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // The cast assumes the layout's root is a RelativeLayout, and a different root type throws
        // ClassCastException here.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every variable id as set, though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TAndCWebViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TAndCWebViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TAndCWebViewV2Binding>inflateInternal(inflater, app.R.layout.t_and_c_web_view_v2, root, attachToRoot, component);
    }

    @NonNull
    public static TAndCWebViewV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TAndCWebViewV2Binding bind(@NonNull View view) {
        // Casts the binding returned for the view, and the cast holds only when
        // t_and_c_web_view_v2 is registered to this type.
        return (TAndCWebViewV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.t_and_c_web_view_v2);
    }
}
