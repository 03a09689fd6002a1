/*
 * Builds a toolbar view from an inflated layout. It has a left icon, a single or two-line title,
 * and either a text action button or up to two icon-font actions. Each constructor sets default
 * state, reads XML attributes when an AttributeSet is given, then runs init(). init() finds the
 * child views, pushes the stored strings into them through updateTexts(), and shows or hides
 * children through applyToolBarType(). The public setters change a stored field and then rerun one
 * of those two passes. Title alignment, colours and fade transitions are applied directly to the
 * bound views.
 */
package com.zomato.ui.lib.molecules.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.zomato.sushilib.utils.theme.ThemeColors;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.utils.AccessibilityUtils;
import com.zomato.ui.atomiclib.utils.ArgbEvaluator;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.R;
import com.zomato.ui.lib.data.button.ToggleButtonData;
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteractionListener;

/**
 * The view's state is held in toolBarType plus a few flags. applyToolBarType() turns that state
 * into child visibilities, and updateTexts() turns the stored strings into view text.
 */
public class ZToolBar extends RelativeLayout implements ToggleInteractionListener {

    /**
     * Type used until XML attributes, the type-taking constructor or setToolBarType pick another.
     */
    private static final ToolBarType defaultType = ToolBarType.SINGLE_TITLE_NO_ACTION;
    /**
     * The five text and icon strings below reach the views only through updateTexts(), so each
     * setter for them stores the value and then calls it.
     */
    private String titleString;
    private String subtitleString;
    private CharSequence actionString;
    private String firstActionIconFontSource;
    private String secondActionIconFontSource;
    /**
     * This class only stores and returns this listener.
     */
    protected ZToolBarInteraction toolBarInteraction;
    private ZIconFontTextView leftIcon;
    private ZIconFontTextView firstActionIcon;
    private ZIconFontTextView secondActionIcon;
    private ZIconFontTextView toggleIcon;
    private ZButton actionButton;
    private TextView subtitleView;
    private TextView subtitleSecondView;
    private TextView titleView;
    protected View dualTitleContainer;
    protected View dualTitleView;
    private View dummyView;
    private View bottomDivider;
    private LinearLayout iconMenuContainer;
    private TextSwitcher titleSwitcher;
    protected FrameLayout titleContainer;
    protected FrameLayout leftIconContainer;
    /**
     * Applied to leftIconContainer by updateLeftIconContainer(), which both layout set-up methods
     * call.
     */
    private boolean leftIconVisible;
    /**
     * Read from the dualTitleToggle attribute, but applyToolBarType() overwrites it for every type
     * except RIGHT_TOGGLE_ACTIONS.
     */
    private boolean toggleVisible;
    private ZToolBar.ToolBarType toolBarType;
    /**
     * 0 shows a back icon, 1 a close icon, 2 hides the container, and 3 or 4 show a menu icon;
     * updateLeftIcon() ignores any other value.
     */
    private int leftIconType;
    /**
     * True anchors the single title at the start side; false centres it with a computed width in
     * setTitlePosition().
     */
    private boolean titleLeftIndent;

    /**
     * Code-only construction: no attributes are read, so the defaults set here stand until init()
     * applies them.
     */
    public ZToolBar(Context context) {
        super(context);
        this.toolBarType = defaultType;
        this.leftIconType = 0;
        this.titleLeftIndent = true;
        this.init();
    }

    /**
     * Static accessor that lets the anonymous click listener in setOnLeftIconClickListener reach
     * the private left icon.
     */
    static ZIconFontTextView getLeftIconView(ZToolBar toolBar) {
        return toolBar.leftIcon;
    }

    /**
     * Clamps the attribute to 0–4. For example, an XML value of 7 falls to the default case and
     * yields 0, the back icon.
     */
    private int readLeftIconType(TypedArray attrs) {
        int type = attrs.getInt(R.styleable.ZToolBar_leftIconType, 0);
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
                return type;
            default:
                return 0;
        }
    }

    /**
     * Must run before init(), because init() reads every field set here. The defaults are a
     * start-aligned title, a visible left icon and a hidden toggle.
     */
    private void readAttributes(Context context, AttributeSet set) {
        TypedArray attrs = context.obtainStyledAttributes(set, R.styleable.ZToolBar);
        this.titleString = attrs.getString(R.styleable.ZToolBar_title);
        this.subtitleString = attrs.getString(R.styleable.ZToolBar_subtitle);
        this.actionString = attrs.getString(R.styleable.ZToolBar_actionString);
        attrs.getString(R.styleable.ZToolBar_leftIconFont);
        this.firstActionIconFontSource = attrs.getString(R.styleable.ZToolBar_firstActionIconFont);
        this.secondActionIconFontSource = attrs.getString(R.styleable.ZToolBar_secondActionIconFont);
        this.titleLeftIndent = attrs.getBoolean(R.styleable.ZToolBar_startAlignTitle, true);
        this.leftIconVisible = attrs.getBoolean(R.styleable.ZToolBar_leftIconVisible, true);
        this.toggleVisible = attrs.getBoolean(R.styleable.ZToolBar_dualTitleToggle, false);
        this.toolBarType = this.readToolBarType(attrs);
        this.leftIconType = this.readLeftIconType(attrs);
        // TypedArray instances are pooled by the framework, so it is recycled once all values have
        // been copied out.
        attrs.recycle();
    }

    /**
     * Maps XML integers 0–8 onto the enum in declaration order. Every other value, including 9,
     * falls back to SINGLE_TITLE_NO_ACTION, so RIGHT_TOGGLE_ACTIONS can only be set from code.
     */
    private ZToolBar.ToolBarType readToolBarType(TypedArray attrs) {
        int value = attrs.getInt(R.styleable.ZToolBar_toolbarType, 0);
        ZToolBar.ToolBarType type;
        switch (value) {
            default:
                type = ToolBarType.SINGLE_TITLE_NO_ACTION;
                break;
            case 0:
                type = ToolBarType.SINGLE_TITLE_NO_ACTION;
                break;
            case 1:
                type = ToolBarType.SINGLE_TITLE_TEXT_ACTION;
                break;
            case 2:
                type = ToolBarType.SINGLE_TITLE_ICON_ACTION;
                break;
            case 3:
                type = ToolBarType.SINGLE_TITLE_DUAL_ICON_ACTION;
                break;
            case 4:
                type = ToolBarType.DUAL_TITLE_NO_ACTION;
                break;
            case 5:
                type = ToolBarType.DUAL_TITLE_TEXT_ACTION;
                break;
            case 6:
                type = ToolBarType.DUAL_TITLE_ICON_ACTION;
                break;
            case 7:
                type = ToolBarType.DUAL_TITLE_DUAL_ICON_ACTION;
                break;
            case 8:
                type = ToolBarType.NEW_WHITE_TOOLBAR;
        }

        return type;
    }

    /**
     * Hides the button and both icons but leaves iconMenuContainer's own visibility unchanged.
     */
    private void hideActionViews() {
        this.setViewVisibility(this.actionButton, View.GONE);
        this.setViewVisibility(this.firstActionIcon, View.GONE);
        this.setViewVisibility(this.secondActionIcon, View.GONE);
    }

    /**
     * Centres or start-aligns the title first, then shows the single-title views and hides the
     * two-line ones. The toggle is forced hidden here, and applyToolBarType() keeps it that way
     * for the single types.
     */
    private void setupSingleTitleLayout() {
        this.setTitlePosition(this.titleLeftIndent);
        this.setViewVisibility(this.dualTitleContainer, View.GONE);
        this.setViewVisibility(this.titleView, View.VISIBLE);
        this.setViewVisibility(this.dualTitleView, View.VISIBLE);
        this.setViewVisibility(this.leftIconContainer, View.VISIBLE);
        this.setViewVisibility(this.subtitleView, View.GONE);
        this.setViewVisibility(this.subtitleSecondView, View.GONE);
        this.toggleVisible = false;
        this.updateToggleVisibility();
        this.updateLeftIconContainer();
    }

    /**
     * Hiding the whole icon menu container hides both icon actions, whatever their own visibility
     * is.
     */
    private void showActionButton() {
        this.setViewVisibility(this.iconMenuContainer, View.GONE);
        this.setViewVisibility(this.actionButton, View.VISIBLE);
    }

    /**
     * Does not call setTitlePosition(), so the start or centre alignment only affects the
     * single-title layout.
     */
    private void setupDualTitleLayout() {
        this.updateLeftIconContainer();
        this.setViewVisibility(this.titleView, View.GONE);
        this.setViewVisibility(this.subtitleView, View.VISIBLE);
        this.setViewVisibility(this.subtitleSecondView, View.VISIBLE);
        this.setViewVisibility(this.toggleIcon, View.VISIBLE);
        this.setViewVisibility(this.dualTitleContainer, View.VISIBLE);
        this.setViewVisibility(this.dualTitleView, View.GONE);
    }

    /**
     * Ordinals are significant. applyToolBarType() and setBackgroundColorAccordingToType() switch
     * on ordinal(), and readToolBarType() maps XML values in this order, so reordering or
     * inserting constants changes behaviour.
     */
    public enum ToolBarType {
        SINGLE_TITLE_NO_ACTION,
        SINGLE_TITLE_TEXT_ACTION,
        SINGLE_TITLE_ICON_ACTION,
        SINGLE_TITLE_DUAL_ICON_ACTION,
        DUAL_TITLE_NO_ACTION,
        DUAL_TITLE_TEXT_ACTION,
        DUAL_TITLE_ICON_ACTION,
        DUAL_TITLE_DUAL_ICON_ACTION,
        NEW_WHITE_TOOLBAR,
        RIGHT_TOGGLE_ACTIONS
    }

    /**
     * The order matters: views must be bound before updateTexts() and applyToolBarType()
     * dereference them.
     */
    private void init() {
        // Clears any existing children so the layout is inflated only once into this view.
        this.removeAllViews();
        // The height is the toolbar_height dimension.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) getContext().getResources().getDimension(R.dimen.toolbar_height));
        this.setLayoutParams(params);
        // Attaching to this RelativeLayout makes the layout's children direct children here, which
        // setTitlePosition() depends on.
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_z_toolbar, this, true);
        bindViews();
        updateTexts();
        applyToolBarType();
    }

    /**
     * Any exception from an invalid resource id is logged instead of thrown, so the remaining
     * views in setCustomFeedbackForActions still receive the background.
     */
    private void setBackgroundResourceSafely(View view, int bgResId) {
        try {
            view.setBackgroundResource(bgResId);
        } catch (Exception e) {
            AtomicLibInit.logException(e);
        }

    }

    /**
     * Null or empty text leaves the previous text in place, so an existing label cannot be cleared
     * through this path.
     */
    private void setTextIfNotEmpty(TextView textView, CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }

    }

    /**
     * Called after toggleVisible changes, because the flag on its own does not touch the view.
     */
    private void updateToggleVisibility() {
        this.toggleIcon.setVisibility(this.toggleVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks the icon glyph and accessibility role from leftIconType. Types 0, 1, 3 and 4 set the
     * container VISIBLE and type 2 sets it GONE. During init(), applyToolBarType() runs afterwards
     * and resets the container from leftIconVisible.
     */
    private void updateLeftIcon() {
        // Clearing first stops a button role from an earlier type carrying over, since types 3 and
        // 4 do not set it again.
        AccessibilityUtils.clearAccessibility(this.leftIconContainer);
        AccessibilityUtils.clearAccessibility(this.leftIcon);
        switch (this.leftIconType) {
            case 0:
                this.setIconFontTextIfNotEmpty(this.leftIcon, AtomicLibInit.getString(R.string.toolbar_icon_back));
                // In right-to-left layouts the back glyph is turned 180 degrees so it points
                // toward the start edge.
                if (ViewUtils2.isRtl(this.getContext())) {
                    this.leftIcon.setRotation(180.0F);
                }

                AccessibilityUtils.setAsButton(this.leftIconContainer);
                this.leftIconContainer.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.setIconFontTextIfNotEmpty(this.leftIcon, AtomicLibInit.getString(R.string.toolbar_icon_close));
                AccessibilityUtils.setAsButton(this.leftIconContainer);
                this.leftIconContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.leftIconContainer.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                this.setIconFontTextIfNotEmpty(this.leftIcon, AtomicLibInit.getString(R.string.toolbar_icon_menu));
                this.leftIconContainer.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Ordinal 8 is NEW_WHITE_TOOLBAR, which takes the window background colour; every other type
     * uses the theme's toolbarThemeColor attribute.
     */
    private void setBackgroundColorAccordingToType(ZToolBar.ToolBarType type) {
        switch(type.ordinal()) {
            default:
                this.setBackgroundColor(ThemeColors.getColorFromAttr(this.getContext(), R.attr.toolbarThemeColor));
                break;
            case 8:
                this.setBackgroundColor(ThemeColors.getColorFromAttr(this.getContext(), android.R.attr.windowBackground));
        }

    }

    /**
     * Rewrites the layout rules of the title's FrameLayout parent. The start branch anchors it
     * between the left icon container and the right container. The centre branch drops those
     * anchors, centres it horizontally and gives it an explicit width computed from the screen.
     */
    private void setTitlePosition(boolean isBeginning) {
        // The single title's parent has to be a FrameLayout sitting directly inside this
        // RelativeLayout, or these casts throw.
        FrameLayout dualTitle = (FrameLayout) titleView.getParent();
        LayoutParams params = (LayoutParams) dualTitle.getLayoutParams();
        FrameLayout.LayoutParams titleLayoutParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
        if (!isBeginning) {
            int target = R.dimen.toolbar_height;
            // The screen width is the starting width; the widths of the side widgets are then
            // subtracted from it.
            int screenWidth = ViewUtils2.getScreenWidth(getContext());
            // Passing 0 to addRule drops the END_OF and START_OF anchors so
            // the title can centre across the whole bar.
            titleLayoutParams.gravity = Gravity.CENTER;
            titleView.setGravity(Gravity.CENTER);
            dualTitle.setPadding(AtomicLibInit.getDimensionPixelSize(R.dimen.title_horizontal_padding), 0, AtomicLibInit.getDimensionPixelSize(R.dimen.title_horizontal_padding), 0);
            params.addRule(RelativeLayout.END_OF, 0);
            params.addRule(RelativeLayout.START_OF, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Measures the three side containers so their widths can be read before the title
            // width is worked out.
            leftIconContainer.measure(LayoutParams.WRAP_CONTENT, AtomicLibInit.getDimensionPixelSize(target));
            actionButton.measure(LayoutParams.WRAP_CONTENT, AtomicLibInit.getDimensionPixelSize(target));
            iconMenuContainer.measure(LayoutParams.WRAP_CONTENT, AtomicLibInit.getDimensionPixelSize(target));
            int leftw = leftIconContainer.getMeasuredWidth();
            int right = actionButton.getMeasuredWidth();
            int rightMenu = iconMenuContainer.getMeasuredWidth();
            // Centred title: shrink the container by the wider side on both ends so it stays centred
            if (right != 0) {
                // Subtracts twice the wider of the two sides. For example, with a 1080 screen,
                // leftw 120, right 200 and side spacing 48: 120 > 248 is false, so 200*2+48 = 448
                // is removed, leaving 632. A zero width skips the subtraction.
                screenWidth -= leftw > AtomicLibInit.getDimensionPixelSize(R.dimen.title_side_spacing) + right ? leftw * 2 : right * 2 + AtomicLibInit.getDimensionPixelSize(R.dimen.title_side_spacing);
            }

            if (rightMenu != 0) {
                screenWidth -= leftw > AtomicLibInit.getDimensionPixelSize(R.dimen.title_side_spacing) + rightMenu ? leftw * 2 : rightMenu * 2 + AtomicLibInit.getDimensionPixelSize(R.dimen.title_side_spacing);
            }

            // The explicit width replaces MATCH_PARENT so CENTER_HORIZONTAL can centre the title
            // between equal margins.
            params.width = screenWidth;
        } else {
            // The title is anchored between the left icon container and
            // the right container, so it follows the layout direction.
            titleLayoutParams.gravity = Gravity.START;
            titleView.setGravity(Gravity.START);
            dualTitle.setPaddingRelative(AtomicLibInit.getDimensionPixelSize(R.dimen.title_horizontal_padding), 0, 0, 0);
            // Passing 0 removes the centring rule left by an earlier centred pass.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            params.width = LayoutParams.MATCH_PARENT;
            params.addRule(RelativeLayout.END_OF, leftIconContainer.getId());
            params.addRule(RelativeLayout.START_OF, titleContainer.getId());
        }

        // Setting the params again is what makes RelativeLayout re-apply the changed rules.
        dualTitle.setLayoutParams(params);
    }

    private void updateLeftIconContainer() {
        this.setViewVisibility(this.leftIconContainer, this.leftIconVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches on the enum ordinal. Each case sets up a title layout, chooses which action widgets
     * show, and fixes toggleVisible.
     */
    private void applyToolBarType() {
        switch(this.toolBarType.ordinal()) {
            case 0:
                this.setupSingleTitleLayout();
                this.hideActionViews();
                this.toggleVisible = false;
                break;
            case 1:
                this.setupSingleTitleLayout();
                this.showActionButton();
                this.toggleVisible = false;
                break;
            case 2:
                this.setupSingleTitleLayout();
                this.showSecondIconOnly();
                this.toggleVisible = false;
                break;
            case 3:
                this.setupSingleTitleLayout();
                this.showDualIconActions();
                this.toggleVisible = false;
                break;
            case 4:
                this.setupDualTitleLayout();
                this.hideActionViews();
                this.toggleVisible = true;
                break;
            case 5:
                this.setupDualTitleLayout();
                this.showActionButton();
                this.toggleVisible = true;
                break;
            case 6:
                this.setupDualTitleLayout();
                this.showSecondIconOnly();
                this.toggleVisible = true;
                break;
            case 7:
                this.setupDualTitleLayout();
                this.showDualIconActions();
                this.toggleVisible = true;
                break;
            case 8:
                this.setupSingleTitleLayout();
                this.showDualIconActions();
                this.toggleVisible = false;
                break;
            // RIGHT_TOGGLE_ACTIONS only hides the action views. The title layout, left icon
            // container and toggleVisible stay as they were.
            case 9:
                this.hideActionViews();
        }

        // Applies the toggleVisible value chosen above; this overrides the VISIBLE toggle that
        // setupDualTitleLayout() sets for the dual types.
        this.updateToggleVisibility();
    }

    private void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    private void showDualIconActions() {
        this.setViewVisibility(this.iconMenuContainer, View.VISIBLE);
        this.setViewVisibility(this.actionButton, View.GONE);
        this.setViewVisibility(this.firstActionIcon, View.VISIBLE);
        this.setViewVisibility(this.secondActionIcon, View.VISIBLE);
    }

    private void showSecondIconOnly() {
        this.setViewVisibility(this.iconMenuContainer, View.VISIBLE);
        this.setViewVisibility(this.actionButton, View.GONE);
        this.setViewVisibility(this.firstActionIcon, View.GONE);
        this.setViewVisibility(this.secondActionIcon, View.VISIBLE);
    }

    /**
     * Protected so subclasses can extend it. Every text setter ends here, and the call also
     * refreshes the left icon.
     */
    protected void updateTexts() {
        this.setTextIfNotEmpty(this.titleView, this.titleString);
        // The first line of the two-line title shows the same title string as the single title.
        this.setTextIfNotEmpty(this.subtitleView, this.titleString);
        this.setTextIfNotEmpty(this.subtitleSecondView, this.subtitleString);
        this.setTextIfNotEmpty(this.actionButton, this.actionString);
        this.setIconFontTextIfNotEmpty(this.firstActionIcon, this.firstActionIconFontSource);
        this.setIconFontTextIfNotEmpty(this.secondActionIcon, this.secondActionIconFontSource);
        this.updateLeftIcon();
    }

    /**
     * The title switcher is switched along with the two icons.
     */
    public void setIconsVisibility(int visibility) {
        this.setViewVisibility(this.firstActionIcon, visibility);
        this.setViewVisibility(this.secondActionIcon, visibility);
        this.setViewVisibility(this.titleSwitcher, visibility);
    }

    public ZIconFontTextView getLeftIcon() {
        return this.leftIcon;
    }

    public ZToolBarInteraction getzToolBarInteraction() {
        return this.toolBarInteraction;
    }

    /**
     * The background colour is chosen only here, so a later setToolBarType() call keeps the colour
     * chosen at construction.
     */
    protected void bindViews() {
        this.leftIcon = this.findViewById(R.id.left_icon);
        this.titleView = this.findViewById(R.id.single_title);
        this.subtitleView = this.findViewById(R.id.dual_title);
        this.subtitleSecondView = this.findViewById(R.id.dual_subtitle);
        this.firstActionIcon = this.findViewById(R.id.first_action);
        this.secondActionIcon = this.findViewById(R.id.second_action);
        this.actionButton = this.findViewById(R.id.action_button);
        this.dualTitleContainer = this.findViewById(R.id.dual_title_container);
        this.dualTitleView = this.findViewById(R.id.single_title_container);
        this.toggleIcon = this.findViewById(R.id.toggle_icon);
        this.leftIconContainer = this.findViewById(R.id.left_icon_container);
        this.dummyView = this.findViewById(R.id.dummy_view);
        this.iconMenuContainer = this.findViewById(R.id.icon_menu_container);
        this.titleContainer = this.findViewById(R.id.right_container);
        this.bottomDivider = this.findViewById(R.id.bottom_divider);
        this.titleSwitcher = this.findViewById(R.id.title_switcher);
        // These animations run when the TextSwitcher changes its displayed text.
        this.titleSwitcher.setInAnimation(this.getContext(), R.anim.title_switcher_in);
        this.titleSwitcher.setOutAnimation(this.getContext(), R.anim.title_switcher_out);
        this.setBackgroundColorAccordingToType(this.toolBarType);
        AccessibilityUtils.setAccessibility(this.leftIconContainer, 934890);
    }

    @Override
    public void onToggleInteracted(ToggleButtonData toggleButtonData, String id, View view) {
    }

    /**
     * Same rule as setTextIfNotEmpty: a null or empty glyph keeps the current one.
     */
    protected void setIconFontTextIfNotEmpty(ZIconFontTextView iconFontTextView, String text) {
        if (!TextUtils.isEmpty(text)) {
            iconFontTextView.setText(text);
        }
    }

    public void setAccessibilityForIconMenuContainer(Integer accessibilityType) {
        AccessibilityUtils.setAccessibility(this.iconMenuContainer, accessibilityType);
    }

    /**
     * Reapplying the current indent reruns applyToolBarType(), so a centred title is resized for
     * the new button width.
     */
    public void setActionString(CharSequence actionString) {
        this.actionString = actionString;
        this.updateTexts();
        this.setTitleLeftIndent(this.titleLeftIndent);
    }

    public void setActionStringClickListener(OnClickListener onClickListener) {
        this.actionButton.setOnClickListener(onClickListener);
    }

    public void setActionStringColor(int color) {
        this.actionButton.setTextColor(color);
    }

    public void setActionStringVisibility(boolean visibility) {
        this.setViewVisibility(this.actionButton, visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * The alpha and colour setters below act on dummyView, an overlay child, not on the toolbar's
     * own background.
     */
    public void setBackgroundAlpha(float alpha) {
        this.dummyView.setAlpha(alpha);
    }

    public void setCustomBackgroundColor(int color) {
        this.dummyView.setBackgroundColor(color);
    }

    /**
     * Applies the same background resource, such as a ripple drawable, to the left icon and both
     * action icons.
     */
    public void setCustomFeedbackForActions(int feedback) {
        this.setBackgroundResourceSafely(this.leftIcon, feedback);
        this.setBackgroundResourceSafely(this.firstActionIcon, feedback);
        this.setBackgroundResourceSafely(this.secondActionIcon, feedback);
    }

    public void setCustomToolbarColor(int color) {
        this.setBackgroundColor(color);
    }

    public void setDualTitleContainerClickable(boolean clickable) {
        this.dualTitleContainer.setClickable(clickable);
    }

    public void setDummyViewVisibility(int visibility) {
        this.dummyView.setVisibility(visibility);
    }

    public void setFirstActionAlpha(float alpha) {
        this.firstActionIcon.setAlpha(alpha);
    }

    public void setFirstActionIconFontSource(String iconFontSource) {
        this.firstActionIconFontSource = iconFontSource;
        this.updateTexts();
    }

    public void setFirstIconVisibility(boolean visible) {
        this.setViewVisibility(this.firstActionIcon, visible ? View.VISIBLE : View.GONE);
    }

    public void setLeftIconAlpha(float alpha) {
        this.leftIcon.setAlpha(alpha);
    }

    public void setLeftIconColor(int color) {
        this.leftIcon.setTextColor(color);
    }

    public void setLeftIconSize(float size) {
        this.leftIcon.setTextSize(size);
    }

    /**
     * Reruns only updateTexts(), so the icon type can change container visibility without
     * reapplying the toolbar type.
     */
    public void setLeftIconType(int type) {
        this.leftIconType = type;
        this.updateTexts();
    }

    /**
     * Rerunning applyToolBarType() applies the flag through the layout set-up methods;
     * RIGHT_TOGGLE_ACTIONS does not reach updateLeftIconContainer().
     */
    public void setLeftIconVisible(boolean visible) {
        this.leftIconVisible = visible;
        this.applyToolBarType();
    }

    public void setOnDualTitleContainerClickListener(OnClickListener onClickListener) {
        this.dualTitleContainer.setOnClickListener(onClickListener);
    }

    public void setOnFirstActionClickListener(OnClickListener onClickListener) {
        this.firstActionIcon.setOnClickListener(onClickListener);
    }

    /**
     * Wraps one listener for two views. A click on the container hides the keyboard and then
     * delegates. A click on the icon delegates without hiding the keyboard.
     */
    public void setOnLeftIconClickListener(final OnClickListener onClickListener) {
        try {
            this.leftIconContainer.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    ViewUtils2.hideKeyboard(ZToolBar.getLeftIconView(ZToolBar.this));
                    onClickListener.onClick(v);
                }
            });
        } catch (Exception e) {
            AtomicLibInit.logException(e);
        }
        // A failure registering the first listener is logged, so this second registration still
        // runs.
        try {
            this.leftIcon.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    onClickListener.onClick(v);
                }
            });
        } catch (Exception e) {
            AtomicLibInit.logException(e);
        }

    }

    public void setOnSecondActionClickListener(OnClickListener onClickListener) {
        this.secondActionIcon.setOnClickListener(onClickListener);
    }

    public void setSecondActionAlpha(float alpha) {
        this.secondActionIcon.setAlpha(alpha);
    }

    public void setSecondActionIconFontSource(String iconFontSource) {
        this.secondActionIconFontSource = iconFontSource;
        this.updateTexts();
    }

    public void setSecondActionVisibility(int visibility) {
        this.setViewVisibility(this.secondActionIcon, visibility);
    }

    public void setSingleTitleShadow(boolean shadow) {
        if (shadow) {
            // The shadow is opaque black, and a zero radius removes the shadow.
            this.titleView.setShadowLayer(1.0F, 0.0F, 1.0F, Color.BLACK);
        } else {
            this.titleView.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
        }

    }

    public void setSubtitleString(String subtitle) {
        this.subtitleString = subtitle;
        this.updateTexts();
    }

    public void setSubtitleStringColor(int color) {
        this.subtitleSecondView.setTextColor(color);
    }

    /**
     * The switcher's current child is set separately because it may be null before any text has
     * been shown.
     */
    public void setTitleAlpha(float alpha) {
        this.titleView.setAlpha(alpha);
        this.subtitleView.setAlpha(alpha);
        this.titleSwitcher.setAlpha(alpha);
        if (this.titleSwitcher.getCurrentView() != null) {
            this.titleSwitcher.getCurrentView().setAlpha(alpha);
        }

    }

    /**
     * Stores the flag and rebuilds the layout, which calls setTitlePosition() for the single-title
     * types.
     */
    public void setTitleLeftIndent(boolean titleLeftIndent) {
        this.titleLeftIndent = titleLeftIndent;
        this.applyToolBarType();
    }

    public void setTitleString(String titleString) {
        this.titleString = titleString;
        this.updateTexts();
    }

    /**
     * Re-runs the visibility pass for the new type; text and background colour are not reapplied.
     */
    public void setToolBarType(ZToolBar.ToolBarType toolBarType) {
        this.toolBarType = toolBarType;
        this.applyToolBarType();
    }

    public void setToolbarIconsColor(int color) {
        this.firstActionIcon.setTextColor(color);
        this.secondActionIcon.setTextColor(color);
        this.leftIcon.setTextColor(color);
    }

    public void setToolbarTextColor(int color) {
        this.subtitleView.setTextColor(color);
        this.titleView.setTextColor(color);
        this.actionButton.setTextColor(ThemeColors.getColorFromAttr(this.getContext(), R.attr.toolbarThemeColor));
    }

    /**
     * Drives a scroll fade where transition is the progress. Any value other than 1.0 shows the
     * transitional background and interpolated icon colours. Exactly 1.0 hides the overlay and
     * restores the default toolbar and icon colours.
     */
    public void setUpNewObservableToolbar(float transition) {
        if (transition != 1.0F) {
            this.setVisibility(View.VISIBLE);
            this.setCustomToolbarColor(ThemeColors.getColor(this.getContext(), R.color.toolbar_transition_background));
            // ArgbEvaluator blends each colour channel linearly. For example, 0.5 gives the
            // channel-wise midpoint of the start and end icon colours, and 0 gives the start
            // colour.
            this.setToolbarIconsColor((Integer) ArgbEvaluator.create().evaluate(transition, ThemeColors.getColor(this.getContext(), R.color.toolbar_icon_start), ThemeColors.getColor(this.getContext(), R.color.toolbar_icon_end)));
            this.setDummyViewVisibility(View.VISIBLE);
        } else {
            this.setDummyViewVisibility(View.GONE);
            this.setCustomToolbarColor(ViewUtils2.getDefaultToolbarColor(this.getContext()));
            this.setToolbarIconsColor(ViewUtils2.getDefaultToolbarIconColor(this.getContext()));
        }

        // The title and overlay alpha follow the progress in both branches. At 0 the title is
        // invisible, and at 1.0 it is fully opaque.
        this.setTitleAlpha(transition);
        this.setBackgroundAlpha(transition);
    }

    public void setzToolBarInteraction(ZToolBarInteraction zToolBarInteraction) {
        this.toolBarInteraction = zToolBarInteraction;
    }

    /**
     * Fields are assigned after super(), so the defaults set here apply before readAttributes()
     * overrides them from XML.
     */
    public ZToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.toolBarType = defaultType;
        this.leftIconType = 0;
        this.titleLeftIndent = true;
        this.readAttributes(context, attrs);
        this.init();
    }

    public ZToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.toolBarType = defaultType;
        this.leftIconType = 0;
        this.titleLeftIndent = true;
        this.readAttributes(context, attrs);
        this.init();
    }

    public ZToolBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.toolBarType = defaultType;
        this.leftIconType = 0;
        this.titleLeftIndent = true;
        this.readAttributes(context, attrs);
        this.init();
    }

    /**
     * Code-only construction with an explicit type; no attributes are read, so the other flags
     * keep their defaults.
     */
    public ZToolBar(Context context, ZToolBar.ToolBarType toolBarType) {
        super(context);
        this.leftIconType = 0;
        this.titleLeftIndent = true;
        this.toolBarType = toolBarType;
        this.init();
    }
}
