/*
 * Abstract binding for a wallet screen. It holds three data-binding variables (an activity, a
 * Refund and a Wallet) and twenty-four view references, among them an amount input, three
 * MaterialCardViews, three RecyclerViews and a switch. The variables are protected @Bindable
 * fields whose values arrive through abstract setters implemented by a concrete subclass. The view
 * references are final and fixed in the constructor. No inflate method is declared, so instances
 * come from a subclass or DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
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
import com.elsavo.app.v2.wallet.WalletActivityV2;

import app.model2.Refund;
import app.model2.Wallet;

public abstract class WalletBinding extends ViewDataBinding {
   /**
    * Read by layout expressions. It stays null until setActivity supplies a value.
    */
   @Bindable
   protected WalletActivityV2 mActivity;

   /**
    * Refund instance read by layout expressions, null until setViewModel supplies one.
    */
   @Bindable
   protected Refund mViewModel;

   /**
    * Wallet instance read by layout expressions, null until setPresenter supplies one.
    */
   @Bindable
   protected Wallet mPresenter;

   @NonNull
   public final TextInputEditText amountInput;

   @NonNull
   public final AppBarLayout appBar;

   @NonNull
   public final HPButton submitButton;

   @NonNull
   public final HPImageView logoImage;

   @NonNull
   public final ConstraintLayout headerLayout;

   @NonNull
   public final MaterialCardView balanceCard;

   @NonNull
   public final MaterialCardView actionCard;

   @NonNull
   public final MaterialCardView historyCard;

   @NonNull
   public final HPTextView titleText;

   @NonNull
   public final HPImageView walletIcon;

   @NonNull
   public final RecyclerView transactionList;

   @NonNull
   public final RecyclerView methodList;

   @NonNull
   public final RecyclerView bankList;

   @NonNull
   public final SwitchCompat autoPaySwitch;

   @NonNull
   public final HPIconTextView helpIcon;

   @NonNull
   public final HPTextView balanceText;

   @NonNull
   public final HPTextView limitText;

   @NonNull
   public final HPTextView feeText;

   @NonNull
   public final HPTextView statusText;

   @NonNull
   public final HPTextView dateText;

   @NonNull
   public final HPTextView amountText;

   @NonNull
   public final TextView hintText;

   @NonNull
   public final HPTextView footerText;

   @NonNull
   public final HPTextView noteText;

   /**
    * The views arrive in a long positional list in which many share a type, including twelve
    * HPTextView and three RecyclerView parameters. A swap among same-typed arguments compiles, and
    * only position decides which field each view lands in.
    */
   protected WalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
       TextInputEditText amountInput, TextInputLayout amountLayout, AppBarLayout appBar,
       HPButton submitButton, HPImageView logoImage, ConstraintLayout bodyLayout,
       ConstraintLayout headerLayout, ConstraintLayout footerLayout, CardView methodCard,
       CardView bankCard, MaterialCardView balanceCard, MaterialCardView actionCard,
       MaterialCardView historyCard, HPTextView titleText, HPImageView walletIcon,
       HPImageView headerIcon, RecyclerView transactionList, RecyclerView methodList,
       RecyclerView bankList, CoordinatorLayout rootLayout, SwitchCompat autoPaySwitch,
       HPIconTextView helpIcon, HPTextView balanceText, HPTextView limitText, HPTextView feeText,
       HPTextView statusText, HPTextView descriptionText, HPTextView dateText,
       HPTextView amountText, HPTextView helperText, TextView hintText, HPTextView footerText,
       HPTextView noteText, HPTextView balanceTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.amountInput = amountInput;
      this.appBar = appBar;
      this.submitButton = submitButton;
      this.logoImage = logoImage;
      this.headerLayout = headerLayout;
      this.balanceCard = balanceCard;
      this.actionCard = actionCard;
      this.historyCard = historyCard;
      this.titleText = titleText;
      this.walletIcon = walletIcon;
      this.transactionList = transactionList;
      this.methodList = methodList;
      this.bankList = bankList;
      this.autoPaySwitch = autoPaySwitch;
      this.helpIcon = helpIcon;
      this.balanceText = balanceText;
      this.limitText = limitText;
      this.feeText = feeText;
      this.statusText = statusText;
      this.dateText = dateText;
      this.amountText = amountText;
      this.hintText = hintText;
      this.footerText = footerText;
      this.noteText = noteText;
   }

   public abstract void setActivity(@Nullable WalletActivityV2 activity);

   /**
    * Sets the Refund used by layout expressions. Null is accepted and leaves expressions bound to
    * nothing.
    */
   public abstract void setViewModel(@Nullable Refund viewModel);

   public abstract void setPresenter(@Nullable Wallet presenter);
}
