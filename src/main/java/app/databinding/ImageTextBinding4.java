/*
 * Inflates the image-and-text layout and exposes its views as final fields in two sets: four
 * @NonNull menu item views, then a root layout with two images and three texts. A subclass finds
 * the views and passes them to the constructor by position. The two inflate overloads differ only
 * in the binding component they pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.LayoutIds;

import androidx.annotation.NonNull;
public abstract class ImageTextBinding4 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout menuItemCl;

    @NonNull
    public final HPTextView menuItemHtv;

    @NonNull
    public final HPTextView menuItemNewHtv;

    @NonNull
    public final HPTextView menuItemSpecialHtv;
  /**
   * rootLayout and menuItemCl are both ConstraintLayouts but come from different arguments, so
   * they are not assumed to be the same view.
   */
  public final ConstraintLayout rootLayout;

  public final HPImageView image;

  public final HPTextView textOne;

  public final HPTextView textTwo;

  public final HPTextView textThree;

  /**
   * image and image2 have the same type and differ only in their position in the argument list.
   */
  public final HPImageView image2;

  /**
   * The order of the arguments fixes which view ends up in which field. textOne, textTwo and
   * textThree share a type, so a subclass that reorders them still compiles but shows text in the
   * wrong place.
   */
  protected ImageTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, HPImageView image, HPTextView textOne, HPTextView textTwo,
      HPTextView textThree, HPImageView image2
            , ConstraintLayout menuItemCl
            , HPTextView menuItemHtv
            , HPTextView menuItemNewHtv
            , HPTextView menuItemSpecialHtv) {
    super(_bindingComponent, _root, _localFieldCount);
        this.menuItemCl = menuItemCl;
        this.menuItemHtv = menuItemHtv;
        this.menuItemNewHtv = menuItemNewHtv;
        this.menuItemSpecialHtv = menuItemSpecialHtv;
    this.rootLayout = rootLayout;
    this.image = image;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.image2 = image2;
  }

  public static ImageTextBinding4 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is whatever was last set as the default,
    // possibly none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextBinding4 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates LayoutIds.image_text_4 and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.image_text_4, root, attachToRoot, component);
  }
}
