/*
 * Gives typed access to a horizontal bar of up to six action icons held in one LinearLayoutCompat,
 * and inflates that layout through the data-binding runtime. The constructor stores the container
 * and the icons in positional order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import app.LayoutIds;

public abstract class IconBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat barLayout;

  @NonNull
  public final HPIconTextView firstActionIcon;

  @NonNull
  public final HPIconTextView secondActionIcon;

  @NonNull
  public final HPIconTextView thirdActionIcon;

  @NonNull
  public final HPIconTextView fourthActionIcon;

  @NonNull
  public final HPIconTextView fifthActionIcon;

  @NonNull
  public final HPIconTextView sixthActionIcon;

  protected IconBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container1, HPIconTextView icon1, HPIconTextView icon2,
      HPIconTextView icon3, HPIconTextView icon4, HPIconTextView icon5, HPIconTextView icon6) {
    super(_bindingComponent, _root, _localFieldCount);
    // Positional mapping: icon1 becomes firstActionIcon, icon2 becomes secondActionIcon, and so on
    // up to icon6. Reordering the parameters would swap which icon each field holds.
    this.barLayout = container1;
    this.firstActionIcon = icon1;
    this.secondActionIcon = icon2;
    this.thirdActionIcon = icon3;
    this.fourthActionIcon = icon4;
    this.fifthActionIcon = icon5;
    this.sixthActionIcon = icon6;
  }

  @NonNull
  public static IconBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the global default DataBindingComponent and forwards parent and attachToParent
    // unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates LayoutIds.icon_bar; a null parent yields a detached root with no parent layout
    // params.
    return ViewDataBinding.<IconBarBinding>inflateInternal(inflater, LayoutIds.icon_bar, parent, attachToParent, component);
  }
}
