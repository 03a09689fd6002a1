/*
 * Binds the hp_wallet_detail layout through the data-binding base class, giving typed final fields
 * for seventeen views. inflate or bind builds the tree, and mapBindings walks it into an 18-slot
 * array. The private constructor copies slots 1 to 17 into the fields, clears the root's layout
 * tag, stores itself on the root and then schedules a rebind. With no expressions in the layout,
 * each later pass only resets the dirty flags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for hp_wallet_detail: no variables; the views that HPWalletDetailActivity looks up.
 */
public class HPWalletDetailBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The number given to each id is its slot in the mapped array; for example, amountEditText is
    // put at 11, so the constructor reads it from bindings[11]. Slot 0 is kept for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.clToolbar, 1);
    sViewsWithIds.put(app.R.id.headerView, 2);
    sViewsWithIds.put(app.R.id.backHiv, 3);
    sViewsWithIds.put(app.R.id.titleView, 4);
    sViewsWithIds.put(app.R.id.iconImage, 5);
    sViewsWithIds.put(app.R.id.headingView, 6);
    sViewsWithIds.put(app.R.id.subHeadingView, 7);
    sViewsWithIds.put(app.R.id.cardLayout, 8);
    sViewsWithIds.put(app.R.id.walletTitleView, 9);
    sViewsWithIds.put(app.R.id.walletBalanceView, 10);
    sViewsWithIds.put(app.R.id.amountEditText, 11);
    sViewsWithIds.put(app.R.id.inlineMessageView, 12);
    sViewsWithIds.put(app.R.id.proceedButton, 13);
    sViewsWithIds.put(app.R.id.recyclerView, 14);
    sViewsWithIds.put(app.R.id.bottomContainer, 15);
    sViewsWithIds.put(app.R.id.emptyBottomView, 16);
    sViewsWithIds.put(app.R.id.orderStatusView, 17);
  }

  @NonNull
  public final androidx.appcompat.widget.Toolbar clToolbar;

  @NonNull
  public final android.widget.LinearLayout headerView;

  @NonNull
  public final android.widget.ImageView backHiv;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView headingView;

  @NonNull
  public final android.widget.TextView subHeadingView;

  @NonNull
  public final android.widget.LinearLayout cardLayout;

  @NonNull
  public final android.widget.TextView walletTitleView;

  @NonNull
  public final android.widget.TextView walletBalanceView;

  @NonNull
  public final android.widget.EditText amountEditText;

  @NonNull
  public final android.widget.TextView inlineMessageView;

  @NonNull
  public final android.widget.Button proceedButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat bottomContainer;

  @NonNull
  public final android.widget.TextView emptyBottomView;

  @NonNull
  public final com.elsavo.app.hpuikit.molecule.HPPlaceOrderView orderStatusView;

  /**
   * All bits start set, so hasPendingBindings is true until the first executeBindings clears them.
   */
  private long mDirtyFlags = -1L;

  public HPWalletDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 18 slots are the root in slot 0 plus the 17 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private HPWalletDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable field slots are allocated, so onFieldChange is never needed and returns false.
    super(bindingComponent, root, 0);
    // The cast types must match the views in the layout; a view of another type makes its cast
    // throw ClassCastException when the binding is built.
    this.clToolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
    this.headerView = (android.widget.LinearLayout) bindings[2];
    this.backHiv = (android.widget.ImageView) bindings[3];
    this.titleView = (android.widget.TextView) bindings[4];
    this.iconImage = (android.widget.ImageView) bindings[5];
    this.headingView = (android.widget.TextView) bindings[6];
    this.subHeadingView = (android.widget.TextView) bindings[7];
    this.cardLayout = (android.widget.LinearLayout) bindings[8];
    this.walletTitleView = (android.widget.TextView) bindings[9];
    this.walletBalanceView = (android.widget.TextView) bindings[10];
    this.amountEditText = (android.widget.EditText) bindings[11];
    this.inlineMessageView = (android.widget.TextView) bindings[12];
    this.proceedButton = (android.widget.Button) bindings[13];
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[14];
    this.bottomContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[15];
    this.emptyBottomView = (android.widget.TextView) bindings[16];
    this.orderStatusView = (com.elsavo.app.hpuikit.molecule.HPPlaceOrderView) bindings[17];
    ((View) bindings[0]).setTag(null);
    // The layout tag on the root was cleared just above; the binding now stores itself on the root
    // so that it can later be found from that view.
    setRootTag(root);
    // Marks the binding dirty and queues its first pass as soon as it is built.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value counts as pending. 0x1 is the only bit used, and executeBindings resets
      // it to 0.
      mDirtyFlags = 0x1L;
    }
    // Queues executeBindings for a later frame; several invalidations before that frame lead to a
    // single pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock that invalidateAll and executeBindings write under, so the answer
    // reflects the latest completed write.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and stores nothing, because no variable exists to receive it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The only work to do is to mark the binding clean, since no view depends on an expression.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static HPWalletDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HPWalletDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates hp_wallet_detail and asks the data-binding mapper to construct this
    // class for the tree.
    return ViewDataBinding.<HPWalletDetailBinding>inflateInternal(inflater, app.R.layout.hp_wallet_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HPWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HPWalletDetailBinding bind(@NonNull View view) {
    // The view passed in must be the root of an hp_wallet_detail tree, since the layout id is what
    // selects this class.
    return (HPWalletDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.hp_wallet_detail);
  }
}
