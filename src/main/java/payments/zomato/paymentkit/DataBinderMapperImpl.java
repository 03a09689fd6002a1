/*
 * Maps the layouts of six payment screens to their binding classes, answering the lookups the data
 * binding library makes when it binds a layout. getDataBinder turns a layout resource id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP. The case for that number then checks the
 * root view's tag before it builds the binding. getLayoutId runs the other way, from a tag string
 * to a layout resource id, and convertBrIdToString turns a property id into its name. Layouts not
 * listed here give null or 0, and collectDependencies returns the base adapters mapper as this
 * mapper's one dependency.
 */
package payments.zomato.paymentkit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import payments.zomato.paymentkit.databinding.PaymentsActivityBankOptionsBindingImpl;
import payments.zomato.paymentkit.databinding.PaymentsActivityPaymentOptionsBindingImpl;
import payments.zomato.paymentkit.databinding.PaymentsActivityTopUpWalletBindingImpl;
import payments.zomato.paymentkit.databinding.PaymentsAdcbTouchpointsActivityBindingImpl;
import payments.zomato.paymentkit.databinding.PaymentsCardCvvFragmentBindingImpl;
import payments.zomato.paymentkit.databinding.PaymentsVscPaymentProcessingBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is free
   * to mean a layout this mapper does not know.
   */
  private static final int LAYOUT_PAYMENTSACTIVITYBANKOPTIONS = 1;

  private static final int LAYOUT_PAYMENTSACTIVITYPAYMENTOPTIONS = 2;

  private static final int LAYOUT_PAYMENTSACTIVITYTOPUPWALLET = 3;

  private static final int LAYOUT_PAYMENTSADCBTOUCHPOINTSACTIVITY = 4;

  private static final int LAYOUT_PAYMENTSCARDCVVFRAGMENT = 5;

  private static final int LAYOUT_PAYMENTSVSCPAYMENTPROCESSING = 6;

  /**
   * Keyed by R.layout resource id, with the local numbers above as values; sized for the six
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payments_activity_bank_options, LAYOUT_PAYMENTSACTIVITYBANKOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payments_activity_payment_options, LAYOUT_PAYMENTSACTIVITYPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payments_activity_top_up_wallet, LAYOUT_PAYMENTSACTIVITYTOPUPWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payments_adcb_touchpoints_activity, LAYOUT_PAYMENTSADCBTOUCHPOINTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payments_card_cvv_fragment, LAYOUT_PAYMENTSCARDCVVFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payments_vsc_payment_processing, LAYOUT_PAYMENTSVSCPAYMENTPROCESSING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gets 0, skips the block and falls through to null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag fails here with RuntimeException before any case runs, whatever the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PAYMENTSACTIVITYBANKOPTIONS: {
          // The root must carry the layout path with a _0 suffix: a view tagged
          // layout/payments_activity_bank_options_0 gets a PaymentsActivityBankOptionsBindingImpl,
          // and any other tag on this layout throws. The five cases below follow the same pattern.
          if ("layout/payments_activity_bank_options_0".equals(tag)) {
            return new PaymentsActivityBankOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payments_activity_bank_options is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSACTIVITYPAYMENTOPTIONS: {
          if ("layout/payments_activity_payment_options_0".equals(tag)) {
            return new PaymentsActivityPaymentOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payments_activity_payment_options is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSACTIVITYTOPUPWALLET: {
          if ("layout/payments_activity_top_up_wallet_0".equals(tag)) {
            return new PaymentsActivityTopUpWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payments_activity_top_up_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSADCBTOUCHPOINTSACTIVITY: {
          if ("layout/payments_adcb_touchpoints_activity_0".equals(tag)) {
            return new PaymentsAdcbTouchpointsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payments_adcb_touchpoints_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSCARDCVVFRAGMENT: {
          if ("layout/payments_card_cvv_fragment_0".equals(tag)) {
            return new PaymentsCardCvvFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payments_card_cvv_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSVSCPAYMENTPROCESSING: {
          if ("layout/payments_vsc_payment_processing_0".equals(tag)) {
            return new PaymentsVscPaymentProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payments_vsc_payment_processing is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside the lookup, since each of the six local numbers has a case
    // that either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as a tag with no entry.
    if (tag == null) {
      return 0;
    }
    // For example, layout/payments_card_cvv_fragment_0 gives R.layout.payments_card_cvv_fragment;
    // the null check keeps an unknown tag from unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids from 15 up give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 2 is only the starting capacity; one mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked: a known layout whose first view has no tag throws, and
    // otherwise the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Property names by id, read by convertBrIdToString; as a nested class, its table is filled only
   * when it is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionText");
      sKeys.put(2, "actionTextVisibility");
      sKeys.put(3, "bottomMargin");
      sKeys.put(4, "countryId");
      sKeys.put(5, "imageUrl");
      sKeys.put(6, "onActionClickListener");
      sKeys.put(7, "showImageView");
      sKeys.put(8, "showSeparator");
      sKeys.put(9, "sidePadding");
      sKeys.put(10, "subTitle");
      sKeys.put(11, "subTitleVisibility");
      sKeys.put(12, "title");
      sKeys.put(13, "viewModel");
      sKeys.put(14, "viewmodel");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, also filled on first use; its keys are the same strings
   * the getDataBinder cases compare against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/payments_activity_bank_options_0", R.layout.payments_activity_bank_options);
      sKeys.put("layout/payments_activity_payment_options_0", R.layout.payments_activity_payment_options);
      sKeys.put("layout/payments_activity_top_up_wallet_0", R.layout.payments_activity_top_up_wallet);
      sKeys.put("layout/payments_adcb_touchpoints_activity_0", R.layout.payments_adcb_touchpoints_activity);
      sKeys.put("layout/payments_card_cvv_fragment_0", R.layout.payments_card_cvv_fragment);
      sKeys.put("layout/payments_vsc_payment_processing_0", R.layout.payments_vsc_payment_processing);
    }
  }
}
