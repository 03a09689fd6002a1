/*
 * Exposes three icon views of the icon_action_2 layout as fields and inflates that layout through
 * the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import resources.LayoutIds;

public abstract class IconActionBinding2 extends ViewDataBinding {
   public final HPIconTextView firstIcon;
   public final HPIconTextView secondIcon;
   public final HPIconTextView thirdIcon;

   /**
    * Of the nine view arguments only the first, third and fifth are kept, as firstIcon, secondIcon
    * and thirdIcon; the two images, the two line views, lineRight and imageLayout get no field.
    */
   protected IconActionBinding2(Object bindingComponent, View root, int localFieldCount, HPIconTextView tvItemScoreIcon, HPImageView AtomIconTextView, HPIconTextView otpTimer, HPImageView isReorderView, HPIconTextView button, ConstraintLayout lineRight, View lineCenter, View lineLeft, LinearLayoutCompat imageLayout) {
      super(bindingComponent, root, localFieldCount);
      this.firstIcon = tvItemScoreIcon;
      this.secondIcon = otpTimer;
      this.thirdIcon = button;
   }

   public static IconActionBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static IconActionBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // Both inflate paths end here, so both cast the same way and fail the same way on a
      // mismatched binding.
      return (IconActionBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.icon_action_2, root, attachToRoot, component);
   }
}
