package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for due_amount_popup: no variables; the due amount sheet that HPDueAmountPopup reads.
 */
public class DueAmountPopupBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.tvHeading, 1);
    sViewsWithIds.put(app.R.id.ivClose, 2);
    sViewsWithIds.put(app.R.id.tvMessage, 3);
    sViewsWithIds.put(app.R.id.changeNumberContainer, 4);
    sViewsWithIds.put(app.R.id.tvChangeNumber, 5);
    sViewsWithIds.put(app.R.id.cardCta, 6);
    sViewsWithIds.put(app.R.id.ivCtaIcon, 7);
    sViewsWithIds.put(app.R.id.tvCtaText, 8);
  }

  @NonNull
  public final HPTextView tvHeading;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final HPTextView tvMessage;
  @NonNull
  public final LinearLayout changeNumberContainer;
  @NonNull
  public final TextView tvChangeNumber;
  @NonNull
  public final MaterialCardView cardCta;
  @NonNull
  public final HPImageView ivCtaIcon;
  @NonNull
  public final HPTextView tvCtaText;

  private long mDirtyFlags = -1L;

  public DueAmountPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DueAmountPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvHeading = (HPTextView) bindings[1];
    this.ivClose = (ImageView) bindings[2];
    this.tvMessage = (HPTextView) bindings[3];
    this.changeNumberContainer = (LinearLayout) bindings[4];
    this.tvChangeNumber = (TextView) bindings[5];
    this.cardCta = (MaterialCardView) bindings[6];
    this.ivCtaIcon = (HPImageView) bindings[7];
    this.tvCtaText = (HPTextView) bindings[8];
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
  public static DueAmountPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DueAmountPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DueAmountPopupBinding>inflateInternal(inflater, app.R.layout.due_amount_popup, root, attachToRoot, component);
  }

  @NonNull
  public static DueAmountPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DueAmountPopupBinding bind(@NonNull View view) {
    return (DueAmountPopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.due_amount_popup);
  }
}
