/*
 * Binds a media-with-list layout that holds no variables. mapBindings fills a ten-slot array, and
 * the private constructor casts six id-mapped views and three app-resource views into
 * MediaRecyclerBinding's arguments, keeping the root ConstraintLayout for itself. A single dirty
 * flag, guarded by the instance lock, tells hasPendingBindings whether executeBindings, which only
 * clears the flag, still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import res.ViewIds;

public class MediaListBinding extends MediaRecyclerBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.A2, 1);
    sViewsWithIds.put(ViewIds.ni, 2);
    sViewsWithIds.put(ViewIds.W8, 3);
    sViewsWithIds.put(ViewIds.L6, 4);
    sViewsWithIds.put(ViewIds.He, 5);
    sViewsWithIds.put(ViewIds.y0, 6);
    // Slots 7 to 9 use app resource ids and are appended after the first six arguments in the
    // constructor.
    sViewsWithIds.put(app.R.id.headerHtv, 7);
    sViewsWithIds.put(app.R.id.mediaHmv, 8);
    sViewsWithIds.put(app.R.id.productsRv, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The constructor's invalidateAll sets this to 1, so it is never -1 once construction ends.
   */
  private long mDirtyFlags = -1L;

  public MediaListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.<Object>mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MediaListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order: slot 6 is passed first, slot 1 second, and slot 2
    // last among the ViewIds views.
    super(bindingComponent, root, 0, (View) bindings[6], (ConstraintLayout) bindings[1], (HPIconTextView) bindings[4], (HPMediaView) bindings[3], (RecyclerView) bindings[5], (View) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
                , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        );
    // Slot 0 is the root, which mapBindings fills with the root view itself.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
