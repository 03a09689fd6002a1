/*
 * Binds the payments_snippet_type_1 layout to typed fields, using the caller's parent as the root
 * instead of a separately inflated view. inflate adds the layout's views into the given parent and
 * then calls bind on that parent, so getRoot returns the caller's own container. bind looks up
 * twenty-two descendants by id in a fixed order, wraps the check_box view in its own nested
 * binding, and throws a NullPointerException naming the first id it cannot find.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRadioButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsSnippetType1Binding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received. After inflate, this is the
   * caller's parent, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The barriers are exposed like any other view, and bind requires both to be present.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ZButton bottomContainerButton;

  @NonNull
  public final StaticTextView bottomContainerTitle;

  /**
   * Holds a nested binding rather than a view. bind passes the check_box view to
   * PaymentsStickyCheckoutBinding.bind and stores what that returns.
   */
  @NonNull
  public final PaymentsStickyCheckoutBinding checkBox;

  @NonNull
  public final ZRoundedImageView leftImage;

  @NonNull
  public final LinearLayout paymentsContainer;

  @NonNull
  public final ZRadioButton radioButton;

  @NonNull
  public final ZButton rightButton;

  @NonNull
  public final ZIconFontTextView rightIcon;

  @NonNull
  public final ZSeparator separator;

  @NonNull
  public final StaticTextView subtitle;

  @NonNull
  public final StaticTextView subtitle1;

  @NonNull
  public final ZTag subtitle1Tag;

  @NonNull
  public final ZButton subtitleButton;

  @NonNull
  public final ZTag subtitleTag;

  @NonNull
  public final StaticTextView title;

  @NonNull
  public final ZTag titleTag;

  @NonNull
  public final ZSeparator topSeparator;

  /**
   * This field and triangleViewBelow are plain Views. bind only checks that they exist and asks
   * for no narrower type.
   */
  @NonNull
  public final View triangleViewAbove;

  @NonNull
  public final View triangleViewBelow;

  private PaymentsSnippetType1Binding(@NonNull View rootView, @NonNull Barrier barrier2,
      @NonNull Barrier barrier3, @NonNull FrameLayout bottomContainer,
      @NonNull ZButton bottomContainerButton, @NonNull StaticTextView bottomContainerTitle,
      @NonNull PaymentsStickyCheckoutBinding checkBox, @NonNull ZRoundedImageView leftImage,
      @NonNull LinearLayout paymentsContainer, @NonNull ZRadioButton radioButton,
      @NonNull ZButton rightButton, @NonNull ZIconFontTextView rightIcon,
      @NonNull ZSeparator separator, @NonNull StaticTextView subtitle,
      @NonNull StaticTextView subtitle1, @NonNull ZTag subtitle1Tag,
      @NonNull ZButton subtitleButton, @NonNull ZTag subtitleTag, @NonNull StaticTextView title,
      @NonNull ZTag titleTag, @NonNull ZSeparator topSeparator, @NonNull View triangleViewAbove,
      @NonNull View triangleViewBelow) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.bottomContainer = bottomContainer;
    this.bottomContainerButton = bottomContainerButton;
    this.bottomContainerTitle = bottomContainerTitle;
    this.checkBox = checkBox;
    this.leftImage = leftImage;
    this.paymentsContainer = paymentsContainer;
    this.radioButton = radioButton;
    this.rightButton = rightButton;
    this.rightIcon = rightIcon;
    this.separator = separator;
    this.subtitle = subtitle;
    this.subtitle1 = subtitle1;
    this.subtitle1Tag = subtitle1Tag;
    this.subtitleButton = subtitleButton;
    this.subtitleTag = subtitleTag;
    this.title = title;
    this.titleTag = titleTag;
    this.topSeparator = topSeparator;
    this.triangleViewAbove = triangleViewAbove;
    this.triangleViewBelow = triangleViewBelow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate form: the layout is always added into parent, so there is no detached variant
   * and no attachToParent flag.
   */
  @NonNull
  public static PaymentsSnippetType1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check despite the annotation, so a null parent fails here with the message
    // "parent" before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views under parent. Its return value is
    // dropped because the binding is built from parent itself.
    inflater.inflate(R.layout.payments_snippet_type_1, parent);
    // Binding from parent makes parent the value later returned by getRoot.
    return bind(parent);
  }

  /**
   * Casts nothing, so rootView only has to contain all twenty-two ids among its descendants.
   */
  @NonNull
  public static PaymentsSnippetType1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, with id still set to the id that was not found.
    // The lookup order therefore decides which id the message reports when several are missing.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container_button;
      ZButton bottomContainerButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerButton == null) {
        break missingId;
      }

      id = R.id.bottom_container_title;
      StaticTextView bottomContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerTitle == null) {
        break missingId;
      }

      id = R.id.check_box;
      // Fetched as a plain View because this class reads its contents through the nested binding,
      // not directly.
      View checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      // Runs as soon as check_box is found, ahead of the remaining lookups. Whatever the nested
      // bind does with that view happens even if a later id such as left_image turns out to be
      // missing.
      PaymentsStickyCheckoutBinding binding_checkBox = PaymentsStickyCheckoutBinding.bind(checkBox);

      id = R.id.left_image;
      ZRoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.payments_container;
      LinearLayout paymentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentsContainer == null) {
        break missingId;
      }

      id = R.id.radio_button;
      ZRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      ZButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ZIconFontTextView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.separator;
      ZSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      StaticTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      StaticTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle1_tag;
      ZTag subtitle1Tag = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1Tag == null) {
        break missingId;
      }

      id = R.id.subtitle_button;
      ZButton subtitleButton = ViewBindings.findChildViewById(rootView, id);
      if (subtitleButton == null) {
        break missingId;
      }

      id = R.id.subtitle_tag;
      ZTag subtitleTag = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTag == null) {
        break missingId;
      }

      id = R.id.title;
      StaticTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tag;
      ZTag titleTag = ViewBindings.findChildViewById(rootView, id);
      if (titleTag == null) {
        break missingId;
      }

      id = R.id.top_separator;
      ZSeparator topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      id = R.id.triangle_view_above;
      View triangleViewAbove = ViewBindings.findChildViewById(rootView, id);
      if (triangleViewAbove == null) {
        break missingId;
      }

      id = R.id.triangle_view_below;
      View triangleViewBelow = ViewBindings.findChildViewById(rootView, id);
      if (triangleViewBelow == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. It passes binding_checkBox, not the
      // raw check_box view, into the checkBox field.
      return new PaymentsSnippetType1Binding(rootView, barrier2, barrier3, bottomContainer,
          bottomContainerButton, bottomContainerTitle, binding_checkBox, leftImage, paymentsContainer,
          radioButton, rightButton, rightIcon, separator, subtitle, subtitle1, subtitle1Tag,
          subtitleButton, subtitleTag, title, titleTag, topSeparator, triangleViewAbove,
          triangleViewBelow);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
