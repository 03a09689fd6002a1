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
 * Binding for dialog_hp_ask_permission: no variables; the views that AskPermissionDialog reads.
 */
public class DialogHpAskPermissionBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.headerHtv, 1);
    sViewsWithIds.put(app.R.id.iconHiv, 2);
    sViewsWithIds.put(app.R.id.titleHtv, 3);
    sViewsWithIds.put(app.R.id.titleView, 4);
    sViewsWithIds.put(app.R.id.valueView, 5);
  }

  @NonNull
  public final HPTextView headerHtv;
  @NonNull
  public final HPImageView iconHiv;
  @NonNull
  public final HPTextView titleHtv;
  @NonNull
  public final ConstraintLayout titleView;
  @NonNull
  public final ConstraintLayout valueView;

  private long mDirtyFlags = -1L;

  public DialogHpAskPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogHpAskPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.headerHtv = (HPTextView) bindings[1];
    this.iconHiv = (HPImageView) bindings[2];
    this.titleHtv = (HPTextView) bindings[3];
    this.titleView = (ConstraintLayout) bindings[4];
    this.valueView = (ConstraintLayout) bindings[5];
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
  public static DialogHpAskPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHpAskPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHpAskPermissionBinding>inflateInternal(inflater, app.R.layout.dialog_hp_ask_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHpAskPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHpAskPermissionBinding bind(@NonNull View view) {
    return (DialogHpAskPermissionBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.dialog_hp_ask_permission);
  }
}
