/*
 * Binds a PhotoSelectionViewModel to the media-selection screen's views, using bits in mDirtyFlags
 * so that each pass redoes only the view updates whose inputs changed. setViewModel and
 * onChangeViewModel set bits and request a rebind. executeBindings then copies and clears the
 * flags under the lock, reads only the view-model properties whose bits are set, and applies them
 * to the views. Clicks on the album container go through the reusable OnClickListenerImpl to
 * onAlbumClicked, while clicks on the action button reach onActionButtonClicked through mCallback1
 * and _internalCallbackOnClick. Flag updates run inside blocks synchronized on the binding.
 */
package com.zomato.android.zmediakit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.android.zmediakit.BR;
import com.zomato.android.zmediakit.R;
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoSelectionViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Implements the callback Listener so that the action button's click listener, created with source
 * ID 1, calls back into _internalCallbackOnClick.
 */
public class ActivitySelectMediaBindingImpl extends ActivitySelectMediaBinding implements com.zomato.android.zmediakit.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds view IDs that have no binding expression, each mapped to its slot in the bindings
     * array after slots 0 to 7, which hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.back_icon, 10);
        sViewsWithIds.put(R.id.album_dropdown_icon, 11);
        sViewsWithIds.put(R.id.camera_preview, 12);
        sViewsWithIds.put(R.id.list_container, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final ZTextView mboundView4;
    // variables
    private final View.OnClickListener mCallback1;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ActivitySelectMediaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 15-slot array from the root's view tree, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySelectMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, matching the single slot 0 that setViewModel
        // registers.
        super(bindingComponent, root, 1
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[10]
            , (com.zomato.ui.atomiclib.atom.ZButton) bindings[6]
            , (androidx.camera.view.PreviewView) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (com.zomato.android.zcommons.nocontentview.NoContentView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        this.albumName.setTag(null);
        this.albumContainer.setTag(null);
        this.actionButton.setTag(null);
        this.cameraContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.noContentView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zomato.android.zmediakit.generated.callback.OnClickListener(this, 1);
        // Marks every binding dirty so the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, and every update check in executeBindings includes it (0x91,
                // 0xa1, 0x81, 0x85, 0x89, 0xc1, 0x83, 0x80), so replacing the flags with it still
                // refreshes every view once.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the field starts at -1
            // and invalidateAll sets 0x80.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted; any other ID returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoSelectionViewModel ViewModel) {
        // Registers the view model in observable slot 0, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask that reads the view model, so a new view model refreshes
            // all bound values except the fixed action-button listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is used; any other slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoSelectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoSelectionViewModel ViewModel, int fieldId) {
        // BR._all means the whole view model changed, so it sets the same bit as replacing the
        // view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.permissionsGranted) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.albumName) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.selectedMediaCount) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.shouldShowCameraInGallery) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.cameraTranslationY) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.actionButtonText) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Properties not listed here return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive while the views update
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so every value below comes from the same
        // instance.
        PhotoSelectionViewModel viewModel = mViewModel;
        java.lang.String viewModelActionButtonText = null;
        java.lang.String viewModelAlbumName = null;
        java.lang.String viewModelSelectedMediaCount = null;
        int viewModelCameraTranslationY = 0;
        int viewModelShouldShowCameraInGalleryViewVISIBLEViewGONE = 0;
        int viewModelPermissionsGrantedViewVISIBLEViewGONE = 0;
        int viewModelPermissionsGrantedViewGONEViewVISIBLE = 0;
        boolean viewModelShouldShowCameraInGallery = false;
        boolean viewModelPermissionsGranted = false;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0xff covers flags 0 to 7, which are all the bits set outside this method; the higher
        // bits are only set on the local copy below.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0x91L) != 0) {

                    // With a null view model the flag stays false, so the camera container is set
                    // to GONE.
                    if (viewModel != null) {
                        // read viewModel.shouldShowCameraInGallery
                        viewModelShouldShowCameraInGallery = viewModel.getShouldShowCameraInGallery();
                    }
                    if((dirtyFlags & 0x91L) != 0) {
                        if(viewModelShouldShowCameraInGallery) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read viewModel.shouldShowCameraInGallery ? View.VISIBLE : View.GONE
                    viewModelShouldShowCameraInGalleryViewVISIBLEViewGONE = ((viewModelShouldShowCameraInGallery) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xa1 combines the view model (0x1), cameraTranslationY (0x20) and the full refresh
            // (0x80); a null view model leaves the translation at 0.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cameraTranslationY
                        viewModelCameraTranslationY = viewModel.getCameraTranslationY();
                    }
            }
            // One listener object is created and then reused; if the view model is null this block
            // leaves the local null, and the album container's click listener is cleared.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onAlbumClicked
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.albumName
                        viewModelAlbumName = viewModel.getAlbumName();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedMediaCount
                        viewModelSelectedMediaCount = viewModel.getSelectedMediaCount();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionButtonText
                        viewModelActionButtonText = viewModel.getActionButtonText();
                    }
            }
            // permissionsGranted drives two opposite visibilities: true shows mboundView1 and
            // hides noContentView, false does the reverse, and a null view model counts as false.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.permissionsGranted
                        viewModelPermissionsGranted = viewModel.getPermissionsGranted();
                    }
                    if((dirtyFlags & 0x83L) != 0) {
                        if(viewModelPermissionsGranted) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read viewModel.permissionsGranted ? View.GONE : View.VISIBLE
                    viewModelPermissionsGrantedViewGONEViewVISIBLE = ((viewModelPermissionsGranted) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.permissionsGranted ? View.VISIBLE : View.GONE
                    viewModelPermissionsGrantedViewVISIBLEViewGONE = ((viewModelPermissionsGranted) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Each update below uses the same mask as the read above, so a value is applied only in a
        // pass where it was also read.
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.b(this.albumName, viewModelAlbumName);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.albumContainer.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The action button's listener is the fixed mCallback1, so it is set only on a full
            // refresh (0x80), never after view-model changes.
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.b(this.actionButton, viewModelActionButtonText);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.cameraContainer.setVisibility(viewModelShouldShowCameraInGalleryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // View.setTranslationY exists from API 11, so on older builds the translation is
            // skipped.
            if (getBuildSdkInt() >= 11) {
                this.cameraContainer.setTranslationY(viewModelCameraTranslationY);
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.mboundView1.setVisibility(viewModelPermissionsGrantedViewVISIBLEViewGONE);
            this.noContentView.setVisibility(viewModelPermissionsGrantedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.b(this.mboundView4, viewModelSelectedMediaCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The view model is copied to a local before the check so it cannot become null between
        // the check and the call; a click with no view model does nothing.
        viewModelJavaLangObjectNull = ((viewModel) != (null));
        if (viewModelJavaLangObjectNull) {

            viewModel.onActionButtonClicked();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoSelectionViewModel value;
        public OnClickListenerImpl setValue(com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoSelectionViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the click listener instead of
            // installing one that would call into a null view model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having received a non-null value, the only case in which
            // executeBindings installs this listener.
            this.value.onAlbumClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.permissionsGranted
        flag 2 (0x4L): viewModel.albumName
        flag 3 (0x8L): viewModel.selectedMediaCount
        flag 4 (0x10L): viewModel.shouldShowCameraInGallery
        flag 5 (0x20L): viewModel.cameraTranslationY
        flag 6 (0x40L): viewModel.actionButtonText
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.shouldShowCameraInGallery ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.shouldShowCameraInGallery ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.permissionsGranted ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.permissionsGranted ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.permissionsGranted ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.permissionsGranted ? View.GONE : View.VISIBLE
    flag mapping end*/
    //end
}
