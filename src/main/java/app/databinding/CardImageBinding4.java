/*
 * Inflates the card layout and keeps typed references to its card container, image and text view,
 * so callers reach those views through fields instead of looking them up by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.LayoutIds;

public abstract class CardImageBinding4 extends ViewDataBinding {
  public final CardView cardView;

  public final HPImageView image;

  public final HPTextView textView;

  protected CardImageBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, HPImageView image, HPTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.image = image;
    this.textView = textView;
  }

  public static CardImageBinding4 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes whatever component DataBindingUtil holds as its default to the four-argument
    // overload, so both overloads inflate the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardImageBinding4 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates LayoutIds.cardImage under root, attaching it when attachToRoot is true, and returns
    // the binding built for that layout.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.cardImage, root, attachToRoot, component);
  }
}
