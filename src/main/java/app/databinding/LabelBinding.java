/*
 * Base binding for a layout with a single text view, and it also holds a City for subclasses to
 * read when they bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model2.City;

public abstract class LabelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Protected, so only subclasses set it; it starts as null until one does.
   */
  protected City dataHolder;

  protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
