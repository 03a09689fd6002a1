/*
 * Abstract binding for a layout with a RecyclerView, a logo image and an action button. The static
 * inflate methods create it from LayoutIds.list_action, and a concrete subclass supplies the views
 * through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ListActionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final HPImageView logoImage;

  @NonNull
  public final HPButton actionButton;

  /**
   * Runs the ViewDataBinding constructor first, then stores the list, the logo and the button in
   * their final fields.
   */
  protected ListActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsList, HPImageView logoImage, HPTextView descText, HPButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
    this.logoImage = logoImage;
    this.actionButton = actionButton;
  }

  @NonNull
  public static ListActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates LayoutIds.list_action, attaching it to root only when attachToRoot is true, and
    // returns the binding as this type.
    return ViewDataBinding.<ListActionBinding>inflateInternal(inflater, LayoutIds.list_action, root, attachToRoot, component);
  }
}
