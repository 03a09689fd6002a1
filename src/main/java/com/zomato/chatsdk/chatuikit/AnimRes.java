package com.zomato.chatsdk.chatuikit;

/**
 * The chat UI kit's animations, as R names them.
 */
public final class AnimRes {
    public static final int gridLayoutAnimation = R.anim.recycler_layout_animation;
}
