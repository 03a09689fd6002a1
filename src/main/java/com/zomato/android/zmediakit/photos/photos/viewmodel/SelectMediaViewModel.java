/*
 * Keeps the media picker's state and answers its tile callbacks. The constructor reads the limit,
 * the camera flag, the media type and any earlier selection from the launch bundle.
 * setupRecyclerView wires the three-column grid, and loadMedia queries the MediaStore into the
 * adapter behind an optional camera tile. Taps come back through the PhotoItemListener methods,
 * which edit the selected list and republish its size in selectedCount. An album picked on the
 * album screen arrives through the static SelectAlbumViewModel.selectedAlbum LiveData, observed
 * from construction until onDestroy. The selection leaves through the listener on Done or a
 * non-user back, and through saveState as paths.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zcommons.permissions.PermissionState;
import com.zomato.android.zmediakit.MediaResources;
import com.zomato.android.zmediakit.StringRes;
import com.zomato.android.zmediakit.photos.photos.MediaUtils;
import com.zomato.android.zmediakit.photos.photos.adapter.SelectMediaAdapter;
import com.zomato.android.zmediakit.photos.photos.model.AlbumItem;
import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto;
import com.zomato.android.zmediakit.photos.photos.model.MediaConstants;
import com.zomato.android.zmediakit.photos.photos.model.MediaType;
import com.zomato.android.zmediakit.photos.photos.view.SelectAlbumActivity;
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.utils.rv.mvvm.ViewTypeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The media picker's state: the device's media of the picked type (all of it, or one album picked
 * on the album screen) in a grid behind a camera tile, the selection up to its limit, and the
 * permission state. It acts on its screen only through the MediaSelectionListener.
 */
public class SelectMediaViewModel implements PhotoItemViewModel.PhotoItemListener {

    /**
     * Columns in the grid; each tile gets a third of the screen width, e.g. a 1080 px wide screen
     * gives 360 px tiles, and full-row items take all three spans.
     */
    private static final int SPAN_COUNT = 3;

    /**
     * Starts as the all-media label for the type, then follows the album picked.
     */
    public final MutableLiveData<String> albumName = new MutableLiveData<>();
    /**
     * Republished after every change to selected, so it always equals the selection's size.
     */
    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>(0);
    public final MutableLiveData<PermissionState> permissionState = new MutableLiveData<>();
    /**
     * The grid's total vertical scroll offset in pixels, published on each scroll once
     * setupRecyclerView has run.
     */
    public final MutableLiveData<Integer> cameraOffset = new MutableLiveData<>(0);
    public final MutableLiveData<String> doneButtonText = new MutableLiveData<>();

    private final Context context;
    private final SelectMediaActivity.MediaSelectionListener listener;
    /**
     * Kept as the bundle gave it so the album screen is opened with the same media_type extra.
     */
    private final String mediaTypeString;
    private final MediaType mediaType;
    /**
     * Most items the selection may hold, from the bundle or 10 when the key is absent.
     */
    private final int limit;
    private final boolean showCamera;
    /**
     * The selection in the order items were picked; isSelected, getCount, saveState and the
     * listener calls all read this one list.
     */
    private final ArrayList<GalleryPhoto> selected = new ArrayList<>();
    private final SelectMediaAdapter adapter = new SelectMediaAdapter();
    /**
     * Null until setupRecyclerView runs; onHeaderClicked checks for that.
     */
    private RecyclerView recyclerView;
    /**
     * Null while all media of the type is shown; set only by an album pick that arrives after
     * construction.
     */
    private AlbumItem album;
    /**
     * True from just after observeForever in the constructor until onDestroy; the observer ignores
     * albums outside that span.
     */
    private boolean observingAlbums;
    private final Observer<AlbumItem> albumObserver = new Observer<AlbumItem>() {
        @Override
        public void onChanged(AlbumItem pickedAlbum) {
            // The album screen's last pick is handed on at once when observing starts: only later
            // picks are this screen's.
            if (observingAlbums) {
                album = pickedAlbum;
                albumName.setValue(pickedAlbum.getName());
                // A new album reloads the grid from the store, filtered by its bucket id.
                loadMedia(true);
            }
        }
    };

    /**
     * The bundle must not be null; missing keys fall back to a limit of 10 and a visible camera.
     * An earlier selection may come as GalleryPhoto objects, as paths, or both; both are appended,
     * and elements of other types are skipped.
     */
    public SelectMediaViewModel(Context context, SelectMediaActivity.MediaSelectionListener listener, Bundle bundle) {
        this.context = context;
        this.listener = listener;
        mediaTypeString = bundle.getString("media_type");
        mediaType = MediaUtils.parseMediaType(mediaTypeString);
        limit = bundle.getInt("maximum_media_select_limit", 10);
        showCamera = bundle.getBoolean("should_show_camera_in_gallery", true);
        Object photos = bundle.getSerializable("selected_media_photo_list");
        if (photos instanceof ArrayList) {
            for (Object photo : (ArrayList<?>) photos) {
                if (photo instanceof GalleryPhoto) {
                    selected.add((GalleryPhoto) photo);
                }
            }
        }
        ArrayList<String> paths = bundle.getStringArrayList("selected_media_string_list");
        if (paths != null) {
            for (String path : paths) {
                selected.add(new GalleryPhoto(path));
            }
        }
        // observeForever has no lifecycle owner, so only onDestroy's removeObserver stops the
        // static LiveData from keeping this object and its context reachable.
        SelectAlbumViewModel.selectedAlbum.observeForever(albumObserver);
        // Set only after observeForever returns; swapping these two lines would make the album the
        // LiveData already holds load at once instead of all media.
        observingAlbums = true;
        albumName.setValue(allMediaLabel());
        doneButtonText.setValue(AtomicLibInit.getString(StringRes.mediaDone));
        // Counts the restored selection so the screen shows it from the start.
        selectedCount.setValue(selected.size());
    }

    private String allMediaLabel() {
        // Videos get the videos label, images and videos the albums label, and every other type
        // the images label.
        switch (mediaType) {
            case VIDEOS:
                return MediaConstants.videosLabel;
            case IMAGES_AND_VIDEOS:
                return MediaConstants.albumsLabel;
            default:
                return MediaConstants.imagesLabel;
        }
    }

    /** A grid of three columns; the camera tile and the divider take a whole row. */
    public void setupRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Uses the screen width, not the view's; the camera height is set to the same value below.
        int itemSize = recyclerView.getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
        adapter.setItemSize(itemSize);
        adapter.setPhotoListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 0 is the ViewTypeProvider that loadMedia puts first.
                int type = adapter.getItemViewType(position);
                return type == 0 || type == 3 ? SPAN_COUNT : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        listener.setCameraHeight(itemSize);
        listener.setDoneButtonVisible(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // computeVerticalScrollOffset sums all scrolling so far rather than this event's
                // dy, so the value stays right after flings or jumps.
                cameraOffset.setValue(view.computeVerticalScrollOffset());
            }
        });
    }

    public void setPermissionState(PermissionState state) {
        permissionState.setValue(state);
    }

    public PermissionState getPermissionState() {
        return permissionState.getValue();
    }

    public boolean isPermissionGranted(PermissionState state) {
        // Null counts as not granted and PARTIAL counts as granted; shouldShowPartialAccess tells
        // PARTIAL apart.
        return state != null && state != PermissionState.DENIED;
    }

    public boolean shouldShowPartialAccess(PermissionState state) {
        return state == PermissionState.PARTIAL;
    }

    /** Reads the media of the picked type (of the picked album, if any) from the MediaStore, newest first. */
    public void loadMedia(boolean refresh) {
        List<ViewTypeProvider> items = new ArrayList<>();
        // When shown, the camera tile is always position 0, ahead of the newest media.
        if (showCamera) {
            items.add(new ViewTypeProvider() {
                @Override
                public int getType() {
                    return 0;
                }
            });
        }
        String selection = SelectAlbumViewModel.mediaTypeSelection(mediaType);
        String[] typeArgs = SelectAlbumViewModel.mediaTypeArgs(mediaType);
        // Arrays.asList is fixed size, so the arguments are copied into an ArrayList before a
        // bucket id can be added.
        ArrayList<String> args = new ArrayList<>(java.util.Arrays.asList(typeArgs));
        // An album without a bucket id shows all media of the type, as if none was picked.
        if (album != null && album.getBucketId() != null) {
            selection += " AND " + MediaStore.MediaColumns.BUCKET_ID + "=?";
            args.add(album.getBucketId());
        }
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.Files.FileColumns.MEDIA_TYPE};
        // Columns are read by index in projection order: 0 is the row id, 1 the media type, and
        // mediaUri turns the pair into the item's uri.
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                selection, args.toArray(new String[0]), MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor leaves the grid with only the camera tile, or empty.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    items.add(new GalleryPhoto(SelectAlbumViewModel.mediaUri(cursor.getLong(0), cursor.getInt(1))));
                }
            } finally {
                // Closed in finally so a failing read does not leak the cursor.
                cursor.close();
            }
        }
        // Each load replaces the whole item list.
        adapter.setItems(items);
    }

    public String getSelectedCountText(int count) {
        // Formats count and limit into the mediaSelectedCount string, e.g. 3 and 10.
        return AtomicLibInit.getString(StringRes.mediaSelectedCount, count, limit);
    }

    public String getHeaderTitle() {
        switch (mediaType) {
            case VIDEOS:
                return AtomicLibInit.getString(MediaResources.MEDIA_VIDEO);
            case IMAGES_AND_VIDEOS:
                return AtomicLibInit.getString(MediaResources.MEDIA_IMAGE_AND_VIDEO);
            default:
                return AtomicLibInit.getString(MediaResources.MEDIA_IMAGE);
        }
    }

    public boolean shouldShowCamera() {
        return showCamera;
    }

    /** A tap on the header takes the grid back to its top. */
    public void onHeaderClicked(View view) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /** Opens the album screen; the album picked there comes back through SelectAlbumViewModel. */
    public void onAlbumSelectorClicked(View view) {
        Bundle tracking = new Bundle();
        tracking.putString("album", albumName.getValue());
        listener.trackAlbumEvent(tracking);
        view.getContext().startActivity(new Intent(view.getContext(), SelectAlbumActivity.class)
                .putExtra("media_type", mediaTypeString));
    }

    public void onDoneClicked() {
        // An empty selection sends nothing, so Done has no effect until an item is picked.
        if (!selected.isEmpty()) {
            listener.onMediaSelected(new ArrayList<>(selected));
        }
    }

    /**
     * The user's back is left to the screen (false). Any other back closes the flow with the
     * selection made so far.
     */
    public boolean handleBack(boolean isUserAction) {
        if (isUserAction) {
            return false;
        }
        // Unlike Done, this sends even an empty selection; the copy keeps later edits of selected
        // out of the list handed over.
        listener.onMediaSelected(new ArrayList<>(selected));
        return true;
    }

    /** Captured media joins the selection while there is room, and the grid reads the store again. */
    public void addCapturedMedia(List<String> paths) {
        for (String path : paths) {
            // Paths past the room left are dropped: with a limit of 10 and 8 selected, only the
            // first 2 of 3 captured paths join.
            if (selected.size() < limit) {
                selected.add(new GalleryPhoto(path));
            }
        }
        selectedCount.setValue(selected.size());
        loadMedia(true);
    }

    public void onActivityResumed() {
        // Rebinds every tile so its selected mark matches the list when the screen comes back.
        adapter.notifyDataSetChanged();
    }

    public void saveState(Bundle outState) {
        ArrayList<String> paths = new ArrayList<>();
        for (GalleryPhoto photo : selected) {
            paths.add(photo.getMediaPath());
        }
        // The photo list is written empty and the selection goes only as paths, so the
        // constructor, which appends both keys, rebuilds each item once.
        outState.putSerializable("selected_media_photo_list", new ArrayList<GalleryPhoto>());
        outState.putStringArrayList("selected_media_string_list", paths);
    }

    public void onDestroy() {
        observingAlbums = false;
        SelectAlbumViewModel.selectedAlbum.removeObserver(albumObserver);
    }

    @Override
    public int getCount() {
        return selected.size();
    }

    /** A tap on a selected tile unselects it; a new one is selected while the limit allows. */
    @Override
    public void onItemSelected(GalleryPhoto photo, int count) {
        // remove and contains match by GalleryPhoto equality; a hit means the tile was selected,
        // so the tap only unselects it.
        if (selected.remove(photo)) {
            selectedCount.setValue(selected.size());
            return;
        }
        // Checked against the count the caller passes, not selected.size(): with a limit of 10 and
        // a count of 10, a toast shows and nothing is added.
        if (count >= limit) {
            Toast.makeText(context, AtomicLibInit.getString(MediaResources.maxImagesReached, limit), Toast.LENGTH_SHORT).show();
            return;
        }
        selected.add(photo);
        selectedCount.setValue(selected.size());
        // Only additions are tracked, each with the item's path.
        Bundle tracking = new Bundle();
        tracking.putString("media", photo.getMediaPath());
        listener.trackMediaEvent(tracking);
    }

    /** The camera tile: the camera may add as many items as the selection has room for. */
    @Override
    public void onAction() {
        // Room left in the selection, e.g. a limit of 10 with 7 selected gives 3, passed as both
        // arguments.
        int room = limit - selected.size();
        listener.openCamera(room, room);
    }

    @Override
    public boolean isSelected(GalleryPhoto photo) {
        return selected.contains(photo);
    }
}
