/*
 * Runs the media picker screen: it parses the "media_type" extra into a PermissionMediaType,
 * checks the media permissions for that type, and asks SelectMediaViewModel to load media whenever
 * the state is not DENIED. When camera permission is already held, it also starts an embedded
 * CameraController preview. The view model drives the UI through streams observed in
 * observeViewModel, and calls back through MediaSelectionListener to request permissions, open the
 * camera, preview media, track events or return the chosen paths. Photos taken on the camera
 * screen come back through onActivityResult, and permission changes made outside the app are
 * picked up in onResume after the first stop. initViews runs first in onCreate because
 * checkPermissions, observeViewModel and setupRecyclerView all need the view model.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.zomato.android.zcommons.permissions.PermissionChecks;
import com.zomato.android.zcommons.permissions.PermissionDialogHelper;
import com.zomato.android.zcommons.permissions.PermissionMediaType;
import com.zomato.android.zcommons.permissions.PermissionRationale;
import com.zomato.android.zcommons.permissions.PermissionRequester;
import com.zomato.android.zcommons.permissions.PermissionState;
import com.zomato.android.zcommons.permissions.PermissionUtils;
import com.zomato.android.zmediakit.ColorRes;
import com.zomato.android.zmediakit.StringRes;
import com.zomato.android.zmediakit.databinding.ActivitySelectMediaBinding;
import com.zomato.android.zmediakit.init.AnalyticsTracker2;
import com.zomato.android.zmediakit.photos.photos.MediaUtils;
import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto;
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaViewModel;
import com.zomato.kits.zcommonscore.base.views.activities.BaseActivity;
import com.zomato.lifecycle.LifecycleUtils;
import com.zomato.lifecycle.LiveEvent;
import com.zomato.sushilib.SushiAttrs;
import com.zomato.sushilib.SushiColors;
import com.zomato.sushilib.utils.theme.ThemeColors;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Map;

public class SelectMediaActivity extends BaseActivity {

    /**
     * Stays true until the first onStop, so the first onResume does not reload media that onCreate
     * has just loaded.
     */
    private boolean isInitialLaunch = true;

    private ActivitySelectMediaBinding binding;
    private SelectMediaViewModel viewModel;
    /**
     * Null until camera permission is found granted; it is stopped before CameraActivity is
     * launched and again in onDestroy.
     */
    private CameraController cameraHelper = null;
    /**
     * Set only by startCameraIfGranted; openCamera clears it, so the preview is rebuilt in
     * onResume when the user returns.
     */
    private boolean cameraReady;
    /**
     * IMAGES is used only until onCreate parses the "media_type" extra, which happens before any
     * permission check.
     */
    private PermissionMediaType mediaType = PermissionMediaType.IMAGES;

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires; every result goes to onPermissionResult.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onPermissionResult
            );

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(savedInstanceState);
        String mediaTypeStr = getIntent().getStringExtra("media_type");
        // Must come before checkPermissions, which requests permissions for this media type.
        mediaType = MediaUtils.parsePermissionMediaType(mediaTypeStr);
        checkPermissions();
        startCameraIfGranted();
        // Dims the album selector while it is pressed and restores it on release or cancel;
        // returning false leaves the event unconsumed, so the click listener set in
        // observeViewModel still fires.
        binding.albumSelector.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // Show feedback to the user
                        view.setAlpha(0.65f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Hide feedback to the user
                        view.setAlpha(1.0f);
                        break;
                }
                return false;
            }
        });
        viewModel.setupRecyclerView(binding.recyclerView);
        setupNoContentView();
        applyColors();
    }

    private void checkPermissions() {
        // The launcher is passed so that PermissionUtils can request missing permissions; storing
        // the state in the view model fires the permissionState observer, which chooses between
        // the content and no-permission views.
        PermissionState permissionState = PermissionUtils.checkPermissions(this, permissionLauncher, true, null, mediaType);
        viewModel.setPermissionState(permissionState);
        // Any state other than DENIED loads media; here with false, while later permission changes
        // call loadMedia(true).
        if (permissionState != PermissionState.DENIED) {
            viewModel.loadMedia(false);
        }
    }

    private void initViewModel(Bundle savedInstanceState)
    {
        // Bridges view-model decisions to actions that need this activity, such as starting
        // screens, setting results and resizing views.
        MediaSelectionListener listener = new MediaSelectionListener() {
            @Override
            public void requestMediaPermissions() {
                PermissionRequester.requestPermissions(SelectMediaActivity.this, permissionLauncher, mediaType);
            }

            @Override
            public void onMediaSelected(ArrayList<GalleryPhoto> mediaList) {
                Intent returnIntent = new Intent();
                ArrayList<String> arrayList = new ArrayList<>();
                // Keeps the selection order; an empty list still returns RESULT_OK with an empty
                // path list.
                for (GalleryPhoto mediaItem : mediaList) {
                    arrayList.add(mediaItem.getMediaPath());
                }
                returnIntent.putExtra("selected_media_string_list", arrayList);
                setResult(RESULT_OK, returnIntent);
                finish();
            }

            @Override
            public void onPreviewMedia(ArrayList<GalleryPhoto> mediaList) {
                MediaUtils.startMediaPreview(mediaList, SelectMediaActivity.this);
            }

            @Override
            public void trackMediaEvent(Bundle trackingData) {
                AnalyticsTracker2.Companion.getInstance().trackMediaEvent(SelectMediaActivity.this, trackingData, false);
            }

            @Override
            public void openCamera(int cameraMode, int limitMediaSelection) {
                // Launches the camera only when the embedded preview is ready; clearing the flag
                // first means a second tap falls into the else branch until onResume restarts the
                // preview.
                if (cameraReady) {
                    cameraReady = false;
                    if (cameraHelper != null) {
                        // Stops the preview's camera before CameraActivity opens its own.
                        cameraHelper.stopCamera();
                    }

                    Intent intent = new Intent(SelectMediaActivity.this, CameraActivity.class);
                    // The camera mode travels under the "limit" key, while the selection limit
                    // goes under "max_number_images".
                    intent.putExtra("limit", cameraMode);
                    intent.putExtra("max_number_images", limitMediaSelection);
                    intent.putExtra("media_type", getIntent().getStringExtra("media_type"));
                    // The recording keys override the older "allowed" keys, whose defaults are 30
                    // and 1. For example, with only max_video_seconds_allowed=60, CameraActivity
                    // gets 60; if max_recording_seconds=15 is also present, it gets 15.
                    int maxVideoSeconds = getIntent().getIntExtra("max_video_seconds_allowed", 30);
                    int minVideoSeconds = getIntent().getIntExtra("min_video_seconds_allowed", 1);
                    maxVideoSeconds = getIntent().getIntExtra("max_recording_seconds", maxVideoSeconds);
                    minVideoSeconds = getIntent().getIntExtra("min_recording_seconds", minVideoSeconds);
                    intent.putExtra("max_recording_seconds", maxVideoSeconds);
                    intent.putExtra("min_recording_seconds", minVideoSeconds);
                    // Request code 1 matches the onActivityResult branch that reads "image_paths".
                    startActivityForResult(intent, 1);
                } else {
                    // Reached when camera permission was missing at the last start attempt, or
                    // after a previous launch until the next resume.
                    AnalyticsTracker2.Companion.getInstance().trackCameraUnavailable();
                    PermissionChecks.checkCameraPermission(SelectMediaActivity.this);
                }
            }

            @Override
            public void setCameraHeight(int count) {
                // The same height goes to the preview, its container and its overlay, so the three
                // stay aligned.
                ViewUtils2.setViewHeight(binding.cameraPreview, count);
                ViewUtils2.setViewHeight(binding.cameraContainer, count);
                ViewUtils2.setViewHeight(binding.cameraOverlay, count);
            }

            @Override
            public void setDoneButtonVisible(boolean isVisible) {
                binding.doneButton.setVisibility(ViewUtils2.toVisibility(isVisible));
            }

            @Override
            public void trackAlbumEvent(Bundle trackingData) {
                AnalyticsTracker2.Companion.getInstance().trackAlbumEvent(SelectMediaActivity.this, trackingData, false);
            }

        };

        Intent intent = getIntent();
        // Merges the intent extras first and saved state second, so that on recreation the saved
        // values replace extras that use the same keys.
        Bundle bundle = new Bundle();
        if(intent != null) {
            Bundle ext = intent.getExtras();
            if(ext != null){
                bundle.putAll(ext);
            }
        }
        if(savedInstanceState !=null){
            bundle.putAll(savedInstanceState);
        }

        viewModel = new SelectMediaViewModel(getApplicationContext(),listener, bundle);

    }

    private void onPermissionResult(Map<String, Boolean> permissions) {
        // The rationale dialog falls back to the theme accent color when no "primaryColor" extra
        // is given.
        int primaryColor = getIntent().getIntExtra("primaryColor",
                ThemeColors.resolveColorAttr(this, SushiAttrs.accentColor));
        PermissionState permissionState = PermissionUtils.getPermissionState(permissions);
        viewModel.setPermissionState(permissionState);
        // A result that is not DENIED reloads media with true; a denial shows a rationale dialog
        // that can relaunch the request through the same launcher.
        if (permissionState != PermissionState.DENIED) {
            viewModel.loadMedia(true);
        } else {
            // The rationale is built from the permission names in the result map.
            String[] missingPermissions = permissions.keySet().toArray(new String[0]);
            PermissionDialogHelper.handlePermissionResultWithLauncher(new PermissionRationale(missingPermissions, primaryColor, this), this, permissionLauncher, true, null);
        }
    }

    private void startCameraIfGranted() {
        // Only checks camera permission and never requests it; requesting happens through
        // PermissionChecks in openCamera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraHelper = new CameraController(this, this, binding.cameraPreview);
            cameraReady = true;
        }
    }

    private void onPermissionRequestClicked(View view) {
        // Unlike checkPermissions, this ignores the returned state, which the launcher callback
        // delivers later, and passes false with a permission message.
        PermissionUtils.checkPermissions(this, permissionLauncher, false, StringRes.permissionMessage, mediaType);
    }

    private void initViews(Bundle savedInstanceState) {
        binding = ActivitySelectMediaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViewModel(savedInstanceState);
        observeViewModel();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void observeViewModel() {
        LifecycleUtils.observe(viewModel.albumName, this, new LiveEvent<String>() {
            @Override
            public void onChanged(String albumName) {
                binding.albumNameText.setText(albumName);
            }
        });
        // A count of zero disables the done button, and the count text is formatted by the view
        // model.
        LifecycleUtils.observe(viewModel.selectedCount, this, new LiveEvent<Integer>() {
            @Override
            public void onChanged(Integer selectedItemCount) {
                binding.doneButton.setEnabled(selectedItemCount != 0);
                binding.selectedCountText.setText(viewModel.getSelectedCountText(selectedItemCount));
            }
        });
        LifecycleUtils.observe(viewModel.permissionState, this, new LiveEvent<PermissionState>() {
            @Override
            public void onChanged(PermissionState permissionState) {
                // Content and no-permission views are always shown one at a time; the
                // partial-access banner is decided separately from the same state.
                boolean isGranted = viewModel.isPermissionGranted(permissionState);
                binding.contentContainer.setVisibility(isGranted ? View.VISIBLE : View.GONE);
                binding.noPermissionView.setVisibility(isGranted ? View.GONE : View.VISIBLE);
                binding.partialAccessView.setVisibility(viewModel.shouldShowPartialAccess(permissionState) ? View.VISIBLE : View.GONE);
            }
        });
        LifecycleUtils.observe(viewModel.cameraOffset, this, new LiveEvent<Integer>() {
            @Override
            public void onChanged(Integer translationOffset) {
                // The offset is negated, so an offset of 120 moves the camera container 120 pixels
                // up.
                binding.cameraContainer.setTranslationY(-translationOffset);
            }
        });

        LifecycleUtils.observe(viewModel.doneButtonText, this, new LiveEvent<String>() {
            @Override
            public void onChanged(String buttonText) {
                binding.doneButton.setText(buttonText);
            }
        });

        // Title and camera visibility are read once here, not observed, so later view-model
        // changes do not update them.
        binding.titleText.setText(viewModel.getHeaderTitle());
        binding.cameraContainer.setVisibility(viewModel.shouldShowCamera() ? View.VISIBLE : View.GONE);

        binding.headerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onHeaderClicked(view);
            }
        });
        binding.albumSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onAlbumSelectorClicked(view);
            }
        });
        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onDoneClicked();
            }
        });
    }

    private void applyColors() {
        // Colors come from intent extras, falling back to the theme; each place that reads
        // "primaryColor" uses its own fallback: buttonColor here, accentColor for permission
        // dialogs and ColorRes.primaryColor for the no-permission view.
        int albumNameColor = getIntent().getIntExtra("albumNameColor",
                ThemeColors.getColor(this, SushiColors.textColor));
        binding.albumNameText.setTextColor(albumNameColor);
        binding.albumArrow.setTextColor(albumNameColor);
        int primaryColor = getIntent().getIntExtra("primaryColor",
                ThemeColors.resolveColorAttr(this, SushiAttrs.buttonColor));
        binding.doneButton.setButtonColor(primaryColor);
    }

    private void setupNoContentView() {
        int primaryColor = getIntent().getIntExtra("primaryColor",
                ThemeColors.resolveColorAttr(this, ColorRes.primaryColor));
        binding.noPermissionView.setButtonWithColor(AtomicLibInit.getString(StringRes.grantPermission),primaryColor,
                this::onPermissionRequestClicked
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request code 6969 makes the view model step back with false; code 1
        // brings captured paths; code 2 finishes this screen as well.
        if (requestCode == 6969 && resultCode == RESULT_OK) {
            viewModel.handleBack(false);
        } else if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> imageList = data.getStringArrayListExtra("image_paths");
            // A null or empty path list is ignored, so the selection stays unchanged.
            if (imageList != null && imageList.size() > 0) {
                viewModel.addCapturedMedia(imageList);
            }
        }
        else if(requestCode == 2 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The view model gets the first chance to consume back; the default behavior, which
        // finishes the activity, runs only when handleBack returns false.
        if (!viewModel.handleBack(true)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so an openCamera call arriving during teardown cannot launch the camera
        // screen.
        cameraReady = false;

        if (cameraHelper != null) {
            cameraHelper.stopCamera();
        }
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int primaryColor = getIntent().getIntExtra("primaryColor",
                ThemeColors.resolveColorAttr(this, SushiAttrs.accentColor));
        // Only request code 4 is handled; when its first permission is not granted, a rationale
        // dialog is shown for that permission.
        if (requestCode != 4) {
            return;
        }
        if (!((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))) {
            if (permissions.length > 0) {
                PermissionDialogHelper.handlePermissionResult(new PermissionRationale(permissions[0], primaryColor, this), this, requestCode, true, null);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onActivityResumed();
        // Rechecks with no launcher, so changes made in system settings while the app was away are
        // noticed.
        PermissionState permissionState = PermissionUtils.checkPermissions(this, null, true, null, mediaType);
        // Acts on a changed state only after the first stop, reloading media and making sure the
        // preview runs; otherwise it restarts the preview if needed, for example after returning
        // from CameraActivity.
        if (permissionState != viewModel.getPermissionState() && !isInitialLaunch) {
            viewModel.setPermissionState(permissionState);
            if (permissionState != PermissionState.DENIED) {
                viewModel.loadMedia(true);
                if (!cameraReady) {
                    startCameraIfGranted();
                }
            }
        } else if (!cameraReady) {
            startCameraIfGranted();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Whatever the view model writes here comes back in initViewModel, where saved state is
        // merged over the intent extras.
        viewModel.saveState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // From the first stop on, onResume may compare permission states and reload.
        isInitialLaunch = false;
    }

    /**
     * Implemented by the anonymous listener in initViewModel and handed to SelectMediaViewModel,
     * which calls it for actions that need the activity.
     */
    public interface MediaSelectionListener {
        void requestMediaPermissions();

        void onMediaSelected(ArrayList<GalleryPhoto> mediaList);

        void onPreviewMedia(ArrayList<GalleryPhoto> mediaList);

        void trackMediaEvent(Bundle trackingData);

        void openCamera(int cameraMode, int limitMediaSelection);

        void setCameraHeight(int count);

        void setDoneButtonVisible(boolean isVisible);

        void trackAlbumEvent(Bundle trackingData);
    }
}
