/*
 * Abstract binding for a text header above a RecyclerView inside a ConstraintLayout, plus two
 * extra header text views. All six references are final and set once in the constructor. Inflation
 * goes from the short inflate, which supplies the default binding component, to the deprecated
 * overload that inflates LayoutIds.textList.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.LayoutIds;

public abstract class TextListBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView deliveryRatingSubHeaderHtv;

    @NonNull
    public final HPTextView deliveryReasonHeaderHtv;
   @NonNull
   public final HPTextView titleText;

   @NonNull
   public final HPTextView subtitleText;

   @NonNull
   public final RecyclerView itemList;

   @NonNull
   public final ConstraintLayout contentLayout;

   /**
    * There are four HPTextView parameters. titleText and subtitleText lead, and the two delivery
    * header texts trail after contentLayout. Because they share a type, a swap compiles and puts
    * text in the wrong field.
    */
   protected TextListBinding(Object _bindingComponent, View _root, int _localFieldCount,
       HPTextView titleText, HPTextView subtitleText, RecyclerView itemList,
       ConstraintLayout contentLayout
            , HPTextView deliveryRatingSubHeaderHtv
            , HPTextView deliveryReasonHeaderHtv) {
      super(_bindingComponent, _root, _localFieldCount);
        this.deliveryRatingSubHeaderHtv = deliveryRatingSubHeaderHtv;
        this.deliveryReasonHeaderHtv = deliveryReasonHeaderHtv;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.itemList = itemList;
      this.contentLayout = contentLayout;
   }

   @NonNull
   public static TextListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Delegates with DataBindingUtil's default component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static TextListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot false the layout stays detached and takes only root's layout params.
      return ViewDataBinding.<TextListBinding>inflateInternal(inflater, LayoutIds.textList, root, attachToRoot, component);
   }
}
