package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.melneren.LayoutIds;
import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for view_hp_retry: no variables; the retry screen's back button, image, texts and retry button.
 */
public class ViewHpRetryBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.retryBack, 1);
    sViewsWithIds.put(ViewIds.retryButton, 2);
    sViewsWithIds.put(ViewIds.retryImage, 3);
    sViewsWithIds.put(ViewIds.retrySubTitle, 4);
    sViewsWithIds.put(ViewIds.retryTitle, 5);
  }

  @NonNull
  public final HPImageView retryBack;
  @NonNull
  public final HPButton retryButton;
  @NonNull
  public final HPImageView retryImage;
  @NonNull
  public final HPTextView retrySubTitle;
  @NonNull
  public final HPTextView retryTitle;

  private long mDirtyFlags = -1L;

  public ViewHpRetryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewHpRetryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.retryBack = (HPImageView) bindings[1];
    this.retryButton = (HPButton) bindings[2];
    this.retryImage = (HPImageView) bindings[3];
    this.retrySubTitle = (HPTextView) bindings[4];
    this.retryTitle = (HPTextView) bindings[5];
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
  public static ViewHpRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHpRetryBinding>inflateInternal(inflater, LayoutIds.viewHpRetry, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpRetryBinding bind(@NonNull View view) {
    return (ViewHpRetryBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.viewHpRetry);
  }
}
