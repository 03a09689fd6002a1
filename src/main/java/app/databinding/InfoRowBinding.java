/*
 * Abstract data-binding class for an info row. It holds title, subtitle and value text views, a
 * container layout and credit detail views passed in by a generated subclass. Its static inflate
 * methods load the info row layout through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class InfoRowBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView tvAvailableBalance;

    @NonNull
    public final HPTextView tvCreditLimitUsed;

    @NonNull
    public final HPTextView tvTotalCreditLimit;

    @NonNull
    public final View viewCreditDetails;

  @NonNull
  public final HPTextView titleText;

  @NonNull
  public final HPTextView subtitleText;

  @NonNull
  public final HPTextView valueText;

  @NonNull
  public final LinearLayout container;

  /**
   * Several arguments are HPTextView, including titleIcon, linkText and spaceView, so position
   * alone decides which view lands in titleText, subtitleText and valueText.
   */
  protected InfoRowBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, HPImageView iconRight, HPTextView titleIcon, HPTextView linkText,
      HPTextView titleText, TextView rightIcon, HPTextView subtitleText, HPTextView spaceView,
      HPTextView valueText, LinearLayout linearLayout256
            , HPTextView tvAvailableBalance
            , HPTextView tvCreditLimitUsed
            , HPTextView tvTotalCreditLimit
            , View viewCreditDetails) {
    super(_bindingComponent, _root, _localFieldCount);
        // The four credit views are the last four arguments, after linearLayout256.
        this.tvAvailableBalance = tvAvailableBalance;
        this.tvCreditLimitUsed = tvCreditLimitUsed;
        this.tvTotalCreditLimit = tvTotalCreditLimit;
        this.viewCreditDetails = viewCreditDetails;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    // container is the LinearLayout passed as linearLayout256, the last argument before the credit
    // views.
    this.container = linearLayout256;
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoRowBinding>inflateInternal(inflater, resources.LayoutIds.infoRowLayout, root, attachToRoot, component);
  }
}
