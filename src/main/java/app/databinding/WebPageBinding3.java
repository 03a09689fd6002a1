/*
 * Binds a web page layout with a ConstraintLayout root, finding a WebView, a ProgressBar, header
 * and action icons, title and subtitle texts, a content container and a divider by id, and passing
 * them to WebPageBindingBase. Construction maps nine slots, casts them in the base constructor's
 * order, clears and sets the root tag, then invalidates. One dirty flag under the instance lock is
 * the state the binding methods share, and a pass only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.ViewIds;

public class WebPageBinding3 extends WebPageBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Eight ids map to slots 1 to 8, after the root in slot 0, so mapBindings needs 9 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.webHeaderIcon, 1);
        sViewsWithIds.put(ViewIds.webTitleText, 2);
        sViewsWithIds.put(ViewIds.webView, 3);
        sViewsWithIds.put(ViewIds.webActionIcon, 4);
        sViewsWithIds.put(ViewIds.contentContainer, 5);
        sViewsWithIds.put(ViewIds.webSubtitleText, 6);
        sViewsWithIds.put(ViewIds.webProgressBar, 7);
        sViewsWithIds.put(ViewIds.webDivider, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Starts at -1, is set to 1 by the constructor's invalidateAll, and becomes 0 after a pass.
     */
    private long mDirtyFlags = -1L;

    public WebPageBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WebPageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the base class's: the header icon in slot 1, the action icon in slot 4,
        // then the container, subtitle, title, WebView, divider and progress bar.
        super(bindingComponent, root, 0
                // views
                , (HPImageView) bindings[1], (HPImageView) bindings[4], (ConstraintLayout) bindings[5], (HPTextView) bindings[6], (HPTextView) bindings[2], (WebView) bindings[3], (View) bindings[8], (ProgressBar) bindings[7]
        );
        ConstraintLayout root_ = (ConstraintLayout) bindings[0];
        this.mRootView = root_;
        // Clears the root's mapping tag so setRootTag can attach this binding to it.
        mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are updated here, so the WebView and ProgressBar keep whatever state
            // callers give them.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
