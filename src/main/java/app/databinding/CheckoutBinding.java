/*
 * Binds a Refund model, a WalletFragment presenter and a Wallet to a wallet screen: the refund
 * switch with its title and subtitle, the balance texts, an expiring-amount row and a top-up card.
 * The switch's checked changes are forwarded to the presenter's onToggle. Each setter stores its
 * variable, sets one dirty bit and requests a rebind. executeBindings then snapshots and clears
 * the bits under the lock and touches only the views whose group is dirty, so the three variables
 * can be set in any order.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.Refund;
import app.model2.Wallet;
import app.model2.WalletNearestExpiry;
import app.elsavo.utilities.AppUtilsKtKt;
import app.wallet.WalletFragment;

public class CheckoutBinding extends FragmentHpWalletBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings fills no slot with a child
     * binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the ids of views that carry no binding expressions to slots 11 to 35; slots 0 to 10 are
     * found through the tags data binding puts on bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.bannerContainer, 11);
        sViewsWithIds.put(app.R.id.topSpace, 12);
        sViewsWithIds.put(app.R.id.backHiv, 13);
        sViewsWithIds.put(app.R.id.headerTextHptv, 14);
        sViewsWithIds.put(app.R.id.collapsingAppBar, 15);
        sViewsWithIds.put(app.R.id.appBar, 16);
        sViewsWithIds.put(app.R.id.cpnText, 17);
        sViewsWithIds.put(app.R.id.ivClouds, 18);
        sViewsWithIds.put(app.R.id.dateText, 19);
        sViewsWithIds.put(app.R.id.dropError, 20);
        sViewsWithIds.put(app.R.id.amountEditText, 21);
        sViewsWithIds.put(app.R.id.bAdd, 22);
        sViewsWithIds.put(app.R.id.help, 23);
        sViewsWithIds.put(app.R.id.secondaryList, 24);
        sViewsWithIds.put(app.R.id.cvRefund, 25);
        sViewsWithIds.put(app.R.id.cardMiddle, 26);
        sViewsWithIds.put(app.R.id.tvAddError, 27);
        sViewsWithIds.put(app.R.id.tvLabelCreditHistory, 28);
        sViewsWithIds.put(app.R.id.pickUp, 29);
        sViewsWithIds.put(app.R.id.pickupStore, 30);
        sViewsWithIds.put(app.R.id.scheduledContainer, 31);
        sViewsWithIds.put(app.R.id.tvCurrentToolbar, 32);
        sViewsWithIds.put(app.R.id.list, 33);
        sViewsWithIds.put(app.R.id.itemsList, 34);
        sViewsWithIds.put(app.R.id.tvNoTransactions, 35);
    }
    /**
     * Root view in slot 0, kept only so its mapping tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout checkoutContainer;
    /**
     * Created on the first bind with a presenter and reused on later passes, so the switch keeps
     * receiving the same listener object instead of a new one per pass.
     */
    private CheckedChangeListener checkedListener;
    /**
     * Bits: 0x1 view model, 0x2 presenter, 0x4 wallet, 0x8 full rebind. It starts as all ones, so
     * hasPendingBindings is true even before invalidateAll narrows it to 0x8. Every read and write
     * locks on this so a setter's bit is not lost while executeBindings reads and clears the
     * value.
     */
    private long mDirtyFlags = -1L;

    /**
     * 36 slots: 0 is the root, 1 to 10 are the tagged views and 11 to 35 are the id-mapped ones.
     */
    public CheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass expects; the arguments follow the superclass
     * parameter order, not slot order, so a slot change in the layout must be mirrored here.
     */
    private CheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPButton) bindings[22]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[31]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[18]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[23]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[27]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[32]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[19]
            );
        // Clears the tag that located each bound view during mapping; this is done for exactly the
        // eleven views in slots 0 to 10.
        this.expiringContainer.setTag(null);
        this.topUpCard.setTag(null);
        this.checkoutContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.checkoutContainer.setTag(null);
        this.refundSwitch.setTag(null);
        this.expiringAmountText.setTag(null);
        this.balanceText.setTag(null);
        this.balanceHeaderText.setTag(null);
        this.expiringTitleText.setTag(null);
        this.walletTitleText.setTag(null);
        this.refundTitleText.setTag(null);
        this.refundSubtitleText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind; no view shows model data until that pass runs.
        invalidateAll();
    }

    /**
     * Sets only 0x8, yet every group test in executeBindings (0x9, 0xa, 0xc) includes 0x8, so all
     * views are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setter; an object of the wrong type makes the cast throw
     * ClassCastException, and an unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (app.BR.viewModel == variableId) {
            setViewModel((Refund) variable);
        }
        else if (app.BR.presenter == variableId) {
            setPresenter((WalletFragment) variable);
        }
        else if (app.BR.cartViewModel == variableId) {
            setCartViewModel((Wallet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 so that only the switch state and the refund texts are rebound; the presenter
     * and wallet setters follow the same steps with 0x2 and 0x4.
     */
    @Override
    public void setViewModel(Refund viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(WalletFragment presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setCartViewModel(Wallet cartViewModel) {
        this.cartViewModel = cartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.BR.cartViewModel);
        super.requestRebind();
    }

    /**
     * With zero observed local fields, changes inside the models never trigger a rebind; a changed
     * model has to be passed through its setter again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so a setter that runs during this pass sets a
        // fresh bit and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once into locals so the whole pass works from one set even if a
        // setter replaces one of them meanwhile.
        Refund viewModel = this.viewModel;
        WalletFragment presenter = this.presenter;
        Wallet cartViewModel = this.cartViewModel;
        int expiringContainerVisibility = 0;
        String viewModelTitle;
        String viewModelSubtitle;
        boolean viewModelHasRefundToWallet;
        // Refund group, run when 0x1 or 0x8 is set. A null model leaves both texts null, and
        // safeUnbox turns the null Boolean into false, so the switch ends up unchecked.
        if ((dirtyFlags & 0x9L) != 0) {
            Boolean hasRefundToWallet;
            if (viewModel != null) {
                hasRefundToWallet = viewModel.getRefundToWallet();
                viewModelTitle = viewModel.getRefundHead();
                viewModelSubtitle = viewModel.getRefundDetail();
            } else {
                viewModelSubtitle = null;
                hasRefundToWallet = null;
                viewModelTitle = null;
            }
            viewModelHasRefundToWallet = ViewDataBinding.safeUnbox(hasRefundToWallet);
        } else {
            viewModelSubtitle = null;
            viewModelHasRefundToWallet = false;
            viewModelTitle = null;
        }
        CheckedChangeListener presenterOnToggle;
        // Presenter group (0x2 or 0x8). A null presenter yields a null listener, which removes any
        // earlier listener from the switch.
        if ((dirtyFlags & 0xaL) != 0 && presenter != null) {
            CheckedChangeListener listener = checkedListener;
            if (listener == null) {
                listener = new CheckedChangeListener();
                checkedListener = listener;
            }
            // setValue returns the listener itself for a non-null presenter, so the reused
            // instance forwards to the newest presenter.
            presenterOnToggle = listener.setValue(presenter);
        } else {
            presenterOnToggle = null;
        }
        long walletDirtyFlags = dirtyFlags & 0xcL;
        int topUpCardVisibility;
        String balanceHeader;
        String balance;
        String expiringAmount;
        String walletTitle;
        String expiringTitle;
        // Wallet group (0x4 or 0x8). Nulls at any level unbox to 0.0 or false, so a null wallet
        // shows formatPrice(0.0) as the balance and hides both the top-up card and the expiry row.
        if (walletDirtyFlags != 0) {
            WalletNearestExpiry nearestExpiry;
            Double cartBalance;
            Boolean topUpEnabled;
            if (cartViewModel != null) {
                walletTitle = cartViewModel.getWalletTopupHeading();
                nearestExpiry = cartViewModel.getWalletNearestExpiry();
                cartBalance = cartViewModel.getTotalAmount();
                topUpEnabled = cartViewModel.isWalletTopupActive();
            } else {
                topUpEnabled = null;
                walletTitle = null;
                nearestExpiry = null;
                cartBalance = null;
            }
            Double nearestExpiryAmount;
            if (nearestExpiry != null) {
                expiringTitle = nearestExpiry.getExpiryString();
                nearestExpiryAmount = nearestExpiry.getAmount();
            } else {
                nearestExpiryAmount = null;
                expiringTitle = null;
            }
            double balanceValue = ViewDataBinding.safeUnbox(cartBalance);
            // For example, a wallet whose isWalletTopupActive returns true makes the top-up card
            // VISIBLE; a null or false result gives GONE.
            boolean isTopUpEnabled = ViewDataBinding.safeUnbox(topUpEnabled);
            if (walletDirtyFlags != 0) {
                dirtyFlags |= isTopUpEnabled ? 0x80L : 0x40L;
            }
            double expiringAmountValue = ViewDataBinding.safeUnbox(nearestExpiryAmount);
            String formattedBalance = AppUtilsKtKt.formatPrice(balanceValue);
            topUpCardVisibility = isTopUpEnabled ? View.VISIBLE : View.GONE;
            // Exact comparison with 0.0: a missing expiry object or an amount of 0.0 hides the
            // row, and any nonzero amount shows it.
            boolean noExpiringAmount = expiringAmountValue == 0.0;
            String formattedExpiringAmount = AppUtilsKtKt.formatPrice(expiringAmountValue);
            // The same price_format string is resolved through each target view's own Resources
            // and filled with the same formatted balance, so the header and the balance text show
            // identical strings.
            Resources resources = balanceHeaderText.getResources();
            int priceFormat = app.R.string.price_format;
            balanceHeader = String.format(resources.getString(priceFormat), formattedBalance);
            balance = String.format(balanceText.getResources().getString(priceFormat), formattedBalance);
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= noExpiringAmount ? 0x20L : 0x10L;
            }
            // the expiry row is hidden while nothing is about to expire
            expiringContainerVisibility = noExpiringAmount ? View.GONE : View.VISIBLE;
            expiringAmount = String.format(expiringAmountText.getResources().getString(priceFormat), formattedExpiringAmount);
        } else {
            balanceHeader = null;
            balance = null;
            topUpCardVisibility = 0;
            expiringAmount = null;
            walletTitle = null;
            expiringTitle = null;
        }
        // Views are written only for dirty groups; the null and zero placeholders assigned for
        // clean groups are never applied, so those views keep their last values.
        if ((dirtyFlags & 0xcL) != 0) {
            this.expiringContainer.setVisibility(expiringContainerVisibility);
            this.topUpCard.setVisibility(topUpCardVisibility);
            TextViewBindingAdapter.setText(this.expiringAmountText, expiringAmount);
            TextViewBindingAdapter.setText(this.balanceText, balance);
            TextViewBindingAdapter.setText(this.balanceHeaderText, balanceHeader);
            TextViewBindingAdapter.setText(this.expiringTitleText, expiringTitle);
            TextViewBindingAdapter.setText(this.walletTitleText, walletTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.refundSwitch, viewModelHasRefundToWallet);
            TextViewBindingAdapter.setText(this.refundTitleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.refundSubtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The null second argument means no inverse listener is attached, so checking the
            // switch does not write back to the model; the change reaches code only through
            // onToggle.
            CompoundButtonBindingAdapter.setListeners(this.refundSwitch, presenterOnToggle, null);
        }
    }
    /**
     * Adapts the switch callback to the presenter's onToggle, passing the button and its new
     * checked state, using the presenter from the latest setValue.
     */
    public static class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private WalletFragment value;
        public CheckedChangeListener setValue(WalletFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            this.value.onToggle(buttonView, isChecked);
        }
    }
}
