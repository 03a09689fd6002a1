/*
 * Holds typed references to the views of the bank options screen and to its view model, and offers
 * static ways to create a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the payments_activity_bank_options layout id. Every bind
 * overload ends in the base class bind on an existing view. The overloads without a component pass
 * DataBindingUtil's default component. A concrete subclass must supply setViewModel, which is
 * expected to store the model in mViewModel and schedule a rebind.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.banksv2.BankOptionsViewModel;

public abstract class PaymentsActivityBankOptionsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout bankOptionsContainer;

  @NonNull
  public final SearchView bankSearch;

  @NonNull
  public final RecyclerView banksViewData;

  @NonNull
  public final PaymentsNoContentView paymentsNoContent;

  /**
   * Written through setViewModel and returned by getViewModel; it stays null until a model is set.
   */
  @Bindable
  protected BankOptionsViewModel mViewModel;

  /**
   * The concrete subclass passes views it has already found in the inflated hierarchy;
   * _localFieldCount tells the base class how many observable slots to track for this layout.
   */
  protected PaymentsActivityBankOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bankOptionsContainer, SearchView bankSearch, RecyclerView banksViewData, PaymentsNoContentView paymentsNoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankOptionsContainer = bankOptionsContainer;
    this.bankSearch = bankSearch;
    this.banksViewData = banksViewData;
    this.paymentsNoContent = paymentsNoContent;
  }

  public abstract void setViewModel(@Nullable BankOptionsViewModel viewModel);

  @Nullable
  public BankOptionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root is not
   * added to it.
   */
  @NonNull
  public static PaymentsActivityBankOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentsActivityBankOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentsActivityBankOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentsActivityBankOptionsBinding>inflateInternal(inflater, R.layout.payments_activity_bank_options, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PaymentsActivityBankOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentsActivityBankOptionsBinding>inflateInternal(inflater, R.layout.payments_activity_bank_options, null, false, component);
  }

  /**
   * Binds a view that was already inflated from payments_activity_bank_options, using the default
   * component.
   */
  public static PaymentsActivityBankOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentsActivityBankOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PaymentsActivityBankOptionsBinding)bind(component, view, R.layout.payments_activity_bank_options);
  }
}
