/*
 * Empty-state view. It inflates a layout with image, icon font, title, message, refresh button and
 * action button, then fills them from a NoContentViewData. The data's position value selects a
 * preset. With -1, the image, icon font, title, message and button text come from the data, which
 * XML attributes may have filled before inflation. Values 0 to 10 use built-in images and strings
 * for cases such as no connectivity, errors, empty lists or a blocked profile. updateView applies
 * the preset and runs again from setNoContentViewType and setItem. The refresh button's text and
 * visibility come from two further switches on the same position. The other setters change
 * individual children directly, and a later updateView can overwrite what they set.
 */
package com.zomato.android.zcommons.nocontentview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zomato.kits.zcommonscore.CoreDimens;
import com.zomato.kits.zcommonscore.CoreIds;
import com.zomato.kits.zcommonscore.CoreLayouts;
import com.zomato.kits.zcommonscore.CoreStrings;
import com.zomato.kits.zcommonscore.CoreStyleables;
import com.zomato.kits.zcommonscore.init.CommonsKitRegistry;
import com.zomato.sushilib.SushiDimens;
import com.zomato.sushilib.utils.theme.ThemeColors;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.image.ZImageData;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;
import com.zomato.ui.atomiclib.data.text.TextData2;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.utils.rv.Bindable;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.atomiclib.utils.DebounceClickListener;
import com.zomato.zimageloader.ZImageLoader;

public class NoContentView extends LinearLayout implements Bindable<NoContentViewData> {

    private AppCompatImageView imageView;
    private ZTextView titleView;
    private ZButton actionButton;
    private ZTextView messageView;
    private ZButton refreshButton;
    private ZIconFontTextView iconFontView;

    /**
     * Rendering state: readAttributes fills it before inflation, and setItem replaces it with the
     * caller's object.
     */
    private NoContentViewData data = new NoContentViewData();

    // -2147483647 marks an unset resource
    private void readAttributes(AttributeSet attrs, Context context) {
        // Type defaults to -1, the data-driven preset. The image resource id is stored in the
        // min-height slot and the icon font string id in the max-height slot. updateView reads
        // them back from those same slots.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, CoreStyleables.NoContentView);
        data.setPosition(typedArray.getInt(CoreStyleables.NoContentView_type, -1));
        data.setMinHeight(typedArray.getResourceId(CoreStyleables.NoContentView_image, -2147483647));
        data.setMaxHeight(typedArray.getResourceId(CoreStyleables.NoContentView_iconFont, -2147483647));
        data.setTitle(typedArray.getResourceId(CoreStyleables.NoContentView_title, -2147483647));
        data.setSubtitle(typedArray.getResourceId(CoreStyleables.NoContentView_message, -2147483647));
        // The TypedArray is pooled, so it must be recycled after the last read and not touched
        // afterwards.
        typedArray.recycle();
    }

    public NoContentView(Context context) {
        super(context);
        // No attribute set is read here, so data keeps NoContentViewData's own defaults.
        initViews(context);
    }

    public NoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // readAttributes must run first, because initViews ends with updateView, which renders
        // from data.
        this.readAttributes(attrs, context);
        this.initViews(context);
    }

    public NoContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(attrs, context);
        this.initViews(context);
    }

    public NoContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.readAttributes(attrs, context);
        this.initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(CoreLayouts.noContentView, this, true);

        // The action button is not looked up here. setButtonWithStyle finds it lazily the first
        // time it is needed.
        imageView = (AppCompatImageView) findViewById(CoreIds.image);
        messageView = (ZTextView) findViewById(CoreIds.message);
        titleView = (ZTextView) findViewById(CoreIds.title);
        iconFontView = (ZIconFontTextView) findViewById(CoreIds.iconFont);
        refreshButton = (ZButton) findViewById(CoreIds.refreshButton);

        // First render, using whatever data holds at this point.
        updateView();
    }

    /**
     * Unknown position values skip every case and only reapply the image padding. Every known case
     * refreshes the refresh button. Cases 4 to 7 write the button label into data before doing so.
     */
    private void updateView() {
        int imagePadding = AtomicLibInit.getDimensionPixelOffset(CoreDimens.imagePadding);
        switch (data.getPosition()) {
            case -1:
                updateRefreshButton();
                // The icon font is applied before the image. When both ids are set,
                // setImageDrawable then shows the image and hides the icon, so the image wins.
                // When no image id is set, setImageDrawable hides the image view and any icon
                // stays visible.
                setIconFont(data.getMaxHeight());
                if (data.getImageData() != null) {
                    setImageFromZImageData(data.getImageData());
                } else {
                    setImageDrawable(data.getMinHeight());
                }
                if (data.getTitleData() != null) {
                    setTitleFromTextData(data.getTitleData());
                } else {
                    setTitle(data.getTitle());
                }
                setMessage(data.getSubtitle());
                break;

            case 0:
                titleView.setVisibility(View.GONE);
                setImageDrawable(NoContentDrawables.no_internet);
                setMessage(AtomicLibInit.getString(CoreStrings.noInternetMessage));
                updateRefreshButton();
                // This hides the action button and also drops its reference (see
                // hideActionButton).
                hideActionButton();
                break;

            case 1:
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(NoContentDrawables.ic_opps);
                setMessage(AtomicLibInit.getString(CoreStrings.somethingWentWrong));
                // The error description is reported only when a kit listener is registered. It
                // must be set through setTrackingErrorMessage before this render.
                if (CommonsKitRegistry.getListener() != null) {
                    CommonsKitRegistry.getListener().trackErrorMessage(data.getDescription());
                }
                break;

            case 2:
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(NoContentDrawables.ic_no_search_result);
                // A non-empty subtitle replaces the default no-results text. Cases 6, 8 and 9
                // follow the same rule with their own defaults.
                setMessage(TextUtils.isEmpty(data.getSubtitle()) ? AtomicLibInit.getString(CoreStrings.noResults) : data.getSubtitle());
                break;

            case 3:
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(NoContentDrawables.ic_follow_all_tags);
                setMessage(AtomicLibInit.getString(CoreStrings.allTagsFollowed));
                break;

            case 4:
                // The label is stored before updateRefreshButton, which reads it back. Positions 4
                // and 5 always show the refresh button.
                data.setButtonText(AtomicLibInit.getString(CoreStrings.noFollowersButton));
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(NoContentDrawables.ic_no_followers);
                setMessage(AtomicLibInit.getString(CoreStrings.noFollowersMessage));
                break;

            case 5:
                data.setButtonText(AtomicLibInit.getString(CoreStrings.noFollowingButton));
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(NoContentDrawables.ic_no_following);
                setMessage(AtomicLibInit.getString(CoreStrings.noFollowingMessage));
                break;

            case 6:
                // Clears the stored label, so a later switch to -1, 8 or 9 starts with no button
                // text. For 6 and 7 the button falls to the hidden default anyway.
                data.setButtonText("");
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(NoContentDrawables.ic_no_followers);
                setMessage(TextUtils.isEmpty(data.getSubtitle()) ? AtomicLibInit.getString(CoreStrings.timelineFollowersEmpty) : data.getSubtitle());
                break;

            case 7:
                data.setButtonText("");
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(NoContentDrawables.ic_no_following);
                setMessage(AtomicLibInit.getString(CoreStrings.timelineFollowingEmpty));
                break;

            case 8:
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                setImageDrawable(NoContentDrawables.ic_empty_list);
                setMessage(TextUtils.isEmpty(data.getSubtitle()) ? AtomicLibInit.getString(CoreStrings.emptyList) : data.getSubtitle());
                break;

            case 9:
                updateRefreshButton();
                titleView.setVisibility(View.GONE);
                // Passing the unset marker hides the image for this preset.
                setImageDrawable(-2147483647);
                setMessage(TextUtils.isEmpty(data.getSubtitle()) ? AtomicLibInit.getString(CoreStrings.somethingWentWrong) : data.getSubtitle());
                break;

            case 10:
                // Only this preset loads its image through ZImageLoader and shows a title.
                setImageDrawableWithZImageLoader(NoContentDrawables.ic_blocking_foodie);
                setTitle(AtomicLibInit.getString(CoreStrings.blockedTitle));
                setMessage(AtomicLibInit.getString(CoreStrings.blockedMessage));
                updateRefreshButton();
                hideActionButton();
                break;
        }
        // Runs after every preset, including unknown positions.
        ViewUtils2.setViewPadding(imageView, imagePadding);
    }

    /**
     * Positions -1, 4, 5, 8 and 9 use the stored button text. Positions 0, 1 and 10 use the retry
     * string. Every other position gets an empty label.
     */
    private String getRefreshButtonText() {
        switch (data.getPosition()) {
            case -1:
            case 4:
            case 5:
            case 8:
            case 9:
                return data.getButtonText();
            case 0:
            case 1:
                return getResources().getString(CoreStrings.retry);
            case 10:
                return getResources().getString(CoreStrings.retry);
            default:
                return "";
        }
    }

    /**
     * The button is always visible for 0, 1, 4, 5 and 10. For -1, 8 and 9 it is visible only when
     * the stored text is non-empty, so type 8 with no label is GONE. All other types hide it.
     */
    private int getRefreshRefreshButtonVisibility() {
        switch (data.getPosition()) {
            case 1:
            case 0:
            case 4:
            case 5:
                return View.VISIBLE;
            case 10:
                return View.VISIBLE;
            case -1:
            case 8:
            case 9:
                return TextUtils.isEmpty(data.getButtonText()) ? View.GONE : View.VISIBLE;
            default:
                return View.GONE;
        }
    }

    /**
     * This must be called after a case has written any button label into data, since both helpers
     * read it from there.
     */
    private void updateRefreshButton() {
        refreshButton.setText(getRefreshButtonText());
        refreshButton.setVisibility(getRefreshRefreshButtonVisibility());
    }

    /**
     * A set id resolves to the icon string, shows the icon and hides the image. The unset marker
     * hides only the icon.
     */
    private void setIconFont(int text_zicon) {
        if (text_zicon == -2147483647) {
            iconFontView.setVisibility(GONE);
        } else {
            String text = AtomicLibInit.getString(text_zicon);
            iconFontView.setVisibility(VISIBLE);
            iconFontView.setText(text);
            imageView.setVisibility(GONE);
        }
    }


    public void setButtonWithColor(String text, int backgroundColor, ClickListener clickListener) {
        // setButton runs first so that actionButton has been looked up before its color is
        // applied.
        setButton(text, clickListener);
        actionButton.setButtonColor(backgroundColor);
    }

    public void setButton(String text, ClickListener clickListener) {
        // Uses dimension 1 and type 0 as the standard button style.
        setButtonWithStyle(text, clickListener, 1, 0);
    }

    public void setButtonWithStyle(String text,
                                   final ClickListener clickListener,
                                   int zButtonType,
                                   int zButtonSubType) {
        // The button is looked up again after hideActionButton clears the field.
        if (actionButton == null) {
            actionButton = (ZButton) findViewById(CoreIds.actionButton);
        }
        actionButton.setText(text);
        actionButton.setButtonDimension(zButtonType);
        actionButton.setButtonType(zButtonSubType);
        actionButton.setVisibility(VISIBLE);
        actionButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // clickListener must be non-null; it is called on each click.
                        clickListener.onClick(view);
                    }
                }
        );
    }

    public void hideActionButton() {
        // Does nothing if the button was never set up or is already GONE. Otherwise it hides the
        // button and clears the field, so the next setButtonWithStyle looks it up again.
        if (actionButton != null && actionButton.getVisibility() != GONE) {
            actionButton.setVisibility(GONE);
            actionButton = null;
        }
    }

    /**
     * Leaves only the message and, depending on type, the refresh button. Image visibility is not
     * changed here.
     */
    public void showMessageLayout() {
        iconFontView.setVisibility(GONE);
        messageView.setVisibility(VISIBLE);
        titleView.setVisibility(GONE);
        refreshButton.setVisibility(getRefreshRefreshButtonVisibility());

        int messageContainerPaddingLeftRight = AtomicLibInit.getDimensionPixelOffset(SushiDimens.messageContainerPadding);
        // The same offset is used for all four sides of the message container.
        findViewById(CoreIds.messageContainer).setPadding(messageContainerPaddingLeftRight, messageContainerPaddingLeftRight, messageContainerPaddingLeftRight, messageContainerPaddingLeftRight);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // The inner background container gets the same color, so the view keeps one background
        // color even where the container covers it.
        findViewById(CoreIds.backgroundContainer).setBackgroundColor(color);
    }

    public void setImageDrawable(int imageResId) {
        if (imageResId == -2147483647) {
            // The marker hides the image but leaves the icon font as it was.
            imageView.setVisibility(GONE);
        } else {
            try {
                // If decoding throws OutOfMemoryError, it is swallowed. The image view keeps its
                // previous content but is still made visible.
                this.imageView.setImageResource(imageResId);
            } catch (OutOfMemoryError e) {
            }

            imageView.setVisibility(VISIBLE);
            iconFontView.setVisibility(GONE);
        }
    }

    public void setImageDrawableWithZImageLoader(int imageResId) {
        if (imageResId == -2147483647) {
            imageView.setVisibility(GONE);
        } else {
            try {
                // Any Throwable from the loader is swallowed. The view is still shown and the icon
                // hidden.
                ZImageLoader.loadImageResource(this.imageView, imageResId, null);
            } catch (Throwable th) {
            }

            imageView.setVisibility(VISIBLE);
            iconFontView.setVisibility(GONE);
        }
    }

    public void setImageFromZImageData(ZImageData imageData) {
        // Image visibility is left to ViewUtils2. Only the icon font is hidden here.
        ViewUtils2.setImageData(imageView, imageData);

        iconFontView.setVisibility(GONE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);
    }

    public void setMessageColor(int colorID){
        // The argument is resolved through ThemeColors against this context. setMessageTextColor,
        // by contrast, uses its argument directly as a color value.
        messageView.setTextColor(ThemeColors.resolveColor(getContext(), colorID));
    }

    public void setMessageTextColor(int colorRes) {
        messageView.setTextColor(colorRes);
    }

    public void setMessageTextType(int type) {
        messageView.setTextViewType(type);
    }

    public void setNoContentViewType(int type) {
        // The new type takes effect at once, because the whole preset is re-rendered.
        data.setPosition(type);
        updateView();
    }

    public void setOnRefreshClickListener(final ClickListener listener) {
        // A null listener leaves any existing click listener in place. Taps within 1000 ms of a
        // handled click are ignored.
        if (listener != null) {
            refreshButton.setOnClickListener(
                    new DebounceClickListener(1000L) {
                        @Override
                        public void onDebouncedClick(View v) {
                            if (listener != null) {
                                listener.onClick(v);
                            }
                        }
                    }
            );
        }
    }

    public void setOnRefreshListener(OnClickListener onClickListener) {
        // Replaces the click listener directly, with no debounce.
        refreshButton.setOnClickListener(onClickListener);
    }

    public void setRefreshButtonMessageText(String messageText) {
        // This only stores the label. The button shows it after the next updateView, through
        // setNoContentViewType or setItem, and only for types that read the stored text.
        data.setButtonText(messageText);
    }

    public void setRefreshButtonSize(int size) {
        refreshButton.setButtonDimension(size);
    }

    public void setRefreshButtonTextColor(int Color) {
        refreshButton.setTextColor(Color);
    }

    public void setRefreshButtonType(int buttonType) {
        refreshButton.setButtonType(buttonType);
    }

    public void setRefreshButtonVisibility(boolean visibility) {
        // This lasts only until the next updateView, which recomputes visibility from the type.
        if (visibility) {
            refreshButton.setVisibility(VISIBLE);
        } else {
            refreshButton.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }

    public void setTitleColor(int textColorRes) {
        titleView.setTextColor(ThemeColors.resolveColor(getContext(), textColorRes));
    }

    public void setTitleFromTextData(TextData2 titleTextData) {
        ViewUtils2.setTextData(titleView, titleTextData);
        titleView.setVisibility(VISIBLE);
    }

    public void setTitleTextType(int type) {
        titleView.setTextViewType(type);
    }

    public void setTrackingErrorMessage(String description) {
        // Stored for the type 1 error tracking that runs on the next render.
        data.setDescription(description);
    }

    @Override
    public void setItem(NoContentViewData item) {
        // A null item is ignored and the current data is kept. A non-null item is kept by
        // reference and rendered at once.
        if (item == null) {
            return;
        }
        this.data = item;
        updateView();
    }

    public void setMessage(SpannableStringBuilder title) {
        messageView.setText(title);
        // LinkMovementMethod makes clickable spans in the message respond to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setVisibility(VISIBLE);
    }

    public void setMessage(SpannableString title) {
        messageView.setText(title, TextView.BufferType.SPANNABLE);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setVisibility(VISIBLE);
    }

    /**
     * Lets the view take only the height of its content, as the overlay's wrap-content size type
     * asks.
     */
    public void applyWrapContentLayout() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }
        // The inner background container must wrap too, so the inner content does not keep the
        // view taller than its content.
        View container = findViewById(CoreIds.backgroundContainer);
        ViewGroup.LayoutParams containerParams = container.getLayoutParams();
        containerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        container.setLayoutParams(containerParams);
    }
}
