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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import com.elsavo.app.hpuikit.molecule.HPSubmitReviewView;
/**
 * Binding for submit_review: no variables; the views that HPRatingActivityV2 reads.
 */
public class SubmitReviewBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.firstImage, 1);
    sViewsWithIds.put(app.R.id.reviewList, 2);
    sViewsWithIds.put(app.R.id.secondImage, 3);
    sViewsWithIds.put(app.R.id.submitReviewView, 4);
  }

  @NonNull
  public final HPImageView firstImage;
  @NonNull
  public final RecyclerView reviewList;
  @NonNull
  public final HPImageView secondImage;
  @NonNull
  public final HPSubmitReviewView submitReviewView;

  private long mDirtyFlags = -1L;

  public SubmitReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SubmitReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.firstImage = (HPImageView) bindings[1];
    this.reviewList = (RecyclerView) bindings[2];
    this.secondImage = (HPImageView) bindings[3];
    this.submitReviewView = (HPSubmitReviewView) bindings[4];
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
  public static SubmitReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubmitReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SubmitReviewBinding>inflateInternal(inflater, app.R.layout.submit_review, root, attachToRoot, component);
  }

  @NonNull
  public static SubmitReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitReviewBinding bind(@NonNull View view) {
    return (SubmitReviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.submit_review);
  }
}
