/*
 * Holds the four views of the quick links header, each looked up by id beneath the root it is
 * given. It has no inflate method, so it only wraps a view that is already inflated, as
 * HpqlDetailBinding does with its headerLayout slot.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The quick links screen's expanded header inside hpql_detail (its headerLayout): background and foreground images, title and subtitle.
 */
public final class HpqlHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final android.widget.ImageView foregroundImage;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.TextView subtitleTv;

  /**
   * Each lookup searches only below rootView, so a titleTv elsewhere on the screen is not picked
   * up.
   */
  private HpqlHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.backgroundImage = (android.widget.ImageView) rootView.findViewById(app.R.id.backgroundImage);
    this.foregroundImage = (android.widget.ImageView) rootView.findViewById(app.R.id.foregroundImage);
    this.titleTv = (android.widget.TextView) rootView.findViewById(app.R.id.titleTv);
    this.subtitleTv = (android.widget.TextView) rootView.findViewById(app.R.id.subtitleTv);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HpqlHeaderBinding bind(@NonNull View rootView) {
    return new HpqlHeaderBinding(rootView);
  }
}
