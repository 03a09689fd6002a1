/*
 * Holds typed references to a zoomable image, a second image and a caption text view. It has no
 * inflate method, so it is used through a subclass built over an inflated view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPZoomImageView;

public abstract class ZoomImageBinding extends ViewDataBinding {
  @NonNull
  public final HPZoomImageView zoomImage;

  @NonNull
  public final HPImageView imageView;

  @NonNull
  public final AppCompatTextView captionText;

  protected ZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPZoomImageView zoomImage, HPImageView thumbnailImage, AppCompatTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zoomImage = zoomImage;
    // imageView is filled from the argument named thumbnailImage.
    this.imageView = thumbnailImage;
    this.captionText = captionText;
  }
}
