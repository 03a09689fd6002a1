/*
 * Inflates activity_detailed_scratch_card and resolves each of its views by id once, in the
 * private constructor, so callers reach them as final fields. inflate is the only way to obtain an
 * instance. The lookups are not checked: an id absent from the layout leaves its field null rather
 * than throwing. The root must be a FrameLayout, or the cast in inflate fails.
 */
package com.zomato.android.zcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zcommons.R;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

/**
 * Holds activity_detailed_scratch_card: the page's texts above and below the card, the card with
 * its snippet, overlay and scratch layer, the bottom list, the close button and the page overlay.
 */
public final class ActivityDetailedScratchCardBinding implements ViewBinding {
    /**
     * The inflated layout root, which every lookup below searches and getRoot returns.
     */
    private final FrameLayout rootView;
    public final View backgroundView;
    public final ZIconFontTextView headerIcon;
    public final ZTextView topTitle;
    public final ZTextView topSubtitle;
    public final ZTextView topSubtitle2;
    public final ConstraintLayout cardView;
    public final FrameLayout snippetContainer;
    public final ZLottieAnimationView revealAnimationView;
    public final LinearLayout overlayContainer;
    public final ZRoundedImageView overlayImage;
    public final ZTextView overlayTitle;
    public final ZTextView overlayTitlePlaceholder;
    public final View tvShimmer;
    public final ZScratchViewV2 scratchView;
    public final ZTextView bottomTitle;
    public final ZTextView bottomSubtitle;
    public final ZTextView bottomSubtitle2;
    public final ZButton bottomButton;
    public final FrameLayout recyclerContainer;
    public final RecyclerView recyclerView;
    public final ZIconFontTextView closeButton;
    /**
     * Its type argument exists only at compile time; the view's class is the only thing checked
     * when this field is assigned.
     */
    public final BaseNitroOverlay<NitroOverlayData> nitroOverlay;

    /**
     * Silences the unchecked cast of the overlay to its parameterised type.
     */
    @SuppressWarnings("unchecked")
    private ActivityDetailedScratchCardBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById searches the root and its descendants and yields null for an id it does not
        // find, and that null is stored as is.
        backgroundView = rootView.findViewById(R.id.background_view);
        headerIcon = rootView.findViewById(R.id.header_icon);
        topTitle = rootView.findViewById(R.id.top_title);
        topSubtitle = rootView.findViewById(R.id.top_subtitle);
        topSubtitle2 = rootView.findViewById(R.id.top_subtitle2);
        cardView = rootView.findViewById(R.id.card_view);
        snippetContainer = rootView.findViewById(R.id.snippet_container);
        revealAnimationView = rootView.findViewById(R.id.reveal_animation_view);
        overlayContainer = rootView.findViewById(R.id.overlay_container);
        overlayImage = rootView.findViewById(R.id.overlay_image);
        overlayTitle = rootView.findViewById(R.id.overlay_title);
        overlayTitlePlaceholder = rootView.findViewById(R.id.overlay_title_placeholder);
        tvShimmer = rootView.findViewById(R.id.tv_shimmer);
        scratchView = rootView.findViewById(R.id.scratch_view);
        bottomTitle = rootView.findViewById(R.id.bottom_title);
        bottomSubtitle = rootView.findViewById(R.id.bottom_subtitle);
        bottomSubtitle2 = rootView.findViewById(R.id.bottom_subtitle2);
        bottomButton = rootView.findViewById(R.id.bottom_button);
        recyclerContainer = rootView.findViewById(R.id.recycler_container);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        closeButton = rootView.findViewById(R.id.close_button);
        // The cast checks only that the view is a BaseNitroOverlay, since the NitroOverlayData
        // argument is erased at run time.
        nitroOverlay = (BaseNitroOverlay<NitroOverlayData>) rootView.findViewById(R.id.nitro_overlay);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityDetailedScratchCardBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflater returns the layout's own root,
        // and the root's layout_ attributes are not turned into LayoutParams; whoever adds the
        // view supplies them.
        View view = inflater.inflate(R.layout.activity_detailed_scratch_card, null, false);
        // Casting to FrameLayout assumes the type of the layout's root element; any other root
        // type throws ClassCastException here.
        return new ActivityDetailedScratchCardBinding((FrameLayout) view);
    }
}
