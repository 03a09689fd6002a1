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
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Binding for view_hp_full_screen_pop_up: no variables; the views that FullScreenPopUpDialog reads.
 */
public class ViewHpFullScreenPopUpBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.close, 1);
    sViewsWithIds.put(app.R.id.iconHiv, 2);
    sViewsWithIds.put(app.R.id.popUpCta, 3);
    sViewsWithIds.put(app.R.id.wrapperCl, 4);
  }

  @NonNull
  public final View close;
  @NonNull
  public final HPImageView iconHiv;
  @NonNull
  public final HPIconTextView popUpCta;
  @NonNull
  public final ConstraintLayout wrapperCl;

  private long mDirtyFlags = -1L;

  public ViewHpFullScreenPopUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewHpFullScreenPopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.close = (View) bindings[1];
    this.iconHiv = (HPImageView) bindings[2];
    this.popUpCta = (HPIconTextView) bindings[3];
    this.wrapperCl = (ConstraintLayout) bindings[4];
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
  public static ViewHpFullScreenPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpFullScreenPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHpFullScreenPopUpBinding>inflateInternal(inflater, app.R.layout.view_hp_full_screen_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpFullScreenPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpFullScreenPopUpBinding bind(@NonNull View view) {
    return (ViewHpFullScreenPopUpBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_full_screen_pop_up);
  }
}
