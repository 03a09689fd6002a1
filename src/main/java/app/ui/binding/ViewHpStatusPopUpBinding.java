package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.melneren.LayoutIds;
import app.melneren.ViewIds;
import com.airbnb.lottie.LottieAnimationView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.elsavo.app.hpuikit.atom.HPButton;
/**
 * Binding for view_hp_status_pop_up: no variables; the status pop-up's animation, images, texts and close button.
 */
public class ViewHpStatusPopUpBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.animationView, 1);
    sViewsWithIds.put(ViewIds.backgroundImageView, 2);
    sViewsWithIds.put(ViewIds.closeButton, 3);
    sViewsWithIds.put(ViewIds.descriptionHtv, 4);
    sViewsWithIds.put(ViewIds.headerImageView, 5);
    sViewsWithIds.put(ViewIds.overlayView, 6);
    sViewsWithIds.put(ViewIds.titleHtv, 7);
    sViewsWithIds.put(ViewIds.wrapperCl, 8);
    sViewsWithIds.put(app.R.id.backgroundHiv, 9);
    sViewsWithIds.put(app.R.id.backgroundLav, 10);
    sViewsWithIds.put(app.R.id.cancelButton, 11);
    sViewsWithIds.put(app.R.id.confirmButton, 12);
    sViewsWithIds.put(app.R.id.headerHiv, 13);
  }

  @NonNull
  public final LottieAnimationView animationView;
  @NonNull
  public final HPImageView backgroundImageView;
  @NonNull
  public final HPImageView closeButton;
  @NonNull
  public final HPTextView descriptionHtv;
  @NonNull
  public final HPImageView headerImageView;
  @NonNull
  public final View overlayView;
  @NonNull
  public final HPTextView titleHtv;
  @NonNull
  public final ConstraintLayout wrapperCl;

  @NonNull
  public final HPImageView backgroundHiv;
  @NonNull
  public final ZLottieAnimationView backgroundLav;
  @NonNull
  public final HPButton cancelButton;
  @NonNull
  public final HPButton confirmButton;
  @NonNull
  public final HPImageView headerHiv;

  private long mDirtyFlags = -1L;

  public ViewHpStatusPopUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ViewHpStatusPopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
        this.backgroundHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[9];
        this.backgroundLav = (com.zomato.ui.atomiclib.animation.ZLottieAnimationView) bindings[10];
        this.cancelButton = (com.elsavo.app.hpuikit.atom.HPButton) bindings[11];
        this.confirmButton = (com.elsavo.app.hpuikit.atom.HPButton) bindings[12];
        this.headerHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[13];
    this.animationView = (LottieAnimationView) bindings[1];
    this.backgroundImageView = (HPImageView) bindings[2];
    this.closeButton = (HPImageView) bindings[3];
    this.descriptionHtv = (HPTextView) bindings[4];
    this.headerImageView = (HPImageView) bindings[5];
    this.overlayView = (View) bindings[6];
    this.titleHtv = (HPTextView) bindings[7];
    this.wrapperCl = (ConstraintLayout) bindings[8];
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
  public static ViewHpStatusPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpStatusPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHpStatusPopUpBinding>inflateInternal(inflater, LayoutIds.viewHpStatusPopUp, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpStatusPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpStatusPopUpBinding bind(@NonNull View view) {
    return (ViewHpStatusPopUpBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.viewHpStatusPopUp);
  }
}
