/*
 * Binds a panel with an icon, a section header and a RecyclerView list, built through inflate with
 * Layouts.listPanel; the three-argument inflate adds the default binding component before
 * delegating to the deprecated four-argument one.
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

import app.res.Layouts;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class ListPanelBinding extends ViewDataBinding {

    @NonNull
    public final HPIconTextView sectionHeaderHitv;
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final HPIconTextView iconView;

  /**
   * iconView and sectionHeaderHitv share a type and sit first and last in the argument list;
   * passing them in reverse compiles but points each field at the other view.
   */
  protected ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPIconTextView iconView, RecyclerView listView
            , HPIconTextView sectionHeaderHitv) {
    super(_bindingComponent, _root, _localFieldCount);
        this.sectionHeaderHitv = sectionHeaderHitv;
    this.listView = listView;
    this.iconView = iconView;
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListPanelBinding>inflateInternal(inflater, Layouts.listPanel, parent, attachToParent, component);
  }
}
