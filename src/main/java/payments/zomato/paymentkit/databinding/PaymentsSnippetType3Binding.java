/*
 * Binds the payments_snippet_type_3 layout by adding its views directly into a caller-supplied
 * parent and then binding from that parent, so getRoot returns the parent. bind looks up ten
 * descendants by id in a fixed order. It either builds the binding from all of them or throws a
 * NullPointerException naming the first missing id.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View;

public final class PaymentsSnippetType3Binding implements ViewBinding {
  /**
   * Plain View because it is whatever bind received. After inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Found by the container id as a descendant, not taken from the root as the container fields of
   * the other bindings here are.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ZButton containerLeftButton;

  @NonNull
  public final ZButton containerRightButton;

  @NonNull
  public final ConstraintLayout expandedContainer;

  @NonNull
  public final LinearLayout parentContainer;

  /**
   * A view found by id like the others and stored as the view itself, with no nested binding
   * wrapped around it.
   */
  @NonNull
  public final PaymentSnippetType1View paymentSnippetType1;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final ZRoundedImageView topContainerLeftImage;

  @NonNull
  public final StaticTextView topContainerTitle;

  /**
   * Only its presence is checked, so it is kept as a plain View.
   */
  @NonNull
  public final View view;

  private PaymentsSnippetType3Binding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull ZButton containerLeftButton, @NonNull ZButton containerRightButton,
      @NonNull ConstraintLayout expandedContainer, @NonNull LinearLayout parentContainer,
      @NonNull PaymentSnippetType1View paymentSnippetType1, @NonNull LinearLayout topContainer,
      @NonNull ZRoundedImageView topContainerLeftImage,
      @NonNull StaticTextView topContainerTitle, @NonNull View view) {
    this.rootView = rootView;
    this.container = container;
    this.containerLeftButton = containerLeftButton;
    this.containerRightButton = containerRightButton;
    this.expandedContainer = expandedContainer;
    this.parentContainer = parentContainer;
    this.paymentSnippetType1 = paymentSnippetType1;
    this.topContainer = topContainer;
    this.topContainerLeftImage = topContainerLeftImage;
    this.topContainerTitle = topContainerTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate form: the layout always goes into parent, and there is no flag to leave it
   * detached.
   */
  @NonNull
  public static PaymentsSnippetType3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check despite the annotation, so a null parent fails with the message "parent"
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views under parent. The returned view is ignored
    // because bind works from parent.
    inflater.inflate(R.layout.payments_snippet_type_3, parent);
    return bind(parent);
  }

  /**
   * Casts nothing, so any view whose descendants carry all ten ids can be bound.
   */
  @NonNull
  public static PaymentsSnippetType3Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still holding the missing id. If both view and
    // container are absent, container is reported because it is searched first.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_left_button;
      ZButton containerLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (containerLeftButton == null) {
        break missingId;
      }

      id = R.id.container_right_button;
      ZButton containerRightButton = ViewBindings.findChildViewById(rootView, id);
      if (containerRightButton == null) {
        break missingId;
      }

      id = R.id.expanded_container;
      ConstraintLayout expandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedContainer == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.payment_snippet_type_1;
      PaymentSnippetType1View paymentSnippetType1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentSnippetType1 == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_container_left_image;
      ZRoundedImageView topContainerLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (topContainerLeftImage == null) {
        break missingId;
      }

      id = R.id.top_container_title;
      StaticTextView topContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (topContainerTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. rootView is passed through uncast, matching
      // its View-typed field.
      return new PaymentsSnippetType3Binding(rootView, container, containerLeftButton,
          containerRightButton, expandedContainer, parentContainer, paymentSnippetType1,
          topContainer, topContainerLeftImage, topContainerTitle, view);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
