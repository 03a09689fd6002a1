/*
 * Holds the views of the home_section_2 layout as public final fields, filled once in the
 * constructor. Callers create it with inflate. The three-argument form supplies the default
 * binding component to the four-argument form, which inflates the layout and casts the library's
 * binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import resources.LayoutIds;

import androidx.annotation.NonNull;
public abstract class HomeSectionBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout leftCtaCl;

    @NonNull
    public final HPImageView subTitleHiv;

    @NonNull
    public final HPTextView subTitleHtv;

    @NonNull
    public final HPTextView titleHtv;

    @NonNull
    public final ConstraintLayout topRightCtaCl;
   /**
    * These nine fields take the positional arguments of the same names.
    */
   public final ConstraintLayout container;
   public final HPMediaView mediaView;
   public final HPIconTextView footerIcon;
   public final ConstraintLayout footerLayout;
   public final HPImageView imageView;
   public final HPTextView subtitleText;
   public final HPTextView titleText;
   public final HPIconTextView iconLeft;
   public final HPIconTextView iconRight;

   /**
    * Fields are filled by position. actionLayout, footerList, headerActionLayout and
    * headerMainLayout are not stored.
    */
   protected HomeSectionBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout actionLayout, ConstraintLayout container, HPIconTextView iconLeft, HPMediaView mediaView, ConstraintLayout footerList, HPImageView imageView, HPTextView titleText, ConstraintLayout headerActionLayout, HPIconTextView iconRight, ConstraintLayout headerMainLayout, HPTextView subtitleText, ConstraintLayout footerLayout, HPIconTextView footerIcon
            , HPImageView subTitleHiv
            , HPTextView subTitleHtv
            , HPTextView titleHtv
            , ConstraintLayout topRightCtaCl
            , ConstraintLayout leftCtaCl) {
      // The base constructor runs before any field is set, so every field is still null while it
      // runs.
      super(bindingComponent, root, localFieldCount);
        this.leftCtaCl = leftCtaCl;
        this.subTitleHiv = subTitleHiv;
        this.subTitleHtv = subTitleHtv;
        this.titleHtv = titleHtv;
        this.topRightCtaCl = topRightCtaCl;
      this.container = container;
      this.iconLeft = iconLeft;
      this.mediaView = mediaView;
      this.imageView = imageView;
      this.titleText = titleText;
      this.iconRight = iconRight;
      this.subtitleText = subtitleText;
      this.footerLayout = footerLayout;
      this.footerIcon = footerIcon;
   }

   /**
    * With attachToRoot false, root only lends layout parameters and the caller adds the returned
    * root view.
    */
   public static HomeSectionBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static HomeSectionBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // Throws ClassCastException if the binding created for home_section_2 is not of this type.
      return (HomeSectionBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_section_2, root, attachToRoot, component);
   }
}
