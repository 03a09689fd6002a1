/*
 * Holds references to the text, image and animation views of the lottie_text layout and inflates
 * it. The protected constructor takes views in the order the subclass maps them: three unnamed
 * layout views, then the title text, image, animation view and a plain view, then two more texts
 * and the three Htv texts. It stores eight of them, mapping the positional texts to titleView,
 * subtitleView and actionView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.LayoutIds;

import androidx.annotation.NonNull;
public abstract class LottieTextBinding extends ViewDataBinding {

    /**
     * The three Htv fields come from the last three constructor arguments, separate from the
     * positional text views that fill titleView, subtitleView and actionView.
     */
    @NonNull
    public final HPTextView descriptionHtv;

    @NonNull
    public final HPTextView subtitleHtv;

    @NonNull
    public final HPTextView titleHtv;
  public final HPTextView actionView;

  public final LottieAnimationView animationView;

  public final ImageView imageView;

  public final HPTextView subtitleView;

  public final HPTextView titleView;

  /**
   * constraintLayout3, cardView and view2 get no field; textView2 becomes titleView, textView3
   * subtitleView and textView4 actionView.
   */
  protected LottieTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout3, CardView cardView, HPTextView textView2, ImageView imageView2,
      LottieAnimationView lottieView, View view2, HPTextView textView3, HPTextView textView4
            , HPTextView descriptionHtv
            , HPTextView subtitleHtv
            , HPTextView titleHtv) {
    super(_bindingComponent, _root, _localFieldCount);
        this.descriptionHtv = descriptionHtv;
        this.subtitleHtv = subtitleHtv;
        this.titleHtv = titleHtv;
    this.titleView = textView2;
    this.imageView = imageView2;
    this.animationView = lottieView;
    this.subtitleView = textView3;
    this.actionView = textView4;
  }

  public static LottieTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null if none was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<LottieTextBinding>inflateInternal(inflater,LayoutIds.lottie_text,root,attachToRoot,component);
  }
}
