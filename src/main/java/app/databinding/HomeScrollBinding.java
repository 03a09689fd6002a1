/*
 * Abstract binding for the home scroll layout. It exposes a hero image, three icon views, a
 * RecyclerView, a bottom layout and two nested child bindings. Callers create it through the
 * one-argument inflate, which looks up the default binding component and passes it to the
 * deprecated overload. That overload inflates LayoutIds.homeScroll with no parent, so the root
 * gets no parent layout params and is returned detached. The caller must add getRoot() to a
 * container itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.res.LayoutIds;

public abstract class HomeScrollBinding extends ViewDataBinding {
   @NonNull
   public final HPImageView heroImage;

   @NonNull
   public final HPIconTextView topIcon;

   /**
    * Binding of an included layout, so its views are reached through this object rather than
    * through fields of this class.
    */
   @NonNull
   public final GroupRowBinding summarySection;

   @NonNull
   public final LoginFormBinding itemCard;

   @NonNull
   public final HPIconTextView bottomIcon;

   @NonNull
   public final RecyclerView sectionList;

   @NonNull
   public final ConstraintLayout bottomLayout;

   @NonNull
   public final HPIconTextView closeIcon;

   protected HomeScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
       HPImageView heroImage, ConstraintLayout headerLayout, ConstraintLayout topPadding,
       HPIconTextView topIcon, GroupRowBinding summarySection, LoginFormBinding itemCard,
       NestedScrollView scrollView, HPIconTextView bottomIcon, RecyclerView sectionList,
       ConstraintLayout bottomLayout, HPIconTextView closeIcon, View lastVisibleSpacer,
       Barrier bottomBarrier) {
      // _localFieldCount sizes ViewDataBinding's table of observed variables, so it must match the
      // concrete subclass that calls this constructor.
      super(_bindingComponent, _root, _localFieldCount);
      this.heroImage = heroImage;
      this.topIcon = topIcon;
      this.summarySection = summarySection;
      this.itemCard = itemCard;
      this.bottomIcon = bottomIcon;
      this.sectionList = sectionList;
      this.bottomLayout = bottomLayout;
      this.closeIcon = closeIcon;
   }

   @NonNull
   public static HomeScrollBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses whatever default component is registered with DataBindingUtil, so every binding
      // inflated this way shares that component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static HomeScrollBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      // A null parent together with attachToRoot false means the root's layout_ attributes have no
      // parent to resolve against until the view is added somewhere.
      return ViewDataBinding.<HomeScrollBinding>inflateInternal(inflater, LayoutIds.homeScroll, null, false, component);
   }
}
