/*
 * Abstract binding for a paged list layout with a header image, a RecyclerView, a footer image, an
 * HPRefreshView and a nested PriceLabelBinding. No inflate method is declared, so instances come
 * from a subclass or DataBindingUtil. The constructor stores five references after handing the
 * root and component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PriceLabelBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public abstract class PageListBinding extends ViewDataBinding {
   @NonNull
   public final HPImageView headerImage;

   @NonNull
   public final RecyclerView itemList;

   @NonNull
   public final HPImageView footerImage;

   @NonNull
   public final HPRefreshView refreshView;

   /**
    * Nested binding for an included layout. Its views are reached through this object, not through
    * fields of this class.
    */
   @NonNull
   public final PriceLabelBinding pageState;

   protected PageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
       HPImageView headerImage, HPTextView headerTitle, HPTextView headerSubtitle,
       RecyclerView itemList, HPImageView footerImage, View footerConfirmBar,
       HPRefreshView refreshView, PriceLabelBinding pageState) {
      super(_bindingComponent, _root, _localFieldCount);
      this.headerImage = headerImage;
      this.itemList = itemList;
      this.footerImage = footerImage;
      this.refreshView = refreshView;
      this.pageState = pageState;
   }
}
