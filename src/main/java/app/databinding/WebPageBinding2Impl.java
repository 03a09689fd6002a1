/*
 * Connects an inflated web page layout to WebPageBinding2. Seven views, among them a WebView and a
 * ProgressBar, are found by id and passed in slot order to the base constructor. The binding has
 * no variables or observed fields, so invalidateAll and executeBindings only set and clear the
 * dirty flag.
 */
package app.databinding;

/**
 * Binds web_page to WebPageBinding2: each view by its id, in the order of the base constructor, with no
 * variables.
 */
public class WebPageBinding2Impl extends WebPageBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The private constructor reads slots 1 to 7 in this same order, so the base parameters follow
     * this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.pageImage, 1);
        sViewsWithIds.put(com.evdara.app.R.id.pageIcon, 2);
        sViewsWithIds.put(com.evdara.app.R.id.pageLayout, 3);
        sViewsWithIds.put(com.evdara.app.R.id.pageTitle, 4);
        sViewsWithIds.put(com.evdara.app.R.id.pageAction, 5);
        sViewsWithIds.put(com.evdara.app.R.id.webView, 6);
        sViewsWithIds.put(com.evdara.app.R.id.loadingBar, 7);
    }

    private long mDirtyFlags = -1;

    public WebPageBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Size 8 is slot 0 for the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WebPageBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast must match the view type in the layout, and a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (android.webkit.WebView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
        );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setting any variable on this binding has no effect and
        // reports failure.
        return false;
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
}
