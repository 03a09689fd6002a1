package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRadioButton;
import com.elsavo.app.hpuikit.atom.HPTextView;

import androidx.annotation.NonNull;
/**
 * Typed views for the radio options layout. This class has no inflate methods, so instances come
 * only from a subclass.
 */
public abstract class RadioOptionsBinding extends ViewDataBinding {

    @NonNull
    public final HPRadioButton debugHrb;

    @NonNull
    public final HPRadioButton releaseHrb;

    @NonNull
    public final ConstraintLayout saveCl;
  public final HPImageView imageView;

  public final HPRadioButton firstRadio;

  public final HPRadioButton secondRadio;

  public final ConstraintLayout rootLayout;

  public final RadioGroup radioGroup;

  /**
   * textView and view2 are not stored. rb becomes radioGroup.
   */
  protected RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPImageView imageView, HPRadioButton hPRadioButton, HPTextView textView, HPRadioButton hPRadioButton2, ConstraintLayout constraintLayout2, View view2, RadioGroup rb
            , HPRadioButton debugHrb
            , HPRadioButton releaseHrb
            , ConstraintLayout saveCl) {
    super(_bindingComponent, _root, _localFieldCount);
        this.debugHrb = debugHrb;
        this.releaseHrb = releaseHrb;
        this.saveCl = saveCl;
    this.imageView = imageView;
    this.firstRadio = hPRadioButton;
    this.secondRadio = hPRadioButton2;
    this.rootLayout = constraintLayout2;
    this.radioGroup = rb;
  }
}
