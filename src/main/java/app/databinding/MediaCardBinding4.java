/*
 * Abstract binding for a media card. It exposes an HPMediaView, four card texts, an icon and five
 * tv-prefixed texts. The constructor receives every view in positional order, with the tv-prefixed
 * ones last, and stores them in final fields. Inflation starts at the short inflate, which
 * resolves the default binding component, and ends in the deprecated overload that inflates
 * LayoutIds.mediaCard.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import app.res.LayoutIds;

public abstract class MediaCardBinding4 extends ViewDataBinding {

    @NonNull
    public final HPTextView tvDescription;

    @NonNull
    public final HPTextView tvOrderNumbersLabel;

    @NonNull
    public final HPTextView tvSubtitle;

    @NonNull
    public final HPTextView tvTitle;

    @NonNull
    public final HPTextView tvViewOrderHistory;
   /**
    * Media view at the head of the card, separate from the text fields below it.
    */
   @NonNull
   public final HPMediaView cardMedia;

   @NonNull
   public final HPTextView cardTitle;

   @NonNull
   public final HPTextView cardSubtitle;

   @NonNull
   public final HPTextView cardBody;

   @NonNull
   public final HPTextView cardFooter;

   @NonNull
   public final HPIconTextView cardIcon;

   /**
    * Nine HPTextView parameters appear here: four card texts, then cardIcon, then five tv-prefixed
    * texts. Swapping any two within a run compiles silently. Keep cardTitle, cardSubtitle,
    * cardBody, cardFooter, then tvDescription, tvOrderNumbersLabel, tvSubtitle, tvTitle and
    * tvViewOrderHistory in this order.
    */
   protected MediaCardBinding4(Object _bindingComponent, View _root, int _localFieldCount,
       ConstraintLayout cardLayout, Guideline mediaWrapper, HPMediaView cardMedia,
       HPTextView cardTitle, HPTextView cardSubtitle, HPTextView cardBody, HPTextView cardFooter,
       HPIconTextView cardIcon
            , HPTextView tvDescription
            , HPTextView tvOrderNumbersLabel
            , HPTextView tvSubtitle
            , HPTextView tvTitle
            , HPTextView tvViewOrderHistory) {
      super(_bindingComponent, _root, _localFieldCount);
        this.tvDescription = tvDescription;
        this.tvOrderNumbersLabel = tvOrderNumbersLabel;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvViewOrderHistory = tvViewOrderHistory;
      this.cardMedia = cardMedia;
      this.cardTitle = cardTitle;
      this.cardSubtitle = cardSubtitle;
      this.cardBody = cardBody;
      this.cardFooter = cardFooter;
      this.cardIcon = cardIcon;
   }

   @NonNull
   public static MediaCardBinding4 inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Supplies DataBindingUtil's default component so callers need not pass one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

   @NonNull
   @Deprecated
   public static MediaCardBinding4 inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Inflates LayoutIds.mediaCard. attachToRoot decides whether the card is also added to root
      // or only takes its layout params.
      return ViewDataBinding.<MediaCardBinding4>inflateInternal(inflater, LayoutIds.mediaCard, root, attachToRoot, component);
   }
}
