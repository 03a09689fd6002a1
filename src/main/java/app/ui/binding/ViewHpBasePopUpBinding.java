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
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;

/**
 * Binding for view_hp_base_pop_up: no variables; the views that StatusPopUpFragment reads.
 */
public class ViewHpBasePopUpBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.backgroundLav, 1);
    sViewsWithIds.put(app.R.id.contentLayout, 2);
    sViewsWithIds.put(app.R.id.crossHiv, 3);
    sViewsWithIds.put(app.R.id.ctaHtv, 4);
    sViewsWithIds.put(app.R.id.descriptionHtv, 5);
    sViewsWithIds.put(app.R.id.header1Htv, 6);
    sViewsWithIds.put(app.R.id.header2Htv, 7);
    sViewsWithIds.put(app.R.id.headerHmv, 8);
    sViewsWithIds.put(app.R.id.mediaView, 9);
    sViewsWithIds.put(app.R.id.titleHtv, 10);
    sViewsWithIds.put(app.R.id.wrapperCl, 11);
  }

  @NonNull
  public final ZLottieAnimationView backgroundLav;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final HPImageView crossHiv;
  @NonNull
  public final HPTextView ctaHtv;
  @NonNull
  public final HPTextView descriptionHtv;
  @NonNull
  public final HPTextView header1Htv;
  @NonNull
  public final HPTextView header2Htv;
  @NonNull
  public final HPMediaView headerHmv;
  @NonNull
  public final HPMediaView mediaView;
  @NonNull
  public final HPTextView titleHtv;
  @NonNull
  public final ConstraintLayout wrapperCl;

  private long mDirtyFlags = -1L;

  public ViewHpBasePopUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ViewHpBasePopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.backgroundLav = (ZLottieAnimationView) bindings[1];
    this.contentLayout = (ConstraintLayout) bindings[2];
    this.crossHiv = (HPImageView) bindings[3];
    this.ctaHtv = (HPTextView) bindings[4];
    this.descriptionHtv = (HPTextView) bindings[5];
    this.header1Htv = (HPTextView) bindings[6];
    this.header2Htv = (HPTextView) bindings[7];
    this.headerHmv = (HPMediaView) bindings[8];
    this.mediaView = (HPMediaView) bindings[9];
    this.titleHtv = (HPTextView) bindings[10];
    this.wrapperCl = (ConstraintLayout) bindings[11];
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
  public static ViewHpBasePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpBasePopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHpBasePopUpBinding>inflateInternal(inflater, app.R.layout.view_hp_base_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpBasePopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpBasePopUpBinding bind(@NonNull View view) {
    return (ViewHpBasePopUpBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_base_pop_up);
  }
}
