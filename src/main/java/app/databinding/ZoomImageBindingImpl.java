/*
 * Connects a zoom image layout to ZoomImageBinding. A zoomable image, a second image and a text
 * view are found by id and handed to the base constructor, while the root stays in slot 0. The
 * binding holds no variables, so the dirty flag is its only state.
 */
package app.databinding;

/**
 * Binds zoom_image to ZoomImageBinding: the zoomable image, the close image and the caption, with no
 * variables.
 */
public class ZoomImageBindingImpl extends ZoomImageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdara.app.R.id.zoomImage, 1);
        sViewsWithIds.put(com.evdara.app.R.id.imageView, 2);
        sViewsWithIds.put(com.evdara.app.R.id.captionText, 3);
    }

    private long mDirtyFlags = -1;

    public ZoomImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Size 4 counts the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ZoomImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // In the layout, slot 1 must be an HPZoomImageView and slot 3 must be an
        // AppCompatTextView, or the casts throw.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.molecule.HPZoomImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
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
        // Returns false for every id, so no variable is ever accepted.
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
