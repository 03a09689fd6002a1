package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;
import app.melneren.ViewIds;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for view_hp_retry, the full-screen retry view of RetryDialogFragment. It has no
 * variables; it only maps the five views that the fragment fills.
 */
public class ViewHpRetryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.closeButton, 1);
        sViewsWithIds.put(ViewIds.iconImage, 2);
        sViewsWithIds.put(ViewIds.retryTitle, 3);
        sViewsWithIds.put(ViewIds.retrySubTitle, 4);
        sViewsWithIds.put(ViewIds.ctaButton, 5);
    }

    @NonNull
    public final HPImageView closeButton;
    @NonNull
    public final HPImageView iconImage;
    @NonNull
    public final HPTextView retryTitle;
    @NonNull
    public final HPTextView retrySubTitle;
    @NonNull
    public final HPButton ctaButton;

    private long mDirtyFlags = -1L;

    public ViewHpRetryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewHpRetryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (HPImageView) bindings[1];
        this.iconImage = (HPImageView) bindings[2];
        this.retryTitle = (HPTextView) bindings[3];
        this.retrySubTitle = (HPTextView) bindings[4];
        this.ctaButton = (HPButton) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHpRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(LayoutIds.viewHpRetry, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // No default DataBindingComponent is set anywhere in the app, so none is handed on.
        return new ViewHpRetryBinding(null, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
