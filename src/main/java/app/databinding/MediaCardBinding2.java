/*
 * Gives typed access to a media card: two media views and three action icons. The layout is
 * inflated through the data-binding runtime. The constructor maps each view parameter to a field,
 * in some cases under a different name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import app.LayoutIds;

public abstract class MediaCardBinding2 extends ViewDataBinding {

    @NonNull
    public final HPMediaView headerHmv;
  @NonNull
  public final HPMediaView mediaView;

  @NonNull
  public final HPIconTextView primaryIcon;

  @NonNull
  public final HPIconTextView secondaryIcon;

  @NonNull
  public final HPIconTextView actionIcon;

  protected MediaCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      HPMediaView mediaView, MaterialCardView containerCard, HPIconTextView iconAction,
      HPIconTextView iconMute, HPIconTextView iconRemove
            , HPMediaView headerHmv) {
    super(_bindingComponent, _root, _localFieldCount);
        // headerHmv comes from the trailing parameter, which the runtime passes after all the
        // others.
        this.headerHmv = headerHmv;
    this.mediaView = mediaView;
    // Renamed on storage: primaryIcon holds iconAction, secondaryIcon holds iconMute and
    // actionIcon holds iconRemove.
    this.primaryIcon = iconAction;
    this.secondaryIcon = iconMute;
    this.actionIcon = iconRemove;
  }

  @NonNull
  public static MediaCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the global default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates LayoutIds.media_card and returns its binding; attachToParent decides whether the
    // root is added to parent right away.
    return ViewDataBinding.<MediaCardBinding2>inflateInternal(inflater, LayoutIds.media_card, parent, attachToParent, component);
  }
}
