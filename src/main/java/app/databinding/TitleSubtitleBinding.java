/*
 * Binds a title and subtitle layout with no binding expressions. The constructor maps three views,
 * passes them to TwoTextBinding2 and schedules a first rebind. The flag methods only set, test and
 * clear mDirtyFlags under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

import resources.ViewIds;

public class TitleSubtitleBinding extends TwoTextBinding2 {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags = -1L;

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // Slots 1 and 2 are found by view id; slot 0 is the root, passed first to the superclass.
      sViewsWithIds.put(ViewIds.title_subtitle_title, 1);
      sViewsWithIds.put(ViewIds.title_subtitle_subtitle, 2);
   }

   public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (HPTextView)bindings[1], (HPTextView)bindings[2]);
      // Clears the root's layout tag after mapping, and setRootTag then stores this binding on the
      // root.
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

   /**
    * Setting the single bit makes hasPendingBindings true until executeBindings clears it.
    */
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   public boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
