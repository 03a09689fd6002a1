/*
 * Binds the credit-line wallet sign-up screen layout to typed fields for its 22 child views. These
 * are text views for the heading, titles, credit limit and working title and description, three
 * icon and label pairs, two dividers and two vertical guidelines. The rest are several containers,
 * a no-content view and a sign-up button with loader. inflate builds the tree from the layout
 * resource and passes it to bind, which looks up every child by id in a fixed order and only then
 * casts the root to ConstraintLayout. Any absent child stops binding with a NullPointerException
 * naming its id.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;
import payments.zomato.molecules.PaymentsNoContentView;

public final class PaymentsCreditLineWalletSignUpActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZTextView creditLimitAmount;

  @NonNull
  public final ZTextView creditLimitTitle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ZIconFontTextView firstIcon;

  @NonNull
  public final ZTextView firstIconText;

  @NonNull
  public final ZTextView heading;

  @NonNull
  public final ConstraintLayout informationContainer;

  @NonNull
  public final LinearLayout introductionContainer;

  @NonNull
  public final PaymentsNoContentView noContentView;

  @NonNull
  public final ScrollView scrollingContainer;

  @NonNull
  public final ZIconFontTextView secondIcon;

  @NonNull
  public final ZTextView secondIconText;

  @NonNull
  public final ZButtonWithLoader signUpButton;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZIconFontTextView thirdIcon;

  @NonNull
  public final ZTextView thirdIconText;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final Guideline vertical33PercentGuideline;

  @NonNull
  public final Guideline vertical66PercentGuideline;

  @NonNull
  public final ZTextView workingDescription;

  @NonNull
  public final ZTextView workingTitle;

  /**
   * Takes the root followed by the 22 children in the same order in which bind looks them up, and
   * stores each argument in its matching field.
   */
  private PaymentsCreditLineWalletSignUpActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZTextView creditLimitAmount, @NonNull ZTextView creditLimitTitle,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull ZIconFontTextView firstIcon,
      @NonNull ZTextView firstIconText, @NonNull ZTextView heading,
      @NonNull ConstraintLayout informationContainer,
      @NonNull LinearLayout introductionContainer, @NonNull PaymentsNoContentView noContentView,
      @NonNull ScrollView scrollingContainer, @NonNull ZIconFontTextView secondIcon,
      @NonNull ZTextView secondIconText, @NonNull ZButtonWithLoader signUpButton,
      @NonNull ZTextView subtitle, @NonNull ZIconFontTextView thirdIcon,
      @NonNull ZTextView thirdIconText, @NonNull ZTextView title,
      @NonNull Guideline vertical33PercentGuideline, @NonNull Guideline vertical66PercentGuideline,
      @NonNull ZTextView workingDescription, @NonNull ZTextView workingTitle) {
    this.rootView = rootView;
    this.creditLimitAmount = creditLimitAmount;
    this.creditLimitTitle = creditLimitTitle;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.firstIcon = firstIcon;
    this.firstIconText = firstIconText;
    this.heading = heading;
    this.informationContainer = informationContainer;
    this.introductionContainer = introductionContainer;
    this.noContentView = noContentView;
    this.scrollingContainer = scrollingContainer;
    this.secondIcon = secondIcon;
    this.secondIconText = secondIconText;
    this.signUpButton = signUpButton;
    this.subtitle = subtitle;
    this.thirdIcon = thirdIcon;
    this.thirdIconText = thirdIconText;
    this.title = title;
    this.vertical33PercentGuideline = vertical33PercentGuideline;
    this.vertical66PercentGuideline = vertical66PercentGuideline;
    this.workingDescription = workingDescription;
    this.workingTitle = workingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, the same object bind received.
    return rootView;
  }

  @NonNull
  public static PaymentsCreditLineWalletSignUpActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached tree with no parent layout
    // params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsCreditLineWalletSignUpActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params; the view joins parent through addView
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.payments_credit_line_wallet_sign_up_activity_older, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsCreditLineWalletSignUpActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before each lookup id is set to the view being sought, so breaking out of this block leaves
    // id on the first missing one. Lookups run in the order shown, credit_limit_amount first and
    // working_title last.
    missingId: {
      id = R.id.credit_limit_amount;
      // findChildViewById searches below the root; a view under this id whose type is not
      // ZTextView fails the assignment with ClassCastException rather than returning null.
      ZTextView creditLimitAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitAmount == null) {
        break missingId;
      }

      id = R.id.credit_limit_title;
      ZTextView creditLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitTitle == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      // The dividers are held as plain View, so any view type under these ids is accepted.
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ZIconFontTextView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.first_icon_text;
      ZTextView firstIconText = ViewBindings.findChildViewById(rootView, id);
      if (firstIconText == null) {
        break missingId;
      }

      id = R.id.heading;
      ZTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.information_container;
      // Unlike the root, which is never looked up, both nested containers must exist under their
      // own ids.
      ConstraintLayout informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.introduction_container;
      LinearLayout introductionContainer = ViewBindings.findChildViewById(rootView, id);
      if (introductionContainer == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      PaymentsNoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.scrolling_container;
      // Bound as a ScrollView, so the view under this id must be a ScrollView or a subclass of it.
      ScrollView scrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContainer == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ZIconFontTextView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.second_icon_text;
      ZTextView secondIconText = ViewBindings.findChildViewById(rootView, id);
      if (secondIconText == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      // Typed as ZButtonWithLoader, so the layout must use that class for this id or the
      // assignment throws ClassCastException.
      ZButtonWithLoader signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.third_icon;
      ZIconFontTextView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.third_icon_text;
      ZTextView thirdIconText = ViewBindings.findChildViewById(rootView, id);
      if (thirdIconText == null) {
        break missingId;
      }

      id = R.id.title;
      // title is checked after subtitle and the icon texts, so a layout missing both subtitle and
      // title reports subtitle.
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_33_percent_guideline;
      // Guidelines are views in the tree and are found the same way; if both are missing, the 33
      // percent one is named.
      Guideline vertical33PercentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vertical33PercentGuideline == null) {
        break missingId;
      }

      id = R.id.vertical_66_percent_guideline;
      Guideline vertical66PercentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vertical66PercentGuideline == null) {
        break missingId;
      }

      id = R.id.working_description;
      ZTextView workingDescription = ViewBindings.findChildViewById(rootView, id);
      if (workingDescription == null) {
        break missingId;
      }

      id = R.id.working_title;
      // Last of the 22 lookups; if working_description is also missing, it is reported instead.
      ZTextView workingTitle = ViewBindings.findChildViewById(rootView, id);
      if (workingTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast of the root to ConstraintLayout
      // happens only here, so a wrong root type surfaces after the children pass.
      return new PaymentsCreditLineWalletSignUpActivityBinding((ConstraintLayout) rootView,
          creditLimitAmount, creditLimitTitle, dividerBottom, dividerTop, firstIcon, firstIconText,
          heading, informationContainer, introductionContainer, noContentView, scrollingContainer,
          secondIcon, secondIconText, signUpButton, subtitle, thirdIcon, thirdIconText, title,
          vertical33PercentGuideline, vertical66PercentGuideline, workingDescription, workingTitle);
    }
    // Reached only by a break: if just the sign-up button were absent, id would hold
    // R.id.sign_up_button and the message would end in id/sign_up_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
