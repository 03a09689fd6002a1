/*
 * Holds typed references to the payment options screen's views, a toolbar with back button, title
 * and subtitle, the options list and a no-content view, together with its PaymentOptionsViewModel.
 * Every inflate overload reaches ViewDataBinding.inflateInternal with the
 * payments_activity_payment_options layout id. Every bind overload reaches the base class bind on
 * a view already inflated from that layout. Overloads without a component use DataBindingUtil's
 * default component. A concrete subclass must supply setViewModel; getViewModel returns whatever
 * that setter stored.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsViewModel;

public abstract class PaymentsActivityPaymentOptionsBinding extends ViewDataBinding {

  @NonNull
  public final PaymentsTextView backButton;

  @NonNull
  public final Toolbar billTotalToolBar;

  @NonNull
  public final PaymentsTextView pageSubtitle;

  @NonNull
  public final PaymentsTextView pageTitle;

  @NonNull
  public final ConstraintLayout paymentOptionsContainer;

  @NonNull
  public final RecyclerView paymentOptionsList;

  @NonNull
  public final PaymentsNoContentView paymentsNoContent;

  /**
   * Null until setViewModel runs; the concrete binding reads it at the start of each rebind pass.
   */
  @Bindable
  protected PaymentOptionsViewModel mViewModel;

  /**
   * Views arrive already located in the inflated hierarchy; the three PaymentsTextView parameters
   * share a type, so passing them in a different order would still compile but bind the wrong
   * views.
   */
  protected PaymentsActivityPaymentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, PaymentsTextView backButton, Toolbar billTotalToolBar, PaymentsTextView pageSubtitle, PaymentsTextView pageTitle, ConstraintLayout paymentOptionsContainer, RecyclerView paymentOptionsList, PaymentsNoContentView paymentsNoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.billTotalToolBar = billTotalToolBar;
    this.pageSubtitle = pageSubtitle;
    this.pageTitle = pageTitle;
    this.paymentOptionsContainer = paymentOptionsContainer;
    this.paymentOptionsList = paymentOptionsList;
    this.paymentsNoContent = paymentsNoContent;
  }

  public abstract void setViewModel(@Nullable PaymentOptionsViewModel viewModel);

  @Nullable
  public PaymentOptionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only lends its layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static PaymentsActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentsActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it takes an explicit component object instead of the default one.
   */
  @Deprecated
  @NonNull
  public static PaymentsActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentsActivityPaymentOptionsBinding>inflateInternal(inflater, R.layout.payments_activity_payment_options, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PaymentsActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentsActivityPaymentOptionsBinding>inflateInternal(inflater, R.layout.payments_activity_payment_options, null, false, component);
  }

  /**
   * For a view already inflated from payments_activity_payment_options, bound with the default
   * component.
   */
  public static PaymentsActivityPaymentOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentsActivityPaymentOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PaymentsActivityPaymentOptionsBinding)bind(component, view, R.layout.payments_activity_payment_options);
  }
}
