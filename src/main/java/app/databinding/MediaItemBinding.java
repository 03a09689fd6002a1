/*
 * Binds a media item: two HPMediaView fields, mediaView and headerHmv, and three icon views,
 * iconView, leadingIcon and trailingIcon. Instances come from inflate, which goes through the
 * deprecated overload to inflateInternal with Layouts.mediaItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.Layouts;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class MediaItemBinding extends ViewDataBinding {

    @NonNull
    public final HPMediaView headerHmv;
  @NonNull
  public final HPIconTextView iconView;

  @NonNull
  public final HPIconTextView leadingIcon;

  @NonNull
  public final HPMediaView mediaView;

  @NonNull
  public final HPIconTextView trailingIcon;

  /**
   * mediaView is the second argument and headerHmv the last; since both are HPMediaView, and the
   * three icons share HPIconTextView, only their positions say which field receives which view.
   */
  protected MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPIconTextView iconView, HPMediaView mediaView, HPIconTextView leadingIcon,
      HPIconTextView trailingIcon
            , HPMediaView headerHmv) {
    super(_bindingComponent, _root, _localFieldCount);
        this.headerHmv = headerHmv;
    this.iconView = iconView;
    this.mediaView = mediaView;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null; the three-argument form always passes DataBindingUtil's default here.
   */
  @Deprecated
  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MediaItemBinding>inflateInternal(inflater, Layouts.mediaItem, parent, attachToParent, component);
  }
}
