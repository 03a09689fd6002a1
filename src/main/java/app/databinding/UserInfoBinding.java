/*
 * Gives typed access to a user info layout with text views and a circular avatar, and inflates it
 * through the data-binding runtime. The constructor stores the trailing text views under their own
 * names and the earlier views under new names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPCircleImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.LayoutIds;

public abstract class UserInfoBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView contentTv;

    @NonNull
    public final HPTextView designationTv;

    @NonNull
    public final HPTextView nameTv;
  @NonNull
  public final HPTextView titleText;

  @NonNull
  public final HPTextView subtitleText;

  @NonNull
  public final HPTextView detailText;

  @NonNull
  public final HPCircleImageView avatarImage;

  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPTextView customerName, HPTextView customerPhone, HPTextView customerEmail,
      HPCircleImageView iconWhiteBox
            , HPTextView contentTv
            , HPTextView designationTv
            , HPTextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
        // These three fields take the trailing parameters, which the runtime passes after the four
        // original views.
        this.contentTv = contentTv;
        this.designationTv = designationTv;
        this.nameTv = nameTv;
    // Renamed by position: titleText is customerName, subtitleText is customerPhone, detailText is
    // customerEmail and avatarImage is iconWhiteBox.
    this.titleText = customerName;
    this.subtitleText = customerPhone;
    this.detailText = customerEmail;
    this.avatarImage = iconWhiteBox;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the global default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates LayoutIds.user_info and returns its binding.
    return ViewDataBinding.<UserInfoBinding>inflateInternal(inflater, LayoutIds.user_info, parent, attachToParent, component);
  }
}
