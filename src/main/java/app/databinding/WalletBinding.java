/*
 * Gives typed field access to the views of the wallet layout, including a search input, an app
 * bar, cards, three RecyclerViews, a toggle and a set of labels. It also declares three nullable
 * variables: a WalletFragment presenter, a Wallet and a Refund. The subclass constructor copies
 * the found views into the field of the same name. The abstract setters are how callers hand in
 * the variables, and the subclass implements them. inflate on LayoutIds.wallet creates the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.model2.Refund;
import app.model2.Wallet;
import app.wallet.WalletFragment;
import res.LayoutIds;

public abstract class WalletBinding extends ViewDataBinding {
    public final TextInputEditText searchInput;
    public final AppBarLayout appBar;

    public final HPButton actionButton;
    public final HPImageView image;
    public final ConstraintLayout container;
    public final MaterialCardView cardTop;
    public final MaterialCardView cardMiddle;
    public final MaterialCardView cardBottom;
    public final HPTextView title;
    public final HPImageView icon;
    public final RecyclerView itemsList;
    public final RecyclerView list;
    public final RecyclerView secondaryList;
    public final SwitchCompat toggle;
    public final HPIconTextView iconLabel;
    public final HPTextView labelOne;
    public final HPTextView labelTwo;
    public final HPTextView labelThree;
    public final HPTextView labelFour;
    public final HPTextView labelFive;
    public final HPTextView labelSix;
    /**
     * hintText is a plain TextView, unlike the HPTextView labels around it.
     */
    public final TextView hintText;
    public final HPTextView footerTextOne;
    public final HPTextView footerTextTwo;

    /**
     * Null until setPresenter supplies a value, so code that reads it must allow for null.
     */
    @Nullable
    protected WalletFragment presenter;

    /**
     * Named cartViewModel but typed Wallet. It is filled through setCartViewModel and may be null.
     */
    @Nullable
    protected Wallet cartViewModel;

    /**
     * Typed Refund and filled through setViewModel. It may be null.
     */
    @Nullable
    protected Refund viewModel;

    /**
     * The list is positional, with long runs of HPTextView, MaterialCardView and RecyclerView. A
     * reordered argument still compiles and binds the wrong view. labelSeven and labelEight sit in
     * the list, but only the labels with fields (One to Six) are stored, along with the other
     * named fields.
     */
    protected WalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText searchInput, TextInputLayout cityInputLayout, AppBarLayout appBar, HPButton actionButton, HPImageView image, ConstraintLayout flavourLayout, ConstraintLayout container, ConstraintLayout buttonsLayout, CardView cardOne, CardView cardTwo, MaterialCardView cardTop, MaterialCardView cardMiddle, MaterialCardView cardBottom, HPTextView title, HPImageView icon, HPImageView buttonFacebook, RecyclerView itemsList, RecyclerView list, RecyclerView secondaryList, CoordinatorLayout hpButton, View formTabOut, SwitchCompat toggle, HPIconTextView iconLabel, HPTextView labelOne,
        HPTextView labelTwo, HPTextView labelThree, HPTextView labelFour, HPTextView labelEight, HPTextView labelFive, HPTextView labelSix, HPTextView labelSeven, TextView hintText, HPTextView footerTextOne, HPTextView footerTextTwo, HPTextView buttonForgot) {
        // Must come before the assignments so the base class records the root and binding
        // component first.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.appBar = appBar;

        this.actionButton = actionButton;
        this.image = image;
        this.container = container;
        this.cardTop = cardTop;
        this.cardMiddle = cardMiddle;
        this.cardBottom = cardBottom;
        this.title = title;
        this.icon = icon;
        this.itemsList = itemsList;
        this.list = list;
        this.secondaryList = secondaryList;
        this.toggle = toggle;
        this.iconLabel = iconLabel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.hintText = hintText;
        this.footerTextOne = footerTextOne;
        this.footerTextTwo = footerTextTwo;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one was set.
     */
    public static WalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the wallet resource and returns the binding the data binding library created
        // for its root.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.wallet, root, attachToRoot, component);
    }

    /**
     * Implemented by the subclass. Passing null is allowed, as the annotation shows.
     */
    public abstract void setPresenter(@Nullable WalletFragment presenter);

    /**
     * Takes a Wallet despite the cartViewModel name. Null is permitted.
     */
    public abstract void setCartViewModel(@Nullable Wallet cartViewModel);

    /**
     * Sets the Refund variable. Null is permitted.
     */
    public abstract void setViewModel(@Nullable Refund viewModel);
}
