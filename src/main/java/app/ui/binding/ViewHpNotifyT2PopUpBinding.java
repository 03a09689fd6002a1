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
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;

/**
 * Binding for view_hp_notify_t2_pop_up: no variables; the views that ModalPopupFragment2 reads.
 */
public class ViewHpNotifyT2PopUpBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.backgroundHiv, 1);
    sViewsWithIds.put(app.R.id.backgroundLav, 2);
    sViewsWithIds.put(app.R.id.bottomCtaHtv, 3);
    sViewsWithIds.put(app.R.id.closeHiv, 4);
    sViewsWithIds.put(app.R.id.descriptionHtv, 5);
    sViewsWithIds.put(app.R.id.headerHiv, 6);
    sViewsWithIds.put(app.R.id.title1Htv, 7);
    sViewsWithIds.put(app.R.id.title2Htv, 8);
    sViewsWithIds.put(app.R.id.wrapperCl, 9);
  }

  @NonNull
  public final HPImageView backgroundHiv;
  @NonNull
  public final ZLottieAnimationView backgroundLav;
  @NonNull
  public final HPTextView bottomCtaHtv;
  @NonNull
  public final HPImageView closeHiv;
  @NonNull
  public final HPTextView descriptionHtv;
  @NonNull
  public final HPImageView headerHiv;
  @NonNull
  public final HPTextView title1Htv;
  @NonNull
  public final HPTextView title2Htv;
  @NonNull
  public final ConstraintLayout wrapperCl;

  private long mDirtyFlags = -1L;

  public ViewHpNotifyT2PopUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ViewHpNotifyT2PopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.backgroundHiv = (HPImageView) bindings[1];
    this.backgroundLav = (ZLottieAnimationView) bindings[2];
    this.bottomCtaHtv = (HPTextView) bindings[3];
    this.closeHiv = (HPImageView) bindings[4];
    this.descriptionHtv = (HPTextView) bindings[5];
    this.headerHiv = (HPImageView) bindings[6];
    this.title1Htv = (HPTextView) bindings[7];
    this.title2Htv = (HPTextView) bindings[8];
    this.wrapperCl = (ConstraintLayout) bindings[9];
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
  public static ViewHpNotifyT2PopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpNotifyT2PopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHpNotifyT2PopUpBinding>inflateInternal(inflater, app.R.layout.view_hp_notify_t2_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpNotifyT2PopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpNotifyT2PopUpBinding bind(@NonNull View view) {
    return (ViewHpNotifyT2PopUpBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_notify_t2_pop_up);
  }
}
