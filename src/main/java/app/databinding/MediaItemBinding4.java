/*
 * Binds a layout with no binding expressions. The constructor finds four views, passes them to
 * MediaCardBinding6 and schedules a first rebind. The dirty-flag methods only set, test and clear
 * mDirtyFlags under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public class MediaItemBinding4 extends MediaCardBinding6 {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags = -1L;

   static {
      // No included layouts, so mapBindings gets null here.
      sIncludes = null;
      // Slots 1 to 3 are found by view id; slot 0 is the root.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(resources.ViewIds.media_item_media_view, 1);
      sViewsWithIds.put(resources.ViewIds.media_item_content, 2);
      sViewsWithIds.put(resources.ViewIds.media_item_icon, 3);
   }

   public MediaItemBinding4(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private MediaItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots reach the superclass in the order 2, 3, 1, 0, matching its parameter order; a
      // localFieldCount of 0 means no local fields are observed.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[2], (HPIconTextView)bindings[3], (HPMediaView)bindings[1], (ConstraintLayout)bindings[0]);
      // Clears the root's layout tag once the views are mapped.
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Returns true for every variable id without storing the value.
    */
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
