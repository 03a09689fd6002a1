package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for view_hp_bottom_pop_up: no variables; the views that BottomPopUpDialog reads.
 */
public class ViewHpBottomPopUpBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.contentCl, 1);
    sViewsWithIds.put(app.R.id.descriptionHtv, 2);
    sViewsWithIds.put(app.R.id.headerCl, 3);
    sViewsWithIds.put(app.R.id.headerHtv, 4);
    sViewsWithIds.put(app.R.id.iconHiv, 5);
    sViewsWithIds.put(app.R.id.rootLayout, 6);
  }

  @NonNull
  public final ConstraintLayout contentCl;
  @NonNull
  public final HPTextView descriptionHtv;
  @NonNull
  public final ConstraintLayout headerCl;
  @NonNull
  public final HPTextView headerHtv;
  @NonNull
  public final HPImageView iconHiv;
  @NonNull
  public final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ViewHpBottomPopUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewHpBottomPopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.contentCl = (ConstraintLayout) bindings[1];
    this.descriptionHtv = (HPTextView) bindings[2];
    this.headerCl = (ConstraintLayout) bindings[3];
    this.headerHtv = (HPTextView) bindings[4];
    this.iconHiv = (HPImageView) bindings[5];
    this.rootLayout = (ConstraintLayout) bindings[6];
    ((View) bindings[0]).setTag(null);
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ViewHpBottomPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpBottomPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHpBottomPopUpBinding>inflateInternal(inflater, app.R.layout.view_hp_bottom_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpBottomPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpBottomPopUpBinding bind(@NonNull View view) {
    return (ViewHpBottomPopUpBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_bottom_pop_up);
  }
}
