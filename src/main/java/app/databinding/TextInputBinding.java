/*
 * Inflates the text input layout and gives callers final references to its image, three constraint
 * layouts, four icons, two texts, an input field, its surrounding input layout and a divider. Each
 * constructor argument is stored in the field of the same name, and the inflate overloads differ
 * only in the binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.LayoutIds;

public abstract class TextInputBinding extends ViewDataBinding {
  public final HPImageView image;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final HPIconTextView iconOne;

  public final HPTextView textOne;

  public final HPTextView textTwo;

  public final HPIconTextView iconTwo;

  /**
   * inputField is the editable text widget, while inputLayout is the HPTextInputLayout around it.
   * Text is read from inputField.
   */
  public final TextInputEditText inputField;

  public final HPTextInputLayout inputLayout;

  public final HPIconTextView iconThree;

  public final HPIconTextView iconFour;

  /**
   * rootLayout, contentLayout and rootBottom are three different ConstraintLayouts, distinguished
   * only by argument position.
   */
  public final ConstraintLayout rootBottom;

  public final View divider;

  /**
   * Arguments are positional and many share a type, such as the four HPIconTextView icons. A
   * subclass that reorders them compiles but binds each icon field to another view.
   */
  protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPImageView image, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      HPIconTextView iconOne, HPTextView textOne, HPTextView textTwo, HPIconTextView iconTwo,
      TextInputEditText inputField, HPTextInputLayout inputLayout, HPIconTextView iconThree,
      HPIconTextView iconFour, ConstraintLayout rootBottom, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.iconOne = iconOne;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.iconTwo = iconTwo;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.rootBottom = rootBottom;
    this.divider = divider;
  }

  public static TextInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates LayoutIds.textInput, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.textInput, root, attachToRoot, component);
  }
}
