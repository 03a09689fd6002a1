/*
 * Turns the NPS rating block's view tree into typed view fields for GroupRowBinding and keeps the
 * one dirty flag that data binding reads and clears. No variables or observables are bound, so a
 * rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.evdara.app.R;

/**
 * Binding for layout_hp_nps, the NPS survey's rating block: the question, the image, the rating
 * options' row with its two end labels, and the group that shows or hides the rating part.
 */
public class GroupRowBindingImpl extends GroupRowBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the six
    * ids take slots 1 to 6.
    */
   private static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set, so hasPendingBindings is true even before the constructor's
    * invalidateAll narrows it to bit 0.
    */
   private long mDirtyFlags = -1L;
   private final ConstraintLayout mboundView0;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.nps_description, 1);
      sViewsWithIds.put(R.id.nps_image, 2);
      sViewsWithIds.put(R.id.nps_left_label, 3);
      sViewsWithIds.put(R.id.nps_rating_group, 4);
      sViewsWithIds.put(R.id.nps_rating_options, 5);
      sViewsWithIds.put(R.id.nps_right_label, 6);
   }

   public GroupRowBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 7 slots: the root at 0 plus the six id-mapped views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private GroupRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // If a view's type does not match its cast here, construction throws ClassCastException.
      super(bindingComponent, root, 0, (HPIconTextView) bindings[1], (HPImageView) bindings[2],
            (HPIconTextView) bindings[3], (Group) bindings[4], (LinearLayoutCompat) bindings[5],
            (HPIconTextView) bindings[6]);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      // Runs last, after every view field is set, so the scheduled rebind sees a complete binding.
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0;
      }
   }
}
