/*
 * Binds the payments_snippet_type_2 layout, whose root is a LinearLayout, to typed fields for six
 * views found by id plus the root itself. inflate creates the tree, optionally adds it to a
 * parent, and passes the root to bind. bind looks the views up in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View;

public final class PaymentsSnippetType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZButton button;

  @NonNull
  public final ZIconFontTextView crossIcon;

  @NonNull
  public final ZTextView errorText;

  @NonNull
  public final LinearLayout expandedContainer;

  /**
   * Same object as rootView, taken from the cast root rather than looked up by id.
   */
  @NonNull
  public final LinearLayout holderContainer;

  @NonNull
  public final ZTextInputField textInputField;

  /**
   * A PaymentSnippetType1View found by the top_container id. It is a view type, separate from
   * PaymentsSnippetType1Binding.
   */
  @NonNull
  public final PaymentSnippetType1View topContainer;

  private PaymentsSnippetType2Binding(@NonNull LinearLayout rootView, @NonNull ZButton button,
      @NonNull ZIconFontTextView crossIcon, @NonNull ZTextView errorText,
      @NonNull LinearLayout expandedContainer, @NonNull LinearLayout holderContainer,
      @NonNull ZTextInputField textInputField, @NonNull PaymentSnippetType1View topContainer) {
    this.rootView = rootView;
    this.button = button;
    this.crossIcon = crossIcon;
    this.errorText = errorText;
    this.expandedContainer = expandedContainer;
    this.holderContainer = holderContainer;
    this.textInputField = textInputField;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSnippetType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params during inflation. attachToParent true also requires a
   * non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static PaymentsSnippetType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root rather than parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.payments_snippet_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSnippetType2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw with id still holding the missing id. For example,
    // if error_text is absent, the message names error_text and the later ids are never searched.
    missingId: {
      id = R.id.button;
      ZButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cross_icon;
      ZIconFontTextView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.error_text;
      ZTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.expanded_container;
      LinearLayout expandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedContainer == null) {
        break missingId;
      }

      // An unchecked cast of the root between two lookups, so a root that is not a LinearLayout
      // fails with ClassCastException once the earlier views are found.
      LinearLayout holderContainer = (LinearLayout) rootView;

      id = R.id.text_input_field;
      ZTextInputField textInputField = ViewBindings.findChildViewById(rootView, id);
      if (textInputField == null) {
        break missingId;
      }

      id = R.id.top_container;
      PaymentSnippetType1View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast again for the rootView
      // field.
      return new PaymentsSnippetType2Binding((LinearLayout) rootView, button, crossIcon,
          errorText, expandedContainer, holderContainer, textInputField, topContainer);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
