/*
 * Abstract data-binding base for the checkout address form. Its constructor takes the form's views
 * in a fixed order, but the class exposes no view fields and no inflate method. Because the class
 * is abstract, any instance comes from a subclass that supplies those views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

public abstract class CheckoutFormBinding3 extends ViewDataBinding {

  /**
   * The parameter list fixes the order in which a subclass passes the views. Many arguments share
   * a type, such as the HPIconTextView and EditText ones, so the compiler cannot catch two of them
   * swapped.
   */
  protected CheckoutFormBinding3(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, HPIconTextView reachedAddress, HPIconTextView navigationIcon,
      HPIconTextView nextButton, HPIconTextView backButton, HPImageView removeIcon,
      EditText buildingInput, HPTextInputLayout buildingInputView, ConstraintLayout savedAddressView,
      HPIconTextView addressTag, ConstraintLayout locationAccessAlert, View verticalSpaceTop8,
      View verticalSpaceView, HPIconTextView deliveringTo, RecyclerView mapTagsList,
      HPIconTextView homeIcon, EditText landmarkInput, HPTextInputLayout landmarkInputView,
      HPIconTextView workIcon, ConstraintLayout confirmAddressLayout,
      HPIconTextView detectLocationIcon, HPIconTextView tagHomeIcon, HPIconTextView detectIcon,
      HPIconTextView phoneUserIcon, HPIconTextView receiverNameTitle, HPIconTextView mailUserIcon,
      ConstraintLayout locationAccessAlert52, HPImageView removeIcon54, HPIconTextView location942,
      HPIconTextView locationDetectionAlertTitle, HPIconTextView locationDetectionAlertSubtitle,
      HPIconTextView phoneUserIcon66, HPIconTextView receiverNameSubtitle,
      HPImageView contactPickerIcon, EditText receiverNameInput, HPTextInputLayout receiverInputView,
      HPIconTextView phoneIcon, View bottomSpaceView, HPIconTextView userAddressIcon) {
    // Only the binding component, root and local field count reach ViewDataBinding, and none of
    // the view arguments is stored here.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
