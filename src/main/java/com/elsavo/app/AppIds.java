package com.elsavo.app;

/** The view ids that the code names through com.elsavo.app.AppIds. */
public final class AppIds {
    public static final int pickerContainer = R.id.pickerContainer;
    public static final int popupContentCl = R.id.contentContainer;
    public static final int mapFragment = R.id.mapFragment;
    public static final int markerImage = R.id.markerImage;
    public static final int videoPlayer = R.id.player;
    public static final int clContent = R.id.clContent;
/** The view ids that the catalog's widgets look up through AppIds. */
    public static final int ad_banner_container = R.id.ad_banner_container;
    public static final int master_exo_player = R.id.master_exo_player;
    public static final int backDrop = R.id.backDrop;
    public static final int sheetContent = R.id.sheetContent;
    public static final int footer = R.id.footer;

    /** The widget sheet's header image sits at the start of its heading. */
    public static final int alignedView = R.id.headerImageView;
    public static final int anchorView = R.id.headingText;

    private AppIds() {
    }
    public static final int fab_container = R.id.fab_container;
    public static final int fab_title = R.id.fab_title;
    public static final int fab_icon = R.id.fab_icon;
    public static final int fab_recycler_view = R.id.fab_recycler_view;
    public static final int fab_reveal_view = R.id.fab_reveal_view;
    public static final int tooltipTriangle = R.id.tooltipTriangle;
    public static final int inputBoxBackground = R.id.input_background;
    public static final int inputBackground = R.id.input_background;

    /** The merchant aero bar's card, title, counter, icon, list and reveal overlay (AerobarFab). */
    public static final int aerobar_card = R.id.aerobar_card;
    public static final int aerobar_title = R.id.aerobar_title;
    public static final int aerobar_counter = R.id.aerobar_counter;
    public static final int aerobar_icon = R.id.aerobar_icon;
    public static final int aerobar_list = R.id.aerobar_list;
    public static final int aerobar_reveal = R.id.aerobar_reveal;
}
