/*
 * Abstract binding for a toggle row that exposes three SwitchCompat views, two text views, an icon
 * and two images inside a ConstraintLayout. References are final and set in the constructor. The
 * short inflate supplies the default binding component to the deprecated overload, which inflates
 * LayoutIds.switchRow.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.res.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPTextView;
public abstract class SwitchRowBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat notificationSc;

    @NonNull
    public final SwitchCompat printHardInvoiceSwitch;

    @NonNull
    public final HPTextView subtitleHtv;

    @NonNull
    public final HPTextView titleHtv;

    @NonNull
    public final HPImageView toggleNudgeHpiv;
   @NonNull
   public final ConstraintLayout rowLayout;

   @NonNull
   public final SwitchCompat rowSwitch;

   @NonNull
   public final HPIconTextView rowIcon;

   @NonNull
   public final HPImageView rowImage;

   /**
    * rowSwitch comes second, and the other two switches follow rowImage. subtitleHtv precedes
    * titleHtv, and since both are HPTextView, swapping them compiles and silently exchanges title
    * and subtitle. The same applies to notificationSc and printHardInvoiceSwitch.
    */
   protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
       ConstraintLayout rowLayout, SwitchCompat rowSwitch, View reserved1, HPIconTextView rowIcon,
       HPImageView rowImage
            , SwitchCompat notificationSc
            , SwitchCompat printHardInvoiceSwitch
            , HPTextView subtitleHtv
            , HPTextView titleHtv
            , HPImageView toggleNudgeHpiv) {
      super(_bindingComponent, _root, _localFieldCount);
        this.notificationSc = notificationSc;
        this.printHardInvoiceSwitch = printHardInvoiceSwitch;
        this.subtitleHtv = subtitleHtv;
        this.titleHtv = titleHtv;
        this.toggleNudgeHpiv = toggleNudgeHpiv;
      this.rowLayout = rowLayout;
      this.rowSwitch = rowSwitch;
      this.rowIcon = rowIcon;
      this.rowImage = rowImage;
   }

   @NonNull
   public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Resolves the registered default component so every caller shares it.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

   @NonNull
   @Deprecated
   public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The row is added to root only when attachToRoot is true; otherwise root just provides
      // layout params.
      return ViewDataBinding.<SwitchRowBinding>inflateInternal(inflater, LayoutIds.switchRow, root, attachToRoot, component);
   }
}
