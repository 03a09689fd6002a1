/*
 * Holds typed references to the wallet top-up screen's views: an amount field, four tile buttons,
 * a payment method block with change button and separators, minimum-amount and error texts, a
 * loader and a submit button. It also keeps a TopUpWalletViewModel. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with the payments_activity_top_up_wallet layout id, and every
 * bind overload reaches the base class bind on an existing view. Overloads without a component use
 * DataBindingUtil's default component. A concrete subclass must supply setViewModel.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.baseui.atoms.buttons.PaymentsButton;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.paymentkit.ui.atoms.PaymentsTextInputField;
import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel;
import payments.zomato.ui.android.separatorNew.RenamedNitroZSeparator;

public abstract class PaymentsActivityTopUpWalletBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PaymentsTextView errorMessage;

  /**
   * Typed as PaymentsNoContentView, the same view the other payment screens use for their
   * no-content display.
   */
  @NonNull
  public final PaymentsNoContentView loader;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides all the views it references
   * together.
   */
  @NonNull
  public final Group paymentInstrumentInfo;

  @NonNull
  public final PaymentsButton paymentMethodButtonChange;

  @NonNull
  public final PaymentsTextView paymentMethodDesc;

  @NonNull
  public final ImageView paymentMethodImageView;

  @NonNull
  public final PaymentsTextView paymentMethodName;

  @NonNull
  public final PaymentsTextView paymentMethodTitle;

  @NonNull
  public final PaymentsButtonWithLoader submitButton;

  /**
   * PaymentsTextInputField, the one input on this screen; the tile buttons sit alongside it.
   */
  @NonNull
  public final PaymentsTextInputField topUpAmountField;

  @NonNull
  public final PaymentsButton topUpFirstTileButton;

  @NonNull
  public final PaymentsButton topUpFourthTileButton;

  @NonNull
  public final PaymentsTextView topUpMinimumMessage;

  /**
   * The field name is spelled Seperator and the top one Separator; callers must use each name
   * exactly as declared.
   */
  @NonNull
  public final RenamedNitroZSeparator topUpPaymentMethodBottomSeperator;

  @NonNull
  public final RenamedNitroZSeparator topUpPaymentMethodTopSeparator;

  @NonNull
  public final PaymentsButton topUpSecondTileButton;

  @NonNull
  public final PaymentsButton topUpThirdTileButton;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected TopUpWalletViewModel mViewModel;

  /**
   * Parameters follow the field names alphabetically rather than screen order, so the tiles come
   * as First, Fourth, Second, Third. Several parameters share a type (four tile buttons, five text
   * views, two separators), so a misordered call still compiles but wires the wrong views.
   */
  protected PaymentsActivityTopUpWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, PaymentsTextView errorMessage, PaymentsNoContentView loader, Group paymentInstrumentInfo, PaymentsButton paymentMethodButtonChange, PaymentsTextView paymentMethodDesc, ImageView paymentMethodImageView, PaymentsTextView paymentMethodName, PaymentsTextView paymentMethodTitle, PaymentsButtonWithLoader submitButton, PaymentsTextInputField topUpAmountField, PaymentsButton topUpFirstTileButton, PaymentsButton topUpFourthTileButton, PaymentsTextView topUpMinimumMessage, RenamedNitroZSeparator topUpPaymentMethodBottomSeperator, RenamedNitroZSeparator topUpPaymentMethodTopSeparator, PaymentsButton topUpSecondTileButton, PaymentsButton topUpThirdTileButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorMessage = errorMessage;
    this.loader = loader;
    this.paymentInstrumentInfo = paymentInstrumentInfo;
    this.paymentMethodButtonChange = paymentMethodButtonChange;
    this.paymentMethodDesc = paymentMethodDesc;
    this.paymentMethodImageView = paymentMethodImageView;
    this.paymentMethodName = paymentMethodName;
    this.paymentMethodTitle = paymentMethodTitle;
    this.submitButton = submitButton;
    this.topUpAmountField = topUpAmountField;
    this.topUpFirstTileButton = topUpFirstTileButton;
    this.topUpFourthTileButton = topUpFourthTileButton;
    this.topUpMinimumMessage = topUpMinimumMessage;
    this.topUpPaymentMethodBottomSeperator = topUpPaymentMethodBottomSeperator;
    this.topUpPaymentMethodTopSeparator = topUpPaymentMethodTopSeparator;
    this.topUpSecondTileButton = topUpSecondTileButton;
    this.topUpThirdTileButton = topUpThirdTileButton;
  }

  public abstract void setViewModel(@Nullable TopUpWalletViewModel viewModel);

  @Nullable
  public TopUpWalletViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static PaymentsActivityTopUpWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentsActivityTopUpWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; takes an explicit component object rather than the default.
   */
  @Deprecated
  @NonNull
  public static PaymentsActivityTopUpWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentsActivityTopUpWalletBinding>inflateInternal(inflater, R.layout.payments_activity_top_up_wallet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PaymentsActivityTopUpWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentsActivityTopUpWalletBinding>inflateInternal(inflater, R.layout.payments_activity_top_up_wallet, null, false, component);
  }

  /**
   * Binds a view already inflated from payments_activity_top_up_wallet, using the default
   * component.
   */
  public static PaymentsActivityTopUpWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the explicit component is passed straight to the base class bind together
   * with this layout's id.
   */
  @Deprecated
  public static PaymentsActivityTopUpWalletBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PaymentsActivityTopUpWalletBinding)bind(component, view, R.layout.payments_activity_top_up_wallet);
  }
}
