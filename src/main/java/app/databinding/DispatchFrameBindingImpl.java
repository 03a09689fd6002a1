/*
 * Turns an inflated dispatch_frame layout into a DispatchFrameBinding by finding its three id'd
 * views and handing them to the base constructor; it binds no variables. The root FrameLayout is
 * kept privately as mboundView0, and a dirty flag is raised at construction and cleared by the
 * first executeBindings, which does nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.v2.base.DispatchEventsConstraintLayout;
import com.evdara.app.R;

/**
 * Binding for dispatch_frame, the full-screen dialogs' frame: the layout that reports touches, the
 * overlay behind the content, and the container that the content goes in.
 */
public class DispatchFrameBindingImpl extends DispatchFrameBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags = -1L;
   private final FrameLayout mboundView0;

   static {
      sViewsWithIds = new SparseIntArray();
      // Indexes 1 to 3 follow the root at 0, so mapBindings needs an array of 4.
      sViewsWithIds.put(R.id.eventsLayout, 1);
      sViewsWithIds.put(R.id.closeArea, 2);
      sViewsWithIds.put(R.id.contentContainer, 3);
   }

   public DispatchFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private DispatchFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The base takes the views in a different order from their indexes: closeArea (2), then
      // contentContainer (3), then eventsLayout (1); each cast must match the view class at that
      // id or construction throws.
      super(bindingComponent, root, 0, (View) bindings[2], (FrameLayout) bindings[3],
            (DispatchEventsConstraintLayout) bindings[1]);
      // The root must be a FrameLayout or this cast throws.
      this.mboundView0 = (FrameLayout) bindings[0];
      this.mboundView0.setTag(null);
      // Registers the binding on the root so it can be found from that view.
      setRootTag(root);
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
      // Returns true for any id without storing anything.
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so no field change requests a rebind.
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0;
      }
   }
}
