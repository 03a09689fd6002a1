/*
 * Binds a Refund, an HPWalletFragment and a Wallet onto the wallet fragment's views with the
 * AndroidX data binding runtime. Setters record each new value and mark one bit in mDirtyFlags
 * before asking for a rebind. On the rebind, executeBindings snapshots and resets the bits, then
 * updates only the groups of views whose variable bit, or the full-invalidation bit, is set.
 * Wallet data fills the balance, expiry and message texts and chooses whether the wallet card and
 * expiry block appear. The Refund sets the apply-refund switch and its texts, and switch changes
 * reach the fragment through a single listener that is reused across passes.
 */
package com.elsavo.app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.BR;
import com.elsavo.app.R;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.v2.beans.Refund;
import com.elsavo.app.v2.beans.Wallet;
import com.elsavo.app.v2.beans.WalletNearestExpiry;
import com.elsavo.app.v2.utilities.AmountFormatter;
import com.elsavo.app.v2.wallet.HPWalletFragment;

public class FragmentHpWalletBindingImpl extends FragmentHpWalletBase {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the array slot, 11 to 35, for each view found by id; the root and the data-bound views
     * use slots 0 to 10 and are not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Made on the first bind with a non-null fragment and reused after that; rebinding only
     * changes the fragment it forwards to.
     */
    private FragmentHpWalletBindingImpl.OnCheckedChangeListenerImpl mFragmentOnApplyRefundAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Bits: 0x1 refund, 0x2 fragment, 0x4 wallet, 0x8 full invalidation; always read and written
     * inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 11);
        // The divider takes slot 12, which shifts every later id one slot higher than in the
        // activity's binding and is why the array below has 36 slots.
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.headerImage, 13);
        sViewsWithIds.put(R.id.headerTitle, 14);
        sViewsWithIds.put(R.id.coordinatorLayout, 15);
        sViewsWithIds.put(R.id.appBarLayout, 16);
        sViewsWithIds.put(R.id.toolbarLayout, 17);
        sViewsWithIds.put(R.id.toolbarImage, 18);
        sViewsWithIds.put(R.id.toolbarTitle, 19);
        sViewsWithIds.put(R.id.inputLayout, 20);
        sViewsWithIds.put(R.id.inputEditText, 21);
        sViewsWithIds.put(R.id.inputButton, 22);
        sViewsWithIds.put(R.id.iconText, 23);
        sViewsWithIds.put(R.id.primaryList, 24);
        sViewsWithIds.put(R.id.primaryCard, 25);
        sViewsWithIds.put(R.id.secondaryCard, 26);
        sViewsWithIds.put(R.id.primaryCardText, 27);
        sViewsWithIds.put(R.id.secondaryCardText, 28);
        sViewsWithIds.put(R.id.tertiaryCard, 29);
        sViewsWithIds.put(R.id.tertiaryCardImage, 30);
        sViewsWithIds.put(R.id.bottomCard, 31);
        sViewsWithIds.put(R.id.bottomCardText, 32);
        sViewsWithIds.put(R.id.secondaryList, 33);
        sViewsWithIds.put(R.id.tertiaryList, 34);
        sViewsWithIds.put(R.id.footerText, 35);
    }

    public FragmentHpWalletBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 covers slot 0 for the root through slot 35 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private FragmentHpWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count, matching onFieldChange never handling a change; the
        // casts line up with the base-class constructor's parameters in order, including the
        // divider as a plain View.
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[21]
                , (TextInputLayout) bindings[20]
                , (AppBarLayout) bindings[16]
                , (HPButton) bindings[22]
                , (HPImageView) bindings[13]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[11]
                , (CardView) bindings[26]
                , (CardView) bindings[29]
                , (MaterialCardView) bindings[25]
                , (MaterialCardView) bindings[31]
                , (MaterialCardView) bindings[3]
                , (HPTextView) bindings[14]
                , (HPImageView) bindings[18]
                , (HPImageView) bindings[30]
                , (RecyclerView) bindings[34]
                , (RecyclerView) bindings[33]
                , (RecyclerView) bindings[24]
                , (CoordinatorLayout) bindings[15]
                , (View) bindings[12]
                , (SwitchCompat) bindings[7]
                , (HPIconTextView) bindings[23]
                , (HPTextView) bindings[9]
                , (HPTextView) bindings[2]
                , (HPTextView) bindings[1]
                , (HPTextView) bindings[10]
                , (HPTextView) bindings[27]
                , (HPTextView) bindings[32]
                , (HPTextView) bindings[4]
                , (HPTextView) bindings[28]
                , (TextView) bindings[35]
                , (HPTextView) bindings[6]
                , (HPTextView) bindings[5]
                , (HPTextView) bindings[19]
        );
        // Overwritten with 8 by invalidateAll below; bit 0x8 satisfies each mask in
        // executeBindings, so the first pass writes every bound view.
        this.mDirtyFlags = -1L;
        // Removes the binding tags from the data-bound views now that each one is held in a field.
        this.layoutNearestExpiry.setTag(null);
        this.cardWallet.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.activityOnApplyRefund.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textViewFilterRefundType.setTag(null);
        this.textViewRefundApplied.setTag(null);
        this.textViewRefundDescription.setTag(null);
        // Registers this binding on the root so the runtime can look it up from that view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-invalidation bit alone, which already forces every
            // group to rebind.
            this.mDirtyFlags = 8L;
        }
        // Queues executeBindings rather than running it now.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True as soon as any bit is set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR id; passing the wrong type for a known id throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (BR.refund == variableId) {
            this.setRefund((Refund) variable);
        } else if (BR.fragment == variableId) {
            this.setFragment((HPWalletFragment) variable);
        } else if (BR.wallet == variableId) {
            this.setWallet((Wallet) variable);
        } else {
            // An id not handled here returns false so the caller knows the layout lacks that
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRefund(@Nullable Refund Refund) {
        // Assigned without the lock; only the dirty bit is set under synchronization.
        this.mRefund = Refund;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.refund);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable HPWalletFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of the fragment change before the rebind request.
        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setWallet(@Nullable Wallet Wallet) {
        this.mWallet = Wallet;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.wallet);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock keeps a concurrent setter's bit for the
        // following pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // field variables
        final Refund Refund = this.mRefund;
        final HPWalletFragment Fragment = this.mFragment;
        final Wallet Wallet = this.mWallet;
        // local variables
        int expiryVisibility = 0;
        String refundTitle;
        String refundDescription;
        boolean refundApplied;
        // Runs for the refund bit or full invalidation (0x9); with no refund the texts become null
        // and safeUnbox leaves the switch unchecked.
        if ((dirtyFlags & 0x9L) != 0) {
            Boolean refundAppliedBoxed;
            if (Refund != null) {
                refundAppliedBoxed = Refund.getApplied();
                refundTitle = Refund.getTitle();
                refundDescription = Refund.getDescription();
            } else {
                refundDescription = null;
                refundAppliedBoxed = null;
                refundTitle = null;
            }
            refundApplied = ViewDataBinding.safeUnbox(refundAppliedBoxed);
        } else {
            refundDescription = null;
            refundApplied = false;
            refundTitle = null;
        }
        OnCheckedChangeListenerImpl fragmentOnCheckedChangeListener;
        // Runs for the fragment bit or full invalidation (0xa); a null fragment yields a null
        // listener, which setListeners then installs, clearing the previous one.
        if ((dirtyFlags & 0xaL) != 0 && Fragment != null) {
            OnCheckedChangeListenerImpl listenerImpl = this.mFragmentOnApplyRefundAndroidWidgetCompoundButtonOnCheckedChangeListener;
            if (listenerImpl == null) {
                listenerImpl = new OnCheckedChangeListenerImpl();
                this.mFragmentOnApplyRefundAndroidWidgetCompoundButtonOnCheckedChangeListener = listenerImpl;
            }
            // withFragment hands back the same object repointed at this fragment.
            fragmentOnCheckedChangeListener = listenerImpl.withFragment(Fragment);
        } else {
            fragmentOnCheckedChangeListener = null;
        }
        // Nonzero when the wallet bit or full-invalidation bit is set.
        long walletDirtyFlags = dirtyFlags & 0xcL;
        int cardVisibility;
        String balanceText;
        String balanceText2;
        String expiryAmountText;
        String walletMessage;
        String expiryLabel;
        if (walletDirtyFlags != 0) {
            WalletNearestExpiry nearestExpiry;
            Double balance;
            Boolean canApply;
            // With no wallet every value stays null, and the unboxing below maps them to 0.0 and
            // false, hiding both the card and the expiry block.
            if (Wallet != null) {
                walletMessage = Wallet.getMessage();
                nearestExpiry = Wallet.getNearestExpiry();
                balance = Wallet.getBalance();
                canApply = Wallet.getCanApply();
            } else {
                canApply = null;
                walletMessage = null;
                nearestExpiry = null;
                balance = null;
            }
            Double expiryAmount;
            if (nearestExpiry != null) {
                expiryLabel = nearestExpiry.getLabel();
                expiryAmount = nearestExpiry.getAmount();
            } else {
                expiryAmount = null;
                expiryLabel = null;
            }
            // safeUnbox turns a null Double into 0.0 and a null Boolean into false.
            double balanceValue = ViewDataBinding.safeUnbox(balance);
            boolean canApplyValue = ViewDataBinding.safeUnbox(canApply);
            if (walletDirtyFlags != 0) {
                dirtyFlags |= canApplyValue ? 0x80L : 0x40L;
            }
            double expiryAmountValue = ViewDataBinding.safeUnbox(expiryAmount);
            String formattedBalance = AmountFormatter.formatAmount(balanceValue);
            // 0 is View.VISIBLE and 8 is View.GONE; canApply true shows the card, while false or
            // null hides it.
            cardVisibility = canApplyValue ? 0 : 8;
            // Compared exactly with 0.0, so a missing expiry, a null amount or a zero amount each
            // give true and hide the expiry block.
            boolean noExpiryAmount = expiryAmountValue == 0.0;
            String formattedExpiryAmount = AmountFormatter.formatAmount(expiryAmountValue);
            Resources resources = this.textView4.getResources();
            int amountFormat = R.string.amount_format;
            // The same amount_format string and the same formatted balance feed textView4 and
            // textView3, so both show the balance identically.
            balanceText = String.format(resources.getString(amountFormat), formattedBalance);
            balanceText2 = String.format(this.textView3.getResources().getString(amountFormat), formattedBalance);
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= noExpiryAmount ? 0x20L : 0x10L;
            }
            // the expiry block is hidden when nothing is about to expire
            expiryVisibility = noExpiryAmount ? 8 : 0;
            // Computed whether or not the expiry block is visible, so textView2 always holds the
            // latest formatted amount.
            expiryAmountText = String.format(this.textView2.getResources().getString(amountFormat), formattedExpiryAmount);
        } else {
            balanceText = null;
            balanceText2 = null;
            cardVisibility = 0;
            expiryAmountText = null;
            walletMessage = null;
            expiryLabel = null;
        }

        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutNearestExpiry.setVisibility(expiryVisibility);
            this.cardWallet.setVisibility(cardVisibility);
            TextViewBindingAdapter.setText(this.textView2, expiryAmountText);
            TextViewBindingAdapter.setText(this.textView3, balanceText2);
            TextViewBindingAdapter.setText(this.textView4, balanceText);
            TextViewBindingAdapter.setText(this.textView5, expiryLabel);
            // In this layout the wallet message goes to textViewFilterRefundType, while the refund
            // title and description go to the two views below.
            TextViewBindingAdapter.setText(this.textViewFilterRefundType, walletMessage);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Placed before the listener block, so when both groups are dirty, as on the first
            // pass, the checked state is applied before the fragment's listener is set.
            CompoundButtonBindingAdapter.setChecked(this.activityOnApplyRefund, refundApplied);
            TextViewBindingAdapter.setText(this.textViewRefundApplied, refundTitle);
            TextViewBindingAdapter.setText(this.textViewRefundDescription, refundDescription);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The null third argument installs no attribute-change listener.
            CompoundButtonBindingAdapter.setListeners(this.activityOnApplyRefund, fragmentOnCheckedChangeListener, null);
        }
    }

    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener {
        /**
         * The fragment that switch events are sent to; reset on each bind through withFragment.
         */
        private HPWalletFragment antivariations;

        /**
         * Yields null for a null fragment, usable directly as no listener, and otherwise this same
         * object.
         */
        public OnCheckedChangeListenerImpl withFragment(HPWalletFragment antivirus) {
            this.antivariations = antivirus;
            if (antivirus == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            // Passes the switch and its new checked state straight to the fragment.
            this.antivariations.onRefundCheckedChanged(arg0, arg1);
        }
    }

}
