/*
 * Holds the root and the text view of a one-line row layout, which a subclass fills once. It also
 * offers a static inflate that goes straight to inflateInternal with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;
import com.evdara.app.R;

/**
 * Binding of adapter_item_hp_cart_item_category: a row with one text view.
 */
public abstract class TextRowBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final HPTextView textHtv;

   protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
       ConstraintLayout rootLayout, HPTextView textHtv) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
      this.textHtv = textHtv;
   }

   /**
    * Always passes the default component, since there is no overload that takes a caller's
    * component.
    */
   @NonNull
   public static TextRowBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      return ViewDataBinding.<TextRowBinding>inflateInternal(inflater,
          R.layout.adapter_item_hp_cart_item_category, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
   }
}
