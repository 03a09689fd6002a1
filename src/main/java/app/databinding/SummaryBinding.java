/*
 * Binds a summary layout whose only field is the content ConstraintLayout; with no inflate method,
 * instances come from a subclass passing summaryIcon and then contentLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class SummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPIconTextView summaryIcon, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }
}
