/*
 * Abstract binding for the icon layout, which exposes a single icon text view. The three-argument
 * inflate fills in the default binding component and forwards to the overload that takes one. That
 * overload asks ViewDataBinding to inflate LayoutIds.icon under the given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import app.res.LayoutIds;

public abstract class IconBinding2 extends ViewDataBinding {
   @NonNull
   public final HPIconTextView iconView;

   protected IconBinding2(Object _bindingComponent, View _root, int _localFieldCount,
       HPIconTextView iconView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconView = iconView;
   }

   @NonNull
   public static IconBinding2 inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Delegates with the registered default component, so behaviour matches the deprecated
      // overload called with that same component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

   @NonNull
   @Deprecated
   public static IconBinding2 inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot false, root only supplies layout params; with true, the inflated view is
      // also added to root.
      return ViewDataBinding.<IconBinding2>inflateInternal(inflater, LayoutIds.icon, root, attachToRoot, component);
   }
}
