/*
 * Binds the wallet screen from three variables: a Refund view model, the WalletActivityV2 and a
 * Wallet presenter. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings snapshots the bits, then recomputes and writes only the view groups whose
 * variable changed; bit 3 forces every group. The Refund drives the auto-pay switch, footer and
 * note, and the presenter drives the amount texts and two visibilities. The activity receives the
 * switch's checked changes through one reused CheckedListener.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.v2.wallet.WalletActivityV2;
import app.bindingadapters.CompoundBindingAdapter;
import app.bindingadapters.TextBindingAdapter;
import app.model2.Refund;
import app.model2.Wallet;
import app.model2.WalletNearestExpiry;
import app.res.BindingVariables;
import app.res.StringRes;
import app.res.ViewIds;
import app.elsavo.utilities.AppUtilsKt;

public class WalletActivityBinding extends WalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Created on the first pass that has a non-null activity, then reused; later passes only swap
     * its target activity.
     */
    private CheckedListener checkedListener;

    // bit 0: view model, bit 1: activity, bit 2: presenter, bit 3: full rebind
    private long dirtyFlags = -1L;

    private final ConstraintLayout root;


    static {
        includedLayouts = null;
        // Ids start at slot 11 because slots 0 to 10 are located without an id. These 24 entries
        // plus those 11 give the 35 slots requested from mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.toolbarLayout, 11);
        viewsWithIds.put(ViewIds.backIcon, 12);
        viewsWithIds.put(ViewIds.headerText, 13);
        viewsWithIds.put(ViewIds.walletCoordinator, 14);
        viewsWithIds.put(ViewIds.appBar, 15);
        viewsWithIds.put(ViewIds.contentLayout, 16);
        viewsWithIds.put(ViewIds.infoIcon, 17);
        viewsWithIds.put(ViewIds.walletTitleText, 18);
        viewsWithIds.put(ViewIds.amountInputLayout, 19);
        viewsWithIds.put(ViewIds.amountInput, 20);
        viewsWithIds.put(ViewIds.addMoneyButton, 21);
        viewsWithIds.put(ViewIds.offerText, 22);
        viewsWithIds.put(ViewIds.offersList, 23);
        viewsWithIds.put(ViewIds.balanceCard, 24);
        viewsWithIds.put(ViewIds.rechargeCard, 25);
        viewsWithIds.put(ViewIds.rechargeTitleText, 26);
        viewsWithIds.put(ViewIds.rechargeSubtitleText, 27);
        viewsWithIds.put(ViewIds.expiryCard, 28);
        viewsWithIds.put(ViewIds.expiryIcon, 29);
        viewsWithIds.put(ViewIds.transactionsCard, 30);
        viewsWithIds.put(ViewIds.transactionsTitleText, 31);
        viewsWithIds.put(ViewIds.amountSuggestionList, 32);
        viewsWithIds.put(ViewIds.transactionsList, 33);
        viewsWithIds.put(ViewIds.emptyTransactionsText, 34);
    }

    public WalletActivityBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 35, includedLayouts, viewsWithIds));
    }
    private WalletActivityBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 20 (amountInput) comes first and
        // slot 19 (amountInputLayout) second. Each cast must match the view at that slot.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[20]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]
                , (com.google.android.material.appbar.AppBarLayout) bindings[15]
                , (com.elsavo.app.hpuikit.atom.HPButton) bindings[21]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[25]
                , (androidx.cardview.widget.CardView) bindings[28]
                , (com.google.android.material.card.MaterialCardView) bindings[24]
                , (com.google.android.material.card.MaterialCardView) bindings[30]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[13]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[17]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[29]
                , (androidx.recyclerview.widget.RecyclerView) bindings[33]
                , (androidx.recyclerview.widget.RecyclerView) bindings[32]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
                , (androidx.appcompat.widget.SwitchCompat) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[22]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[26]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[31]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[27]
                , (android.widget.TextView) bindings[34]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[18]
        );
        // Clears the plain tags of the views that executeBindings writes to, together with the
        // root, now that each has been located.
        this.headerLayout.setTag(null);
        this.historyCard.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.autoPaySwitch.setTag(null);
        this.balanceText.setTag(null);
        this.limitText.setTag(null);
        this.feeText.setTag(null);
        this.statusText.setTag(null);
        this.amountText.setTag(null);
        this.footerText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass can write to all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone is enough, because masks 0x9, 0xa and 0xc each include it. A full rebind
            // therefore rewrites the Refund, activity and presenter groups.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by id to the typed setter. An unknown id returns false and changes nothing,
        // and a value of the wrong type throws ClassCastException at the cast.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((Refund) variable);
        }
        else if (BindingVariables.activity == variableId) {
            setActivity((com.elsavo.app.v2.wallet.WalletActivityV2) variable);
        }
        else if (BindingVariables.presenter == variableId) {
            setPresenter((Wallet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Refund ViewModel) {
        // Only the flag update is synchronized; the field itself is written outside the lock.
        this.walletViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners before scheduling the rebind that will read the new value.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.elsavo.app.v2.wallet.WalletActivityV2 Activity) {
        this.walletActivity = Activity;
        synchronized(this) {
            // Bit 1 makes the next pass rebuild the switch listener from the new activity.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.activity);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Wallet Presenter) {
        this.walletPresenter = Presenter;
        synchronized(this) {
            // Bit 2 makes the next pass recompute every presenter-derived text and visibility.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies the flags and clears them under the lock. A setter called during this pass
            // sets fresh bits for the next pass instead of being erased.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Refund viewModel = this.walletViewModel;
        WalletActivityV2 activity = this.walletActivity;
        Wallet presenter = this.walletPresenter;
        int expiryVisibility = 0;
        String viewModelFooter;
        String viewModelNote;
        boolean viewModelHasAutoPay;
        // Mask 0x9 is bit 0 or bit 3. Otherwise the defaults below are never written, because the
        // Refund block further down tests the same mask.
        if ((dirtyFlags & 0x9L) != 0) {
            Boolean hasAutoPay;
            if (viewModel != null) {
                hasAutoPay = viewModel.hasAutoPay();
                viewModelFooter = viewModel.getFooter();
                viewModelNote = viewModel.getNote();
            } else {
                viewModelNote = null;
                hasAutoPay = null;
                viewModelFooter = null;
            }
            // A null Boolean unboxes to false, so a null view model unchecks the auto-pay switch.
            viewModelHasAutoPay = ViewDataBinding.safeUnbox(hasAutoPay);
        } else {
            viewModelNote = null;
            viewModelHasAutoPay = false;
            viewModelFooter = null;
        }
        CheckedListener activityListener;
        // Mask 0xa is bit 1 or bit 3. When the activity is null the listener is null, and null is
        // what reaches the switch.
        if ((dirtyFlags & 0xaL) != 0 && activity != null) {
            CheckedListener listener = checkedListener;
            if (listener == null) {
                listener = new CheckedListener();
                checkedListener = listener;
            }
            // setValue returns the same instance, so each pass hands the switch the same listener
            // object with an updated target.
            activityListener = listener.setValue(activity);
        } else {
            activityListener = null;
        }
        // Mask 0xc is bit 2 or bit 3, so a presenter change or a full rebind recomputes this
        // group.
        long presenterDirtyFlags = dirtyFlags & 0xcL;
        int historyVisibility;
        String feeTextValue;
        String limitTextValue;
        String balanceTextValue;
        String amountLabel;
        String expiryTitle;
        if (presenterDirtyFlags != 0) {
            WalletNearestExpiry nearestExpiry;
            Double balance;
            Boolean showAmount;
            // A null presenter leaves all four values null. They later unbox to 0.0 and false,
            // which hides the history card and the header.
            if (presenter != null) {
                amountLabel = presenter.getAmountLabel();
                nearestExpiry = presenter.getNearestExpiry();
                balance = presenter.getBalance();
                showAmount = presenter.getShowAmount();
            } else {
                showAmount = null;
                amountLabel = null;
                nearestExpiry = null;
                balance = null;
            }
            Double expiryAmount;
            if (nearestExpiry != null) {
                expiryTitle = nearestExpiry.getTitle();
                expiryAmount = nearestExpiry.getAmount();
            } else {
                expiryAmount = null;
                expiryTitle = null;
            }
            double balanceValue = ViewDataBinding.safeUnbox(balance);
            boolean showAmountValue = ViewDataBinding.safeUnbox(showAmount);
            if (presenterDirtyFlags != 0) {
                dirtyFlags |= showAmountValue ? 0x80L : 0x40L;
            }
            double expiryAmountValue = ViewDataBinding.safeUnbox(expiryAmount);
            String formattedBalance = AppUtilsKt.formatPrice(balanceValue);
            // Example: showAmount true gives VISIBLE, while false or null gives GONE.
            historyVisibility = showAmountValue ? android.view.View.VISIBLE : android.view.View.GONE;
            // Uses an exact comparison. A missing expiry or an amount of 0.0 hides headerLayout;
            // any other amount, such as 5.0, shows it.
            boolean noExpiryAmount = expiryAmountValue == 0.0;
            String formattedExpiryAmount = AppUtilsKt.formatPrice(expiryAmountValue);
            Resources resources = this.feeText.getResources();
            int formatRes = StringRes.priceFormat;
            // The fee and limit texts both fill the StringRes.priceFormat resource with the same
            // formatted balance. With a balance of 12.5, both show formatPrice(12.5) in that
            // format.
            feeTextValue = String.format(resources.getString(formatRes), formattedBalance);
            limitTextValue = String.format(this.limitText.getResources().getString(formatRes), formattedBalance);
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= noExpiryAmount ? 0x20L : 0x10L;
            }
            expiryVisibility = noExpiryAmount ? android.view.View.GONE : android.view.View.VISIBLE;
            // balanceText receives the formatted nearest-expiry amount, not the balance.
            balanceTextValue = String.format(this.balanceText.getResources().getString(formatRes), formattedExpiryAmount);
        } else {
            feeTextValue = null;
            limitTextValue = null;
            historyVisibility = 0;
            balanceTextValue = null;
            amountLabel = null;
            expiryTitle = null;
        }
        // Applies the presenter group only when 0xc matched, the same condition under which these
        // values were computed.
        if ((dirtyFlags & 0xcL) != 0) {
            this.headerLayout.setVisibility(expiryVisibility);
            this.historyCard.setVisibility(historyVisibility);
            TextBindingAdapter.setText(this.balanceText, balanceTextValue);
            TextBindingAdapter.setText(this.limitText, limitTextValue);
            TextBindingAdapter.setText(this.feeText, feeTextValue);
            TextBindingAdapter.setText(this.statusText, expiryTitle);
            TextBindingAdapter.setText(this.amountText, amountLabel);
        }
        // Within one pass, the checked state is written before the listener block below passes in
        // the listener.
        if ((dirtyFlags & 0x9L) != 0) {
            CompoundBindingAdapter.setChecked(this.autoPaySwitch, viewModelHasAutoPay);
            TextBindingAdapter.setText(this.footerText, viewModelFooter);
            TextBindingAdapter.setText(this.noteText, viewModelNote);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Passes activityListener, which is null when the activity is null.
            CompoundBindingAdapter.setListeners(this.autoPaySwitch, activityListener, null);
        }
    }

    /**
     * Forwards the switch's checked changes to the activity's onToggleChanged, using the target
     * most recently set by setValue.
     */
    public static class CheckedListener implements CompoundButton.OnCheckedChangeListener{
        private com.elsavo.app.v2.wallet.WalletActivityV2 value;
        public CheckedListener setValue(com.elsavo.app.v2.wallet.WalletActivityV2 viewModel) {
            this.value = viewModel;
            // Returns null for a null activity, so the caller can pass the result straight through
            // as "no listener".
            return viewModel == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // value is non-null here because executeBindings obtains this listener only through
            // setValue with a non-null activity.
            this.value.onToggleChanged(button, isChecked);
        }
    }
}
