/*
 * Binds the survey page's own views and wires in its two included layouts as child bindings, so
 * this binding drives their rebinds. The constructor maps all slots, registers both children with
 * setContainedBinding and then invalidates. invalidateAll, hasPendingBindings and executeBindings
 * each handle this binding's flag first and then pass through to the children. No variables are
 * bound at any level.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.evdara.app.R;

/**
 * Binding for home_scroll, the NPS survey's full page: the header with the back button and the
 * heading, the rating block (layout_hp_nps) and the comment box (adapter_item_hp_comment) as
 * includes, the reasons' heading and list, and the submit button at the bottom.
 */
public class HomeScrollBindingImpl extends HomeScrollBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags = -1L;
   private final ConstraintLayout mboundView0;
   /**
    * Slot 1 is not in the id table; it is the parent index given to setIncludes.
    */
   private final LinearLayout mboundView1;

   static {
      // Slot 1 is the includes' parent; slots 2 and 3 receive their bindings.
      sIncludes.setIncludes(1, new String[]{"layout_hp_nps", "adapter_item_hp_comment"},
            new int[]{2, 3}, new int[]{R.layout.layout_hp_nps, R.layout.adapter_item_hp_comment});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.nps_back, 4);
      sViewsWithIds.put(R.id.nps_header, 5);
      sViewsWithIds.put(R.id.nps_top_padding, 6);
      sViewsWithIds.put(R.id.nps_heading, 7);
      sViewsWithIds.put(R.id.nps_scroll, 8);
      sViewsWithIds.put(R.id.nps_reason_header, 9);
      sViewsWithIds.put(R.id.nps_reasons, 10);
      sViewsWithIds.put(R.id.nps_submit, 11);
      sViewsWithIds.put(R.id.nps_submit_text, 12);
      sViewsWithIds.put(R.id.nps_last_spacer, 13);
      sViewsWithIds.put(R.id.nps_bottom_barrier, 14);
   }

   public HomeScrollBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 15 slots: the root, the include parent and the two includes, then the eleven id-mapped
      // views at 4 to 14.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
   }

   private HomeScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (HPImageView) bindings[4], (ConstraintLayout) bindings[5],
            (ConstraintLayout) bindings[6], (HPIconTextView) bindings[7], (GroupRowBinding) bindings[2],
            (LoginFormBinding) bindings[3], (NestedScrollView) bindings[8], (HPIconTextView) bindings[9],
            (RecyclerView) bindings[10], (ConstraintLayout) bindings[11], (HPIconTextView) bindings[12],
            (View) bindings[13], (Barrier) bindings[14]);
      // Makes this binding the children's container, so their rebind requests are routed through
      // this binding.
      setContainedBinding(this.summarySection);
      setContainedBinding(this.itemCard);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (LinearLayout) bindings[1];
      // Slot 1 must be filled by mapping, since setTag is called on it with no null check.
      this.mboundView1.setTag(null);
      setRootTag(root);
      // invalidateAll calls into both children, so they must be non-null by this point.
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x1L;
      }
      // The children are marked dirty too, so a full invalidation also rebinds the included
      // layouts.
      summarySection.invalidateAll();
      itemCard.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      // The children are asked only when this binding's own flag is clear, and only after the lock
      // has been released.
      return summarySection.hasPendingBindings() || itemCard.hasPendingBindings();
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
      // executeBindingsOn runs each child's pending bindings after this binding's flag is cleared,
      // summarySection first and then itemCard.
      executeBindingsOn(summarySection);
      executeBindingsOn(itemCard);
   }
}
