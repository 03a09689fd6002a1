/*
 * Gathers the library's string resource ids in one class so code can refer to them without naming
 * R.string directly. Each field holds an int id, not the text itself, and is turned into text
 * through a Context or Resources call such as getString. The fields fall into general labels,
 * camera flash labels, and stepper texts and accessibility descriptions; the private constructor
 * keeps the class from being instantiated.
 */
package com.zomato.ui.atomiclib;

/**
 * The UI library's string resources.
 */
public final class AtomStrings {
    public static final int attached = R.string.attached;
    public static final int detached = R.string.detached;
    public static final int clear_search = R.string.clear_search;
    public static final int right_action_description = R.string.right_action_description;

    /**
     * These hold string ids despite their Icon names, so they are resolved as text, not as
     * drawables.
     */
    public static final int flashAutoIcon = R.string.camera_flash_auto;
    public static final int flashOnIcon = R.string.camera_flash_on;
    public static final int flashOffIcon = R.string.camera_flash_off;

    public static final int BUTTON_ADD_TEXT = R.string.zstepper_button_add_text;
    public static final int BUTTON_REMOVE_TEXT = R.string.zstepper_button_remove_text;
    public static final int BUTTON_DEFAULT_TEXT = R.string.zstepper_button_default_text;
    public static final int ZERO_LABEL = R.string.zstepper_zero_label;
    public static final int ADD_HINT = R.string.zstepper_add_hint;
    public static final int COUNT_FORMAT = R.string.zstepper_count_format;
    public static final int MINUS = R.string.zstepper_minus;
    public static final int PLUS = R.string.zstepper_plus;
    public static final int NON_ZERO_TEXT = R.string.zstepper_non_zero_text;
    public static final int ADD_TEXT = R.string.zstepper_add_text;
    /**
     * The stepper_ fields and the zstepper_ fields above point to separate resources, so changing
     * the text of one set leaves the other untouched.
     */
    public static final int stepper_increment_action = R.string.stepper_increment_action;
    public static final int stepper_decrement_action = R.string.stepper_decrement_action;
    public static final int stepper_zero_count_title = R.string.stepper_zero_count_title;
    public static final int stepper_zero_type_title = R.string.stepper_zero_type_title;
    public static final int stepper_description_suffix = R.string.stepper_description_suffix;
    public static final int stepper_count_description = R.string.stepper_count_description;
    public static final int stepper_increment_description = R.string.stepper_increment_description;
    public static final int stepper_decrement_description = R.string.stepper_decrement_description;

    private AtomStrings() {
    }
}
