/*
 * Holds typed references to a layout's action button and its primary and secondary text views.
 * They are assigned once in the constructor, so code using the binding reaches them without
 * looking views up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding2 extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final TextView primaryText;

  public final TextView secondaryText;

  protected ButtonTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonText, AppCompatButton actionButton, TextView primaryText,
      TextView secondaryText) {
    // The root view, binding component and local field count belong to ViewDataBinding, which
    // getRoot() and rebinding rely on; this class adds only the view fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
