/*
 * Declares the wallet screen's views as final fields, plus three bindable variables: a Refund, a
 * WalletFragment and a Wallet. A concrete subclass fills the fields once through the constructor
 * and implements the abstract setters. The getters here only return the protected fields, which
 * stay null until a setter assigns them. Every inflate overload reaches inflateInternal with
 * fragment_hp_wallet, and bind wraps a root view already inflated from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model2.Refund;
import app.model2.Wallet;
import app.wallet.WalletFragment;

/**
 * Binding for fragment_hp_wallet: the wallet screen's views, and the refund (viewModel), wallet
 * (cartViewModel) and WalletFragment (presenter) that CheckoutBinding binds to them.
 */
public abstract class FragmentHpWalletBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText amountEditText;

    /**
     * A TextInputLayout shows a message passed to its setError beneath its input field.
     */
    @NonNull
    public final TextInputLayout dropError;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final HPButton bAdd;

    @NonNull
    public final HPImageView backHiv;

    @NonNull
    public final ConstraintLayout cpnText;

    @NonNull
    public final ConstraintLayout expiringContainer;

    @NonNull
    public final ConstraintLayout bannerContainer;

    @NonNull
    public final CardView cardMiddle;

    @NonNull
    public final CardView pickUp;

    @NonNull
    public final MaterialCardView cvRefund;

    @NonNull
    public final MaterialCardView scheduledContainer;

    @NonNull
    public final MaterialCardView topUpCard;

    @NonNull
    public final HPTextView headerTextHptv;

    @NonNull
    public final HPImageView ivClouds;

    @NonNull
    public final HPImageView pickupStore;

    /**
     * One of three RecyclerView fields, with list and secondaryList. Each needs its own adapter
     * before it shows rows.
     */
    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final CoordinatorLayout collapsingAppBar;

    @NonNull
    public final View topSpace;

    @NonNull
    public final SwitchCompat refundSwitch;

    @NonNull
    public final HPIconTextView help;

    @NonNull
    public final HPTextView refundTitleText;

    @NonNull
    public final HPTextView balanceText;

    @NonNull
    public final HPTextView expiringAmountText;

    @NonNull
    public final HPTextView refundSubtitleText;

    @NonNull
    public final HPTextView tvAddError;

    @NonNull
    public final HPTextView tvCurrentToolbar;

    @NonNull
    public final HPTextView balanceHeaderText;

    @NonNull
    public final HPTextView tvLabelCreditHistory;

    /**
     * This is a plain TextView, unlike the HPTextView fields around it, so only that type fits
     * this parameter slot.
     */
    @NonNull
    public final TextView tvNoTransactions;

    @NonNull
    public final HPTextView walletTitleText;

    @NonNull
    public final HPTextView expiringTitleText;

    @NonNull
    public final HPTextView dateText;

    @Bindable
    protected Refund viewModel;

    @Bindable
    protected WalletFragment presenter;

    @Bindable
    protected Wallet cartViewModel;

    /**
     * Parameters map to fields only by position. There are twelve HPTextView, three RecyclerView,
     * three MaterialCardView, three HPImageView, three ConstraintLayout and two CardView, so a
     * swap within a type compiles and binds the wrong view.
     */
    protected FragmentHpWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputEditText amountEditText
            , TextInputLayout dropError
            , AppBarLayout appBar
            , HPButton bAdd
            , HPImageView backHiv
            , ConstraintLayout cpnText
            , ConstraintLayout expiringContainer
            , ConstraintLayout bannerContainer
            , CardView cardMiddle
            , CardView pickUp
            , MaterialCardView cvRefund
            , MaterialCardView scheduledContainer
            , MaterialCardView topUpCard
            , HPTextView headerTextHptv
            , HPImageView ivClouds
            , HPImageView pickupStore
            , RecyclerView itemsList
            , RecyclerView list
            , RecyclerView secondaryList
            , CoordinatorLayout collapsingAppBar
            , View topSpace
            , SwitchCompat refundSwitch
            , HPIconTextView help
            , HPTextView refundTitleText
            , HPTextView balanceText
            , HPTextView expiringAmountText
            , HPTextView refundSubtitleText
            , HPTextView tvAddError
            , HPTextView tvCurrentToolbar
            , HPTextView balanceHeaderText
            , HPTextView tvLabelCreditHistory
            , TextView tvNoTransactions
            , HPTextView walletTitleText
            , HPTextView expiringTitleText
            , HPTextView dateText) {
        // The base sizes its observable-field listener slots from _localFieldCount before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountEditText = amountEditText;
        this.dropError = dropError;
        this.appBar = appBar;
        this.bAdd = bAdd;
        this.backHiv = backHiv;
        this.cpnText = cpnText;
        this.expiringContainer = expiringContainer;
        this.bannerContainer = bannerContainer;
        this.cardMiddle = cardMiddle;
        this.pickUp = pickUp;
        this.cvRefund = cvRefund;
        this.scheduledContainer = scheduledContainer;
        this.topUpCard = topUpCard;
        this.headerTextHptv = headerTextHptv;
        this.ivClouds = ivClouds;
        this.pickupStore = pickupStore;
        this.itemsList = itemsList;
        this.list = list;
        this.secondaryList = secondaryList;
        this.collapsingAppBar = collapsingAppBar;
        this.topSpace = topSpace;
        this.refundSwitch = refundSwitch;
        this.help = help;
        this.refundTitleText = refundTitleText;
        this.balanceText = balanceText;
        this.expiringAmountText = expiringAmountText;
        this.refundSubtitleText = refundSubtitleText;
        this.tvAddError = tvAddError;
        this.tvCurrentToolbar = tvCurrentToolbar;
        this.balanceHeaderText = balanceHeaderText;
        this.tvLabelCreditHistory = tvLabelCreditHistory;
        this.tvNoTransactions = tvNoTransactions;
        this.walletTitleText = walletTitleText;
        this.expiringTitleText = expiringTitleText;
        this.dateText = dateText;
    }

    /**
     * Abstract, so the subclass decides how the value is stored and when a rebind is requested;
     * getViewModel only reads the protected field.
     */
    public abstract void setViewModel(@Nullable Refund viewModel);

    @Nullable
    public Refund getViewModel() {
        // Null until the subclass's setter has assigned the field.
        return viewModel;
    }

    /**
     * Same contract as setViewModel: the subclass implements it, and the value is read back
     * through getPresenter.
     */
    public abstract void setPresenter(@Nullable WalletFragment presenter);

    @Nullable
    public WalletFragment getPresenter() {
        return presenter;
    }

    /**
     * Implemented by the subclass; getCartViewModel returns the field that this setter assigns.
     */
    public abstract void setCartViewModel(@Nullable Wallet cartViewModel);

    @Nullable
    public Wallet getCartViewModel() {
        return cartViewModel;
    }

    @NonNull
    public static FragmentHpWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component comes from DataBindingUtil.setDefaultComponent and is null if none was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHpWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates fragment_hp_wallet and returns the binding made for its root.
        // With attachToRoot true, the tree is added to root at once.
        return ViewDataBinding.<FragmentHpWalletBinding>inflateInternal(inflater, app.R.layout.fragment_hp_wallet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHpWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the tree detached, and its root gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHpWalletBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_hp_wallet tree. The cast narrows the generic
        // result to this class.
        return (FragmentHpWalletBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.fragment_hp_wallet);
    }
}
