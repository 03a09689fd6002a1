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
 * Binding for view_hp_ask_permission: no variables; the views that AskPermissionBottomSheet reads.
 */
public class ViewHpAskPermissionBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.cancelHtv, 1);
    sViewsWithIds.put(app.R.id.contentCl, 2);
    sViewsWithIds.put(app.R.id.headerHtv, 3);
    sViewsWithIds.put(app.R.id.iconHiv, 4);
    sViewsWithIds.put(app.R.id.imageView, 5);
    sViewsWithIds.put(app.R.id.okHtv, 6);
    sViewsWithIds.put(app.R.id.titleHtv, 7);
  }

  @NonNull
  public final HPTextView cancelHtv;
  @NonNull
  public final ConstraintLayout contentCl;
  @NonNull
  public final HPTextView headerHtv;
  @NonNull
  public final HPImageView iconHiv;
  @NonNull
  public final ConstraintLayout imageView;
  @NonNull
  public final HPTextView okHtv;
  @NonNull
  public final HPTextView titleHtv;

  private long mDirtyFlags = -1L;

  public ViewHpAskPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewHpAskPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.cancelHtv = (HPTextView) bindings[1];
    this.contentCl = (ConstraintLayout) bindings[2];
    this.headerHtv = (HPTextView) bindings[3];
    this.iconHiv = (HPImageView) bindings[4];
    this.imageView = (ConstraintLayout) bindings[5];
    this.okHtv = (HPTextView) bindings[6];
    this.titleHtv = (HPTextView) bindings[7];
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
  public static ViewHpAskPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpAskPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHpAskPermissionBinding>inflateInternal(inflater, app.R.layout.view_hp_ask_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpAskPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpAskPermissionBinding bind(@NonNull View view) {
    return (ViewHpAskPermissionBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_ask_permission);
  }
}
