/*
 * Binds the regular buys page, which has no variables. mapBindings walks the inflated tree once,
 * putting the root in slot 0 and the three id-mapped views in slots 1 to 3. The private
 * constructor then copies those slots into final fields. The dirty-flag methods schedule and clear
 * one binding pass, and that pass sets nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.resources.LayoutIds;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

/**
 * Binding for fragment_hp_regular_buys, the regular buys page: no variables; its category strip,
 * its refresh view and the product list under it are found by id.
 */
public class FragmentHpRenneNorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Each slot number must agree with the index
     * cast in the private constructor, or the wrong view lands in a field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.categoriesRv, 1);
        sViewsWithIds.put(R.id.refreshView, 2);
        sViewsWithIds.put(R.id.secondList, 3);
    }

    @NonNull
    public final RecyclerView categoriesRv;

    @NonNull
    public final HPRefreshView refreshView;

    @NonNull
    public final RecyclerView secondList;

    /**
     * Starts with every bit set, so the binding counts as pending before its first pass.
     * invalidateAll then narrows the flag to bit 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentHpRenneNorBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 covers slot 0 for the root plus one slot for each of the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentHpRenneNorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.categoriesRv = (RecyclerView) bindings[1];
        this.refreshView = (HPRefreshView) bindings[2];
        this.secondList = (RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root under the data binding tag key, so
        // DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id and keeps nothing, since the binding holds no
        // variables.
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

    @NonNull
    public static FragmentHpRenneNorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.FRAGMENT_HP_REGULAR_BUYS, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
