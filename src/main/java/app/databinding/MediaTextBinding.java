/*
 * Holds a media view and four text views of the media_text layout and creates instances by
 * inflating it. The two inflate overloads differ only in whether the caller supplies the binding
 * component or the default is used. The constructor receives positional views followed by the two
 * Htv texts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import app.res.LayoutIds;

import androidx.annotation.NonNull;
public abstract class MediaTextBinding extends ViewDataBinding {

    /**
     * subtitleHtv and titleHtv come from the last two constructor arguments and are separate from
     * titleView and descriptionView.
     */
    @NonNull
    public final HPTextView subtitleHtv;

    @NonNull
    public final HPTextView titleHtv;

  public final HPMediaView mediaView;

  public final HPTextView descriptionView;

  public final HPTextView titleView;

  /**
   * The Guideline argument gets no field; textView becomes titleView and textView2 becomes
   * descriptionView.
   */
  protected MediaTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HPMediaView hPMediaView, Guideline guideline, HPTextView textView, HPTextView textView2
            , HPTextView subtitleHtv
            , HPTextView titleHtv) {
    super(_bindingComponent, _root, _localFieldCount);
        this.subtitleHtv = subtitleHtv;
        this.titleHtv = titleHtv;
    this.mediaView = hPMediaView;
    this.titleView = textView;
    this.descriptionView = textView2;
  }

  public static MediaTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null if none was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated tree is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<MediaTextBinding>inflateInternal(inflater,LayoutIds.media_text,root,attachToRoot,component);
  }
}
