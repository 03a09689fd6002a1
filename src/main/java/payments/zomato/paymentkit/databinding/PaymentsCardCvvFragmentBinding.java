/*
 * Holds typed references to nineteen views of the payments_card_cvv_fragment layout, plus the
 * CardCVVViewModel variable bound to it. The static inflate and bind methods are the ways to get
 * an instance. Each passes the layout id to ViewDataBinding.inflateInternal or bind, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent. The class is abstract, so
 * a subclass must implement setViewmodel and do the actual binding. getViewmodel returns whatever
 * that subclass last stored in mViewmodel.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.atoms.PaymentsOtpEditText;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.baseui.molecules.inputfields.PaymentsCheckBox;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel;
import payments.zomato.ui.android.iconFonts.IconFontTextView;

public abstract class PaymentsCardCvvFragmentBinding extends ViewDataBinding {
  public final LinearLayout banner;

  public final IconFontTextView bannerIcon;

  public final PaymentsTextView bannerTv;

  public final PaymentsTextView consentMessage;

  public final PaymentsOtpEditText enterCvv;

  public final PaymentsTextView knowMoreTv;

  public final PaymentsTextView pageDesc;

  /**
   * Barriers are ConstraintLayout helpers that position other views and draw nothing themselves.
   */
  public final Barrier paymentsBarrier2;

  public final Barrier paymentsBarrier3;

  public final PaymentsTextView proceedWithoutSecuring;

  public final IconFontTextView proceedWithoutSecuringIcon;

  public final PaymentsCheckBox saveCardCheckbox;

  public final PaymentsButtonWithLoader submit;

  public final PaymentsCheckBox visaCheckBox;

  public final PaymentsTextView visaCheckBoxMessage;

  public final ImageView visaImage;

  public final PaymentsTextView visaMessageLine1;

  public final PaymentsTextView visaPromotionMessage;

  public final PaymentsTextView whatIsCvv;

  /**
   * Stays null until a subclass's setViewmodel stores a view model, so getViewmodel may return
   * null.
   */
  protected CardCVVViewModel mViewmodel;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable slots the
   * subclass will register. The views come from the subclass, which looks them up in the layout.
   */
  protected PaymentsCardCvvFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout banner, IconFontTextView bannerIcon, PaymentsTextView bannerTv,
      PaymentsTextView consentMessage, PaymentsOtpEditText enterCvv, PaymentsTextView knowMoreTv,
      PaymentsTextView pageDesc, Barrier paymentsBarrier2, Barrier paymentsBarrier3,
      PaymentsTextView proceedWithoutSecuring, IconFontTextView proceedWithoutSecuringIcon,
      PaymentsCheckBox saveCardCheckbox, PaymentsButtonWithLoader submit,
      PaymentsCheckBox visaCheckBox, PaymentsTextView visaCheckBoxMessage, ImageView visaImage,
      PaymentsTextView visaMessageLine1, PaymentsTextView visaPromotionMessage,
      PaymentsTextView whatIsCvv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerIcon = bannerIcon;
    this.bannerTv = bannerTv;
    this.consentMessage = consentMessage;
    this.enterCvv = enterCvv;
    this.knowMoreTv = knowMoreTv;
    this.pageDesc = pageDesc;
    this.paymentsBarrier2 = paymentsBarrier2;
    this.paymentsBarrier3 = paymentsBarrier3;
    this.proceedWithoutSecuring = proceedWithoutSecuring;
    this.proceedWithoutSecuringIcon = proceedWithoutSecuringIcon;
    this.saveCardCheckbox = saveCardCheckbox;
    this.submit = submit;
    this.visaCheckBox = visaCheckBox;
    this.visaCheckBoxMessage = visaCheckBoxMessage;
    this.visaImage = visaImage;
    this.visaMessageLine1 = visaMessageLine1;
    this.visaPromotionMessage = visaPromotionMessage;
    this.whatIsCvv = whatIsCvv;
  }

  public static PaymentsCardCvvFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentsCardCvvFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated layout is added to root; root may be null.
    return ViewDataBinding.<PaymentsCardCvvFragmentBinding>inflateInternal(inflater, payments.zomato.paymentkit.R.layout.payments_card_cvv_fragment, root, attachToRoot, component);
  }

  public static PaymentsCardCvvFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentsCardCvvFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the layout is inflated without layout params from a container and is
    // not attached.
    return ViewDataBinding.<PaymentsCardCvvFragmentBinding>inflateInternal(inflater, payments.zomato.paymentkit.R.layout.payments_card_cvv_fragment, null, false, component);
  }

  public static PaymentsCardCvvFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentsCardCvvFragmentBinding bind(View view, Object component) {
    // The view must be the root of a payments_card_cvv_fragment layout for the cast to this type
    // to hold.
    return (PaymentsCardCvvFragmentBinding)bind(component, view, payments.zomato.paymentkit.R.layout.payments_card_cvv_fragment);
  }

  /**
   * Each implementation decides how the new view model is stored and when the views refresh.
   */
  public abstract void setViewmodel(CardCVVViewModel viewmodel);

  public CardCVVViewModel getViewmodel() {
    return mViewmodel;
  }
}
