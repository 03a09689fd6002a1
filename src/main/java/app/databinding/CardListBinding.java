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

/**
 * Base binding for card_list: an image, three text views and a RecyclerView.
 */
public abstract class CardListBinding extends ViewDataBinding {
   public final HPImageView image;
   public final RecyclerView recyclerView;
   public final HPTextView subtitleText;
   public final HPTextView titleText;
   public final HPTextView moreText;

   /**
    * Fields are filled by position. root2 is the image, preferences the title, footerList the
    * subtitle, btnAction the RecyclerView and btnRight moreText.
    */
   protected CardListBinding(Object bindingComponent, View root, int localFieldCount, CardView clearTxt, HPImageView root2, HPTextView preferences, Space container, HPTextView footerList, RecyclerView btnAction, HPTextView btnRight) {
      super(bindingComponent, root, localFieldCount);
      this.image = root2;
      this.titleText = preferences;
      this.subtitleText = footerList;
      this.recyclerView = btnAction;
      this.moreText = btnRight;
   }

   public static CardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static CardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (CardListBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.card_list, root, attachToRoot, component);
   }
}
