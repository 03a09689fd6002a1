/*
 * Abstract binding for a layout with two RecyclerViews and an HPRefreshView. The short inflate
 * fills in the default binding component, and the deprecated overload inflates
 * LayoutIds.refreshList under the given parent with the given attach flag.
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

import com.elsavo.app.hpuikit.organism.HPRefreshView;

import app.res.LayoutIds;

public abstract class RefreshListBinding extends ViewDataBinding {
   @NonNull
   public final RecyclerView firstList;

   @NonNull
   public final HPRefreshView refreshView;

   @NonNull
   public final RecyclerView secondList;

   /**
    * firstList and secondList share a type, so their constructor order alone fixes which field
    * gets which list. Swapping them compiles silently.
    */
   protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
       RecyclerView firstList, HPRefreshView refreshView, RecyclerView secondList,
       View secondListFooterSpacer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.firstList = firstList;
      this.refreshView = refreshView;
      this.secondList = secondList;
   }

   @NonNull
   public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Supplies DataBindingUtil's default component before delegating.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

   @NonNull
   @Deprecated
   public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot true adds the layout to root; false only applies root's layout params.
      return ViewDataBinding.<RefreshListBinding>inflateInternal(inflater, LayoutIds.refreshList, root, attachToRoot, component);
   }
}
