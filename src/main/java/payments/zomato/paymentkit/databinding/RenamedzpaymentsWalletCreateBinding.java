/*
 * Binds the seven required child views of the renamedzpayments_wallet_create_older layout, whose
 * root is a LinearLayout. Callers get typed references to the containers, the
 * RenamedNoContentView, the page description text, the text input field and two ZButtons.
 * Inflation goes through inflate, which hands the root to bind. bind looks each child up in a
 * fixed order and either passes all seven to the private constructor or throws on the first one
 * missing. The resulting fields are final and hold the same views for the binding's lifetime.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import payments.zomato.paymentkit.R;
import payments.zomato.ui.android.emptyStates.RenamedNoContentView;

public final class RenamedzpaymentsWalletCreateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout renameddataContainer;

    @NonNull
    public final RenamedNoContentView renamednoContentView;

    @NonNull
    public final ZTextView renamedntvPageDesc;

    @NonNull
    public final RelativeLayout renamedprogressBarContainer;

    @NonNull
    public final ZTextInputField renamedzetfEnterOtpGeneral;

    @NonNull
    public final ZButton renamedzukbFirstAction;

    @NonNull
    public final ZButton renamedzukbSecondAction;

    private RenamedzpaymentsWalletCreateBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout renameddataContainer, @NonNull RenamedNoContentView renamednoContentView,
        @NonNull ZTextView renamedntvPageDesc, @NonNull RelativeLayout renamedprogressBarContainer,
        @NonNull ZTextInputField renamedzetfEnterOtpGeneral, @NonNull ZButton renamedzukbFirstAction,
        @NonNull ZButton renamedzukbSecondAction) {
      this.rootView = rootView;
      this.renameddataContainer = renameddataContainer;
      this.renamednoContentView = renamednoContentView;
      this.renamedntvPageDesc = renamedntvPageDesc;
      this.renamedprogressBarContainer = renamedprogressBarContainer;
      this.renamedzetfEnterOtpGeneral = renamedzetfEnterOtpGeneral;
      this.renamedzukbFirstAction = renamedzukbFirstAction;
      this.renamedzukbSecondAction = renamedzukbSecondAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static RenamedzpaymentsWalletCreateBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root is detached and carries no parent-derived layout
      // params; the caller attaches it.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RenamedzpaymentsWalletCreateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against parent but with attach set to false lets the inflater size root's layout
      // params to parent while still returning root itself, which bind needs. An attachToParent of
      // true with a null parent makes addView throw NullPointerException.
      View root = inflater.inflate(R.layout.renamedzpayments_wallet_create_older, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static RenamedzpaymentsWalletCreateBinding bind(@NonNull View rootView) {
      // Each required child is looked up in turn; on the first missing one, id names it.
      int id;
      // The labeled block lets every failed lookup share one exit: break skips the return and
      // falls through to the throw with id still holding the failing ID.
      missingId: {
        // The lookup order only decides which ID is reported when several are absent. For example,
        // if both renamedno_content_view and renamedzukb_second_action are missing, the message
        // names renamedno_content_view.
        id = R.id.renameddata_container;
        LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
        if (dataContainer == null) {
          break missingId;
        }

        id = R.id.renamedno_content_view;
        RenamedNoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
        if (noContentView == null) {
          break missingId;
        }

        id = R.id.renamedntv_page_desc;
        ZTextView pageDesc = ViewBindings.findChildViewById(rootView, id);
        if (pageDesc == null) {
          break missingId;
        }

        id = R.id.renamedprogress_bar_container;
        RelativeLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
        if (progressBarContainer == null) {
          break missingId;
        }

        id = R.id.renamedzetf_enter_otp_general;
        ZTextInputField enterOtpGeneral = ViewBindings.findChildViewById(rootView, id);
        if (enterOtpGeneral == null) {
          break missingId;
        }

        id = R.id.renamedzukb_first_action;
        ZButton firstAction = ViewBindings.findChildViewById(rootView, id);
        if (firstAction == null) {
          break missingId;
        }

        id = R.id.renamedzukb_second_action;
        ZButton secondAction = ViewBindings.findChildViewById(rootView, id);
        if (secondAction == null) {
          break missingId;
        }

        // rootView is cast without a check, so a root that is not a LinearLayout throws
        // ClassCastException here even after every child was found.
        return new RenamedzpaymentsWalletCreateBinding((LinearLayout) rootView, dataContainer, noContentView,
            pageDesc, progressBarContainer, enterOtpGeneral, firstAction, secondAction);
      }
      // getResourceName yields the full package:type/entry form, and it throws
      // Resources.NotFoundException if id has no resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
