/*
 * Abstract binding for a media player layout with three images, six icon buttons, a LinearLayout
 * of controls, a ProgressBar and two HPMediaView instances. Each is held in a final field set by
 * the constructor. The short inflate picks the default binding component and forwards to the
 * deprecated overload. That overload inflates LayoutIds.mediaControl with the caller's parent and
 * attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import app.res.LayoutIds;

public abstract class MediaControlBinding extends ViewDataBinding {
   @NonNull
   public final HPImageView coverImage;

   @NonNull
   public final HPIconTextView playButton;

   @NonNull
   public final HPImageView thumbImage;

   @NonNull
   public final HPImageView posterImage;

   /**
    * mediaView and previewMedia share a type, so which field holds which view rests only on
    * constructor order.
    */
   @NonNull
   public final HPMediaView mediaView;

   @NonNull
   public final HPIconTextView nextButton;

   @NonNull
   public final HPIconTextView prevButton;

   /**
    * Holds the row of control buttons, so hiding it hides all the buttons inside at once.
    */
   @NonNull
   public final LinearLayout controlsLayout;

   @NonNull
   public final HPIconTextView fullscreenButton;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final HPMediaView previewMedia;

   @NonNull
   public final HPIconTextView volumeButton;

   @NonNull
   public final HPIconTextView captionButton;

   /**
    * Six HPIconTextView parameters are spread among other types. nextButton and prevButton are
    * adjacent and share a type, as are volumeButton and captionButton, so swapping either pair
    * compiles and rewires the buttons without warning.
    */
   protected MediaControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
       HPImageView coverImage, ConstraintLayout mediaLayout, HPIconTextView playButton,
       HPImageView thumbImage, HPImageView posterImage, HPMediaView mediaView,
       HPIconTextView nextButton, HPIconTextView prevButton, LinearLayout controlsLayout,
       HPIconTextView fullscreenButton, ProgressBar progressBar, HPMediaView previewMedia,
       HPIconTextView volumeButton, HPIconTextView captionButton, View controlsStart) {
      super(_bindingComponent, _root, _localFieldCount);
      this.coverImage = coverImage;
      this.playButton = playButton;
      this.thumbImage = thumbImage;
      this.posterImage = posterImage;
      this.mediaView = mediaView;
      this.nextButton = nextButton;
      this.prevButton = prevButton;
      this.controlsLayout = controlsLayout;
      this.fullscreenButton = fullscreenButton;
      this.progressBar = progressBar;
      this.previewMedia = previewMedia;
      this.volumeButton = volumeButton;
      this.captionButton = captionButton;
   }

   @NonNull
   public static MediaControlBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the registered default component and then follows the same path as the deprecated
      // overload.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

   @NonNull
   @Deprecated
   public static MediaControlBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // A null root leaves the player without parent layout params. With attachToRoot true, the
      // inflated layout is added to root.
      return ViewDataBinding.<MediaControlBinding>inflateInternal(inflater, LayoutIds.mediaControl, root, attachToRoot, component);
   }
}
