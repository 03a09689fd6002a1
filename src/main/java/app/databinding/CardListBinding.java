/*
 * Holds direct references to the views of the card_list layout, so callers reach them through
 * fields instead of looking them up. A caller gets an instance from inflate. The three-argument
 * form passes the library's default binding component to the four-argument form. That form
 * inflates LayoutIds.card_list through the data binding library and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import resources.LayoutIds;

public abstract class CardListBinding extends ViewDataBinding {
   public final HPImageView image;
   public final RecyclerView recyclerView;
   public final HPTextView subtitleText;
   public final HPTextView titleText;
   public final HPTextView moreText;

   /**
    * Fields are filled by position. The card and the space are not stored.
    */
   protected CardListBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, HPImageView image, HPTextView titleText, Space space, HPTextView subtitleText, RecyclerView recyclerView, HPTextView moreText) {
      super(bindingComponent, root, localFieldCount);
      this.image = image;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.recyclerView = recyclerView;
      this.moreText = moreText;
   }

   public static CardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static CardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast succeeds only when the binding the library creates for card_list is this type or
      // a subclass; otherwise it throws ClassCastException.
      return (CardListBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.card_list, root, attachToRoot, component);
   }
}
