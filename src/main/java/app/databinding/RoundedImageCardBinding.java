/*
 * Gives typed access to a card holding a rounded image and two text views, and inflates that
 * layout through the data-binding runtime. The constructor maps each parameter to a field, in one
 * case under a different name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;

import app.LayoutIds;

public abstract class RoundedImageCardBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView textTv;
  @NonNull
  public final SushiRoundedImageView roundedImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final HPTextView labelText;

  protected RoundedImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SushiRoundedImageView roundedImageView, CardView cardView, HPTextView iconCross
            , HPTextView textTv) {
    super(_bindingComponent, _root, _localFieldCount);
        // textTv comes from the trailing parameter, which the runtime passes after the three
        // original views.
        this.textTv = textTv;
    this.roundedImage = roundedImageView;
    this.cardView = cardView;
    // labelText holds the view passed as iconCross, so it is an HPTextView and not an icon type.
    this.labelText = iconCross;
  }

  @NonNull
  public static RoundedImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the global default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoundedImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates LayoutIds.rounded_image_card and returns its binding.
    return ViewDataBinding.<RoundedImageCardBinding>inflateInternal(inflater, LayoutIds.rounded_image_card, parent, attachToParent, component);
  }
}
