/*
 * Gives typed access to the retry screen layout: an error icon and image, several texts, a retry
 * button and a refresh view. The layout is inflated through the data-binding runtime. The
 * constructor stores each view under a field name that often differs from its parameter name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

import app.LayoutIds;

public abstract class RetryViewBinding extends ViewDataBinding {
  @NonNull
  public final HPIconTextView retryIcon;

  @NonNull
  public final HPTextView messageText;

  @NonNull
  public final HPIconTextView actionIcon;

  @NonNull
  public final HPImageView imageView;

  @NonNull
  public final HPTextView titleText;

  @NonNull
  public final HPTextView subtitleText;

  @NonNull
  public final HPTextView detailText;

  @NonNull
  public final HPButton retryButton;

  @NonNull
  public final HPRefreshView refreshView;

  protected RetryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPIconTextView iconFail, HPTextView message, HPIconTextView iconPlus, HPImageView iconBackground,
      HPTextView defaultTitle, HPTextView defaultMsg, HPTextView iconFailTitle, HPButton retryButton,
      HPRefreshView refreshMotionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Mapping by position: retryIcon holds iconFail, messageText holds message, actionIcon holds
    // iconPlus and imageView holds iconBackground.
    this.retryIcon = iconFail;
    this.messageText = message;
    this.actionIcon = iconPlus;
    this.imageView = iconBackground;
    // The text fields are renamed: titleText is defaultTitle, subtitleText is defaultMsg, and
    // detailText is iconFailTitle.
    this.titleText = defaultTitle;
    this.subtitleText = defaultMsg;
    this.detailText = iconFailTitle;
    this.retryButton = retryButton;
    // refreshView holds the refreshMotionLayout parameter.
    this.refreshView = refreshMotionLayout;
  }

  @NonNull
  public static RetryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the global default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates LayoutIds.retry_view. With a null parent, the root has no parent layout params.
    return ViewDataBinding.<RetryViewBinding>inflateInternal(inflater, LayoutIds.retry_view, parent, attachToParent, component);
  }
}
