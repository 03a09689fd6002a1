/*
 * Gives typed access to the toolbar view of a toolbar layout and inflates that layout through the
 * data-binding runtime. The constructor receives the container, the toolbar and a title layout,
 * and stores the toolbar in a public field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.utility.HPToolbarView;

import app.LayoutIds;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final HPToolbarView toolbar;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, HPToolbarView toolbar, LinearLayoutCompat titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // toolbar is the only view field this class stores.
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the global default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates LayoutIds.toolbar; a null parent yields a detached root.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, LayoutIds.toolbar, parent, attachToParent, component);
  }
}
