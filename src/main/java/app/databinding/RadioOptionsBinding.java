/*
 * Abstract holder for the views of a screen with a radio group, an image and three more radio or
 * layout views. It has no inflate method, so an instance only comes from a subclass such as
 * RadioOptionsBindingImpl, which finds the views by id and passes them to the protected
 * constructor in a fixed order.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRadioButton;
import com.elsavo.app.hpuikit.atom.HPTextView;

import androidx.annotation.NonNull;
public abstract class RadioOptionsBinding extends ViewDataBinding {

    /**
     * debugHrb, releaseHrb and saveCl are filled from the three trailing constructor arguments,
     * after the positional views.
     */
    @NonNull
    public final HPRadioButton debugHrb;

    @NonNull
    public final HPRadioButton releaseHrb;

    @NonNull
    public final ConstraintLayout saveCl;
  public final HPImageView imageView;

  /**
   * firstRadio and secondRadio are stored as separate fields from radioGroup, so callers can reach
   * each button without looking it up inside the group.
   */
  public final HPRadioButton firstRadio;

  public final HPRadioButton secondRadio;

  public final ConstraintLayout rootLayout;

  public final RadioGroup radioGroup;

  /**
   * textView and view2 are not stored.
   */
  protected RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPImageView imageView, HPRadioButton firstRadio, HPTextView textView, HPRadioButton secondRadio, ConstraintLayout rootLayout, View view2, RadioGroup radioGroup
            , HPRadioButton debugHrb
            , HPRadioButton releaseHrb
            , ConstraintLayout saveCl) {
    // The superclass must be set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
        this.debugHrb = debugHrb;
        this.releaseHrb = releaseHrb;
        this.saveCl = saveCl;
    this.imageView = imageView;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.rootLayout = rootLayout;
    this.radioGroup = radioGroup;
  }
}
