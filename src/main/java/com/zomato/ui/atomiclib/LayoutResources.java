/*
 * Layout ids passed to LayoutInflater.inflate; STEPPER_V2 and layout_zstepper are two separate
 * stepper layouts.
 */
package com.zomato.ui.atomiclib;

/**
 * The UI library's layouts that its views inflate.
 */
public final class LayoutResources {
    public static final int buttonWithLoaderLayout = R.layout.z_button_with_loader;
    public static final int layout_v_search_bar = R.layout.layout_v_search_bar;

    public static final int STEPPER_V2 = R.layout.layout_zstepper_v2;
    public static final int layout_zstepper = R.layout.layout_zstepper;

    private LayoutResources() {
    }
}
