/*
 * Binds a PhotoItemViewModel to one item in the media grid and observes three objects: the album
 * model in slot 0, the media model in slot 1 and the view model in slot 2. executeBindings reads
 * albumModel and mediaModel from the view model and registers them again as observables. It then
 * updates the image, the selection icon, the album name and container and the root's click
 * listener, each according to its dirty bits. Change events from the three objects set bits
 * through onFieldChange, and setViewModel sets the view-model bit and requests a rebind.
 */
package com.zomato.android.zmediakit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.android.zmediakit.BR;
import com.zomato.android.zmediakit.R;
import com.zomato.android.zmediakit.photos.photos.model.AlbumModel;
import com.zomato.android.zmediakit.photos.photos.model.MediaModel;
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel;

public class ItemSelectMediaBindingImpl extends ItemSelectMediaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the unselected icon has an ID with no binding expression; slots 0 to 4 hold the
        // bound views.
        sViewsWithIds.put(R.id.unselected_icon, 5);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mItemViewModelOnClickAndroidViewViewOnClickListener;

    public ItemSelectMediaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSelectMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: album model, media model and view model.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedIcon.setTag(null);
        this.albumName.setTag(null);
        this.albumContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which every mask in executeBindings includes (0x15, 0x1e, 0x16,
                // 0x14), so one pass refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel ViewModel) {
        // The view model uses slot 2, so its events reach onFieldChange with localFieldId 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every mask, so a new view model refreshes every view and reads and
            // registers its album and media models again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls, 0 album model, 1 media model and 2 view
        // model; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumModel((com.zomato.android.zmediakit.photos.photos.model.AlbumModel) object, fieldId);
            case 1 :
                return onChangeMediaModel((com.zomato.android.zmediakit.photos.photos.model.MediaModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlbumModel(com.zomato.android.zmediakit.photos.photos.model.AlbumModel AlbumModel, int fieldId) {
        // A whole-album change sets 0x1, which only the 0x15 mask includes, so only the album name
        // and container are redone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediaModel(com.zomato.android.zmediakit.photos.photos.model.MediaModel MediaModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object changes of the view model are handled; any single-property event returns
     * false.
     */
    private boolean onChangeViewModel(com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means changes raised during the update set fresh
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        PhotoItemViewModel viewModel = mViewModel;
        AlbumModel albumModel = null;
        MediaModel mediaModel = null;
        java.lang.String albumModelName = null;
        java.lang.String mediaModelImagePath = null;
        boolean albumModelJavaLangObjectNull = false;
        boolean mediaModelSelected = false;
        int albumModelJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int mediaModelSelectedViewVISIBLEViewGONE = 0;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // A null view model gives a null album model, so the album container is set to GONE
            // and a null name is passed to the album name view.
            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.albumModel
                albumModel = viewModel != null ? viewModel.getAlbumModel() : null;
                // Registering on every read moves observation to whichever album model the view
                // model holds now, so its later changes reach onChangeAlbumModel.
                updateRegistration(0, albumModel);

                // read (viewModel.albumModel) != (null)
                albumModelJavaLangObjectNull = (albumModel) != (null);
                if((dirtyFlags & 0x15L) != 0) {
                    if(albumModelJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                if (albumModel != null) {
                    // read viewModel.albumModel.name
                    albumModelName = albumModel.getName();
                }

                // read (viewModel.albumModel) != (null) ? View.VISIBLE : View.GONE
                albumModelJavaLangObjectNullViewVISIBLEViewGONE = ((albumModelJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaModel
                        mediaModel = viewModel.getMediaModel();
                    }
                    // Registration happens whether or not mediaModel is null, so slot 1 follows
                    // the model just read.
                    updateRegistration(1, mediaModel);

                    // A null media model counts as not selected, which sets the selection icon to
                    // GONE.
                    if (mediaModel != null) {
                        // read viewModel.mediaModel.selected
                        mediaModelSelected = mediaModel.isSelected();
                    }
                    if((dirtyFlags & 0x1eL) != 0) {
                        if(mediaModelSelected) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read viewModel.mediaModel.selected ? View.VISIBLE : View.GONE
                    mediaModelSelectedViewVISIBLEViewGONE = ((mediaModelSelected) ? (View.VISIBLE) : (View.GONE));

                    // The image path is read only when the media model or the view model changed
                    // (0x16), not on a change of selected alone (0x8), so toggling selection does
                    // not reload the image.
                    if ((dirtyFlags & 0x16L) != 0) {
                        if (mediaModel != null) {
                            // read viewModel.mediaModel.imagePath
                            mediaModelImagePath = mediaModel.getImagePath();
                        }
                    }
            }
            if ((dirtyFlags & 0x14L) != 0) {

                    // The shared listener is pointed at the current view model; with none, the
                    // local stays null and the root's click listener is cleared.
                    if (viewModel != null) {
                        // read viewModel::onItemClicked
                        viewModelOnClickAndroidViewViewOnClickListener = (((mItemViewModelOnClickAndroidViewViewOnClickListener == null) ? (mItemViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The image is set through the static PhotoItemViewModel.setImage with the path, which
            // is null when there is no media model.
            com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel.setImage(this.image, mediaModelImagePath);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.selectedIcon.setVisibility(mediaModelSelectedViewVISIBLEViewGONE);
        }
        // The album name and container visibility share mask 0x15 because both come from the same
        // albumModel read.
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.b(this.albumName, albumModelName);
            this.albumContainer.setVisibility(albumModelJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel value;
        public OnClickListenerImpl setValue(com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel value) {
            this.value = value;
            // Returning null for a null value means executeBindings never installs a listener
            // whose onClick would call into a null view model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.albumModel
        flag 1 (0x2L): viewModel.mediaModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.mediaModel.selected
        flag 4 (0x10L): null
        flag 5 (0x20L): (viewModel.albumModel) != (null) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): (viewModel.albumModel) != (null) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.mediaModel.selected ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.mediaModel.selected ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
