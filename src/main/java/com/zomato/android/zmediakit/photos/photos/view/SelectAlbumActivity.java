/*
 * Runs the album picker screen: it inflates the layout, builds a SelectAlbumViewModel from the
 * "media_type" extra and hands it the recycler view. The view model closes the screen through the
 * FinishCallback it receives, and is told to release its resources in onDestroy. initViews must
 * run before setupRecyclerView, because it sets both the binding and the view model.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.os.Bundle;
import android.view.View;

import com.zomato.android.zmediakit.databinding.ActivitySelectAlbumBinding;
import com.zomato.android.zmediakit.photos.photos.MediaUtils;
import com.zomato.android.zmediakit.photos.photos.model.MediaType;
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectAlbumViewModel;
import com.zomato.kits.zcommonscore.base.views.activities.BaseActivity;

public class SelectAlbumActivity extends BaseActivity {

    private ActivitySelectAlbumBinding binding;
    private SelectAlbumViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(savedInstanceState);
        viewModel.setupRecyclerView(binding.recyclerView);
    }

    private void initViewModel(Bundle savedInstanceState) {
        FinishCallback finishCallback = new FinishCallback() {
            @Override
            public void finishActivity() {
                finish();
            }
        };
        // Requires the launching intent to carry extras, since getString is called directly on the
        // result of getExtras().
        MediaType mediaType = MediaUtils.parseMediaType(getIntent().getExtras().getString("media_type"));
        viewModel = new SelectAlbumViewModel(getApplicationContext(), finishCallback, mediaType);
    }

    private void initViews(Bundle savedInstanceState) {
        binding = ActivitySelectAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViewModel(savedInstanceState);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Guards against an onDestroy that arrives before onCreate has built the view model.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Lets the view model close this activity without holding a reference to it.
     */
    public interface FinishCallback {
        void finishActivity();
    }
}
