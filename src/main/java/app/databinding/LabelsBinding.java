/*
 * Abstract binding for a layout of text labels, exposing ten HPTextView fields: five numbered
 * labels and five tv-prefixed texts. All are final and set once in the constructor, which takes
 * thirteen text views in a fixed order. Inflation runs from the short inflate, which supplies the
 * default binding component, into the deprecated overload that inflates LayoutIds.labels.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.LayoutIds;

public abstract class LabelsBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView tvDate;

    @NonNull
    public final HPTextView tvItems;

    @NonNull
    public final HPTextView tvOrderNo;

    @NonNull
    public final HPTextView tvOtp;

    @NonNull
    public final HPTextView tvPrice;
   @NonNull
   public final HPTextView labelOne;

   @NonNull
   public final HPTextView labelTwo;

   @NonNull
   public final HPTextView labelThree;

   @NonNull
   public final HPTextView labelFour;

   @NonNull
   public final HPTextView labelFive;

   /**
    * Every view parameter is an HPTextView, so nothing checks the order at compile time. The five
    * tv-prefixed views come last, after the three separators, and any shift moves text into the
    * wrong field.
    */
   protected LabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
       HPTextView labelOne, HPTextView labelTwo, HPTextView seperator1, HPTextView labelThree,
       HPTextView labelFour, HPTextView seperator2, HPTextView labelFive, HPTextView seperator3
            , HPTextView tvDate
            , HPTextView tvItems
            , HPTextView tvOrderNo
            , HPTextView tvOtp
            , HPTextView tvPrice) {
      super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
        this.tvItems = tvItems;
        this.tvOrderNo = tvOrderNo;
        this.tvOtp = tvOtp;
        this.tvPrice = tvPrice;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
      this.labelFive = labelFive;
   }

   @NonNull
   public static LabelsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Fills in the default binding component from DataBindingUtil before delegating.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

   @NonNull
   @Deprecated
   public static LabelsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Passing attachToRoot true adds the labels to root; false only borrows root's layout
      // params.
      return ViewDataBinding.<LabelsBinding>inflateInternal(inflater, LayoutIds.labels, root, attachToRoot, component);
   }
}
