/*
 * Abstract binding for a layout whose only exposed view is a RecyclerView. The three-argument
 * inflate fills in the default binding component and defers to the overload that takes one. That
 * overload inflates LayoutIds.listOnly with the given parent and attach flag.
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

import app.res.LayoutIds;

public abstract class ListOnlyBinding extends ViewDataBinding {
   @NonNull
   public final RecyclerView listView;

   protected ListOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
       RecyclerView listView, View listFooterSpacer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.listView = listView;
   }

   @NonNull
   public static ListOnlyBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // With a non-null root and false, the list gets root's layout params but stays detached, and
      // the caller adds it.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

   @NonNull
   @Deprecated
   public static ListOnlyBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The returned binding's listView is the RecyclerView inside the inflated layout.
      return ViewDataBinding.<ListOnlyBinding>inflateInternal(inflater, LayoutIds.listOnly, root, attachToRoot, component);
   }
}
