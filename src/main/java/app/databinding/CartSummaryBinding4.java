/*
 * Binds the cart summary layout, which includes a layout_hp_nps row, and keeps that included
 * binding in step with this one. The constructor maps the view tree into fourteen slots, hands
 * them to the superclass, links the included binding and schedules a first rebind. Dirty state
 * lives in mDirtyFlags under this object's lock: onFieldChange and invalidateAll set bits,
 * hasPendingBindings reads them, and executeBindings clears them before running the included
 * binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import resources.BindingVariables;
import resources.LayoutIds;
import resources.ViewIds;

public class CartSummaryBinding4 extends StepperItemBinding2 {
   /**
    * Fourteen slots; the include inside slot 1's LinearLayoutCompat fills slot 2, as the static
    * block sets below.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
   private static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
    */
   private long mDirtyFlags = -1L;
   private final LinearLayoutCompat mboundView1;
   private final ConstraintLayout mboundView0;

   static {
      sIncludes.setIncludes(1, new String[]{"layout_hp_nps"}, new int[]{2}, new int[]{LayoutIds.layout_hp_nps});
      sViewsWithIds = new SparseIntArray();
      // Slots 3 to 13 are found by view id; slots 0 and 1 are tagged views whose tags the
      // constructor clears.
      sViewsWithIds.put(ViewIds.cart_summary_header, 3);
      sViewsWithIds.put(ViewIds.cart_summary_frame, 4);
      sViewsWithIds.put(ViewIds.cart_summary_content, 5);
      sViewsWithIds.put(ViewIds.cart_summary_icon, 6);
      sViewsWithIds.put(ViewIds.cart_summary_image, 7);
      sViewsWithIds.put(ViewIds.cart_summary_barrier, 8);
      sViewsWithIds.put(ViewIds.cart_summary_divider, 9);
      sViewsWithIds.put(ViewIds.cart_summary_bottom_frame, 10);
      sViewsWithIds.put(ViewIds.cart_summary_side_frame, 11);
      sViewsWithIds.put(ViewIds.cart_summary_footer, 12);
      sViewsWithIds.put(ViewIds.cart_summary_footer_icon, 13);
   }

   public CartSummaryBinding4(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
   }

   private CartSummaryBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots reach the superclass in its parameter order, not slot order; a localFieldCount of 1
      // leaves room for the included binding as observed field 0.
      super(bindingComponent, root, 1, (HPImageView)bindings[7], (FrameLayout)bindings[11], (ConstraintLayout)bindings[5], (FrameLayout)bindings[4], (HPIconTextView)bindings[6], (GroupRowBinding)bindings[2], (FrameLayout)bindings[10], (ConstraintLayout)bindings[3], (ConstraintLayout)bindings[12], (HPIconTextView)bindings[13], (View)bindings[9], (Barrier)bindings[8]);
      // Links the included binding to this one, so its changes reach onFieldChange.
      this.setContainedBinding(this.itemBinding);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.mboundView1 = (LinearLayoutCompat)bindings[1];
      this.mboundView1.setTag((Object)null);
      // Stores this binding on the root view, where DataBindingUtil.getBinding looks it up.
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Only a change to the whole included object, BindingVariables.all, sets bit 1 and reports
    * true; any other field id reports false.
    */
   private boolean onNpsChanged(GroupRowBinding binding, int fieldId) {
      if(fieldId != BindingVariables.all) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      ViewDataBinding.executeBindingsOn(this.itemBinding);
   }

   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return this.itemBinding.hasPendingBindings()?true:false;
   }

   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, so a pending bit 1 is replaced; hasPendingBindings only checks
         // for non-zero, so its answer is the same.
         this.mDirtyFlags = 2L;
      }

      this.itemBinding.invalidateAll();
      this.requestRebind();
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onNpsChanged((GroupRowBinding)object, fieldId);
      default:
         return false;
      }
   }

   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwards the owner so the included binding observes with the same lifecycle.
      this.itemBinding.setLifecycleOwner(lifecycleOwner);
   }

   /**
    * Reports every variable id as handled without storing anything.
    */
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
