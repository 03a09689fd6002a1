/*
 * Wraps the view tree of the payments_retry_v2_fragment layout in one object with a typed,
 * non-null field for each view it exposes. inflate builds the tree from the layout and passes its
 * root to bind. bind looks up each required descendant by id, stops at the first one that is
 * absent and throws a NullPointerException naming it, and otherwise builds the binding. Every
 * field is final and set once in the private constructor, so a binding exists only after all
 * lookups have succeeded.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.snippets.GenericCartButton;
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet;

import payments.zomato.paymentkit.R;
import payments.zomato.molecules.PaymentsNoContentView;

public final class PaymentsRetryV2FragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the incoming view to LinearLayout
   * without a check, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZButton bottomButton1;

  @NonNull
  public final ZButton bottomButton2;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Same object as rootView: bind takes it from the cast root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ZIconFontTextView crossButton;

  @NonNull
  public final FrameLayout crossButtonContainer;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final GenericCartButton genericCartButton;

  @NonNull
  public final PaymentsNoContentView paymentsNcv;

  @NonNull
  public final ZTouchInterceptRecyclerView recyclerView;

  @NonNull
  public final FrameLayout refreshProgressContainer;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ZCheckBoxType3Snippet zbalanceCheckbox;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private PaymentsRetryV2FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ZButton bottomButton1, @NonNull ZButton bottomButton2,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout container,
      @NonNull ZIconFontTextView crossButton, @NonNull FrameLayout crossButtonContainer,
      @NonNull LinearLayout dataContainer, @NonNull GenericCartButton genericCartButton,
      @NonNull PaymentsNoContentView paymentsNcv,
      @NonNull ZTouchInterceptRecyclerView recyclerView,
      @NonNull FrameLayout refreshProgressContainer, @NonNull FrameLayout rootLayout,
      @NonNull ZCheckBoxType3Snippet zbalanceCheckbox) {
    this.rootView = rootView;
    this.bottomButton1 = bottomButton1;
    this.bottomButton2 = bottomButton2;
    this.bottomContainer = bottomContainer;
    this.container = container;
    this.crossButton = crossButton;
    this.crossButtonContainer = crossButtonContainer;
    this.dataContainer = dataContainer;
    this.genericCartButton = genericCartButton;
    this.paymentsNcv = paymentsNcv;
    this.recyclerView = recyclerView;
    this.refreshProgressContainer = refreshProgressContainer;
    this.rootLayout = rootLayout;
    this.zbalanceCheckbox = zbalanceCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static PaymentsRetryV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params during inflation even when attachToParent is false.
   * Passing true requires a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static PaymentsRetryV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than parent, which is the
    // view bind must receive. Attaching is done separately below.
    View root = inflater.inflate(R.layout.payments_retry_v2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds twelve descendants of rootView by id in a fixed order and hands them, with the root, to
   * the constructor.
   */
  @NonNull
  public static PaymentsRetryV2FragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the throw below. At that point id still
    // holds the id that failed, so the message names the first missing view in lookup order. For
    // example, if bottom_button_1 is found but bottom_button_2 is not, the message names
    // bottom_button_2.
    missingId: {
      id = R.id.bottom_button_1;
      ZButton bottomButton1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton1 == null) {
        break missingId;
      }

      id = R.id.bottom_button_2;
      ZButton bottomButton2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton2 == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // No lookup here: the root itself is this view, cast unchecked between two id searches.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.cross_button;
      ZIconFontTextView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.cross_button_container;
      FrameLayout crossButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (crossButtonContainer == null) {
        break missingId;
      }

      id = R.id.data_container;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.genericCartButton;
      GenericCartButton genericCartButton = ViewBindings.findChildViewById(rootView, id);
      if (genericCartButton == null) {
        break missingId;
      }

      id = R.id.payments_ncv;
      PaymentsNoContentView paymentsNcv = ViewBindings.findChildViewById(rootView, id);
      if (paymentsNcv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ZTouchInterceptRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_progress_container;
      FrameLayout refreshProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressContainer == null) {
        break missingId;
      }

      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.zbalance_checkbox;
      ZCheckBoxType3Snippet zbalanceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (zbalanceCheckbox == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root is cast again for the
      // rootView field.
      return new PaymentsRetryV2FragmentBinding((LinearLayout) rootView, bottomButton1,
          bottomButton2, bottomContainer, container, crossButton, crossButtonContainer,
          dataContainer, genericCartButton, paymentsNcv, recyclerView, refreshProgressContainer,
          rootLayout, zbalanceCheckbox);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
