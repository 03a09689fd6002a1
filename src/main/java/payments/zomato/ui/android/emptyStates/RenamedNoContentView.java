/*
 * Shows an empty-state panel made of an image or icon-font glyph, a title, a message and a refresh
 * button, all chosen by an integer type. The constructor reads the type and the optional image,
 * icon-font, title and message attributes into an ItemLayout. It then inflates the layout, caches
 * the child views and calls updateView, which applies either the custom content (type -1) or one
 * of the presets 0 to 8. setNoContentViewType and setItem change the stored ItemLayout and rerun
 * updateView, so that object is the shared state the display is rebuilt from. Direct setters such
 * as setMessage or setIconFont change the child views and may be overwritten by the next
 * updateView.
 */
package payments.zomato.ui.android.emptyStates;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import resources.DimenResources;
import resources.DrawableResources;
import resources.IdResources;
import resources.LayoutResources;
import resources.StringResources;
import resources.StyleableAttributes;

import app.listener.ClickListener;
import uikit.EmptyStateDrawables;
import app.ui.style.ItemLayout;

import payments.zomato.baseui.atoms.buttons.PaymentsButton;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.ui.android.iconFonts.IconFontTextView;

public class RenamedNoContentView extends LinearLayout {
    private IconFontTextView iconFontView;
    private AppCompatImageView imageView;
    /**
     * Holds the type in its position, plus the button label, title and subtitle. By the reads
     * below, it also holds the image drawable id in its width slot and the icon-font string id in
     * its height slot.
     */
    private ItemLayout item;
    private PaymentsTextView messageView;
    private PaymentsButton refreshButton;
    private PaymentsButton secondaryButton;
    private PaymentsTextView titleView;

    /**
     * Picks the button text by type: -1, 4, 5 and 8 use the stored label, 0 and 1 use the shared
     * refresh string, and every other type gets an empty string. For types 4 and 5, updateView
     * stores the preset button string as the label before this runs.
     */
    private String getRefreshButtonText() {
        switch (this.item.getPosition()) {
            case -1:
            case 4:
            case 5:
            case 8:
                return this.item.getLabel();
            case 0:
            case 1:
                return getResources().getString(StringResources.no_content_refresh);
            default:
                return "";
        }
    }

    /**
     * Returns View.VISIBLE or View.GONE. For -1 and 8 the button shows only when a label
     * is set.
     */
    private int getRefreshRefreshButtonVisibility() {
        // Types 2, 3, 6, 7 and any type outside -1 to 8 hide the button.
        switch (this.item.getPosition()) {
            case -1:
            case 8:
                return !TextUtils.isEmpty(this.item.getLabel()) ? View.VISIBLE : View.GONE;
            case 0:
            case 1:
            case 4:
            case 5:
                return View.VISIBLE;
            default:
                return View.GONE;
        }
    }

    /**
     * The order matters: item must exist before readAttributes fills it, and it must be filled
     * before initViews, because initViews ends in updateView, which renders from item.
     */
    public RenamedNoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.item = new ItemLayout();
        readAttributes(attrs, context);
        initViews(context);
    }

    private void readAttributes(AttributeSet attrs, Context context) {
        // The TypedArray must be recycled once read, which happens at the end of this method.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.RenamedNoContentView);
        // A missing type attribute yields -1, the custom mode that renders only what the other
        // attributes supply.
        this.item.setPosition(a.getInt(StyleableAttributes.RenamedNoContentView_type, -1));
        // The image id is stored in the width slot and the icon-font string id in the height slot;
        // updateView reads them back from there.
        this.item.setWidth(a.getResourceId(StyleableAttributes.RenamedNoContentView_image, -2147483647));
        this.item.setHeight(a.getResourceId(StyleableAttributes.RenamedNoContentView_iconFont, -2147483647));
        this.item.setSubtitle(a.getResourceId(StyleableAttributes.RenamedNoContentView_message, -2147483647), context.getApplicationContext().getResources());
        this.item.setTitle(a.getResourceId(StyleableAttributes.RenamedNoContentView_title, -2147483647), context.getApplicationContext().getResources());
        a.recycle();
    }

    private void initViews(Context context) {
        // Passing attachToRoot as true adds the layout's children to this LinearLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(LayoutResources.no_content_view, this, true);
        this.imageView = (AppCompatImageView) findViewById(IdResources.no_content_image);
        this.messageView = (PaymentsTextView) findViewById(IdResources.no_content_message);
        this.titleView = (PaymentsTextView) findViewById(IdResources.no_content_title);
        this.iconFontView = (IconFontTextView) findViewById(IdResources.no_content_icon_font);
        this.refreshButton = (PaymentsButton) findViewById(IdResources.no_content_refresh_button);
        // Renders with the type read from the attributes, so the view is filled before it is first
        // shown.
        updateView();
    }

    /**
     * Renders the current item. Each preset hides the title, sets a fixed drawable and message,
     * and refreshes the button; types 4 to 7 first set the label so that the button text follows
     * from it. A type outside -1 to 8 matches no case and leaves the views unchanged apart from
     * the top padding.
     */
    private void updateView() {
        // This is read on every call and applied after the switch as the image's top padding,
        // whatever the type.
        int defaultImageTopPadding = getContext().getResources().getDimensionPixelOffset(DimenResources.no_content_image_offset);
        switch (this.item.getPosition()) {
            case -1:
                updateRefreshButton();
                // -2147483647 marks an attribute that was not set
                if (this.item.getHeight() != -2147483647) {
                    // Both may be set; setImageDrawable runs second and hides the icon-font view,
                    // so in that case the image is what shows.
                    setIconFont(getContext().getResources().getString(this.item.getHeight()));
                }
                if (this.item.getWidth() != -2147483647) {
                    setImageDrawable(this.item.getWidth());
                }
                // Title and message are touched only when they are non-empty, so an unset
                // attribute keeps the inflated default text and visibility.
                if (!TextUtils.isEmpty(this.item.getTitle())) {
                    setTitle(this.item.getTitle());
                }
                if (!TextUtils.isEmpty(this.item.getSubtitle())) {
                    setMessage(this.item.getSubtitle());
                }
                break;
            case 0:
                // The presets hide the title.
                this.titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateDrawables.empty_state_type_0);
                setMessage(getContext().getResources().getString(StringResources.no_content_message_type_0));
                updateRefreshButton();
                hideSecondaryButton();
                break;
            case 1:
                updateRefreshButton();
                this.titleView.setVisibility(View.GONE);
                setImageDrawable(DrawableResources.no_content_type_1);
                setMessage(getContext().getResources().getString(StringResources.no_content_message_type_1));
                break;
            case 2:
                updateRefreshButton();
                this.titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateDrawables.empty_state_type_2);
                setMessage(getContext().getResources().getString(StringResources.no_content_message_type_2));
                break;
            case 3:
                updateRefreshButton();
                this.titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateDrawables.empty_state_type_3);
                setMessage(getContext().getResources().getString(StringResources.no_content_message_type_3));
                break;
            case 4:
                // The label is set before updateRefreshButton reads it, so the type-4 button is
                // visible with this text.
                this.item.setLabel(getContext().getResources().getString(StringResources.no_content_button_type_4));
                updateRefreshButton();
                this.titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateDrawables.empty_state_types_4_6);
                setMessage(getContext().getResources().getString(StringResources.no_content_message_type_4));
                break;
            case 5:
                this.item.setLabel(getContext().getResources().getString(StringResources.no_content_button_type_5));
                updateRefreshButton();
                this.titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateDrawables.empty_state_types_5_7);
                setMessage(getContext().getResources().getString(StringResources.no_content_message_type_5));
                break;
            case 6:
                // Types 6 and 7 clear the label; their button is hidden anyway, because the
                // visibility switch returns GONE for them.
                this.item.setLabel("");
                updateRefreshButton();
                this.titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateDrawables.empty_state_types_4_6);
                // A stored subtitle overrides the preset message; an empty one falls back to the
                // type-6 string. Type 8 below works the same way.
                setMessage(TextUtils.isEmpty(this.item.getSubtitle()) ? getContext().getResources().getString(StringResources.no_content_message_type_6) : this.item.getSubtitle());
                break;
            case 7:
                this.item.setLabel("");
                updateRefreshButton();
                this.titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateDrawables.empty_state_types_5_7);
                setMessage(getContext().getResources().getString(StringResources.no_content_message_type_7));
                break;
            case 8:
                updateRefreshButton();
                this.titleView.setVisibility(View.GONE);
                setImageDrawable(EmptyStateDrawables.empty_state_type_8);
                setMessage(TextUtils.isEmpty(this.item.getSubtitle()) ? getContext().getResources().getString(StringResources.no_content_message_type_8) : this.item.getSubtitle());
                break;
        }
        // Only the top padding is replaced; left, right and bottom keep their current values.
        this.imageView.setPadding(this.imageView.getPaddingLeft(), defaultImageTopPadding,
                this.imageView.getPaddingRight(), this.imageView.getPaddingBottom());
    }

    /**
     * Text and visibility are both recomputed from item, so an earlier setRefreshButtonVisibility
     * call is undone here.
     */
    private void updateRefreshButton() {
        this.refreshButton.setText(getRefreshButtonText());
        this.refreshButton.setVisibility(getRefreshRefreshButtonVisibility());
    }

    public void setMessageColor(int color) {
    }

    public void setOnRefreshListener(View.OnClickListener listener) {
        this.refreshButton.setOnClickListener(listener);
    }

    /**
     * Wraps the listener in a View.OnClickListener that forwards the clicked view. A null listener
     * leaves any earlier click listener in place.
     */
    public void setOnRefreshClickListener(final ClickListener listener) {
        if (listener != null) {
            this.refreshButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Hides the image so that only the glyph shows.
     */
    public void setIconFont(String fontText) {
        this.imageView.setVisibility(View.GONE);
        this.iconFontView.setVisibility(View.VISIBLE);
        this.iconFontView.setText(fontText);
    }

    /**
     * An OutOfMemoryError while loading the drawable is caught, and the image view is still made
     * visible with whatever it held before.
     */
    public void setImageDrawable(int drawableResourceId) {
        try {
            this.imageView.setImageResource(drawableResourceId);
        } catch (OutOfMemoryError e) {
        }
        this.imageView.setVisibility(View.VISIBLE);
        this.iconFontView.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
        this.titleView.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        this.messageView.setText(message);
        this.messageView.setVisibility(View.VISIBLE);
    }

    public void setMessage(SpannableStringBuilder message) {
        this.messageView.setText(message);
        // LinkMovementMethod lets clickable spans in the message respond to taps; the String
        // overload does not set it.
        this.messageView.setMovementMethod(LinkMovementMethod.getInstance());
        this.messageView.setVisibility(View.VISIBLE);
    }

    public void setMessage(SpannableString message) {
        // BufferType.SPANNABLE keeps the text as a Spannable, so its spans stay intact.
        this.messageView.setText(message, TextView.BufferType.SPANNABLE);
        this.messageView.setMovementMethod(LinkMovementMethod.getInstance());
        this.messageView.setVisibility(View.VISIBLE);
    }

    public void setRefreshButtonMessageText(String message) {
        // Only stores the label. The button text changes on the next updateView, and types 4 to 7
        // overwrite the label there.
        this.item.setLabel(message);
    }

    /**
     * For example, setNoContentViewType(6) hides the title and the button and shows the type-6
     * message, unless a subtitle is stored.
     */
    public void setNoContentViewType(int type) {
        this.item.setPosition(type);
        updateView();
    }

    /**
     * This overrides the type-based visibility only until the next updateView.
     */
    public void setRefreshButtonVisibility(boolean visible) {
        if (visible) {
            this.refreshButton.setVisibility(View.VISIBLE);
        } else {
            this.refreshButton.setVisibility(View.GONE);
        }
    }

    /**
     * A null item is ignored and the current one is kept; otherwise this exact object is adopted
     * and the view is rerendered from its position.
     */
    public void setItem(ItemLayout item) {
        if (item != null) {
            this.item = item;
            updateView();
        }
    }

    /**
     * The cast is unchecked, so an argument that is not an ItemLayout throws ClassCastException;
     * null passes the cast and is then ignored.
     */
    public void setItem(Object item) {
        setItem((ItemLayout) item);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // Also colors the inflated child with the no_content_root id, so both layers get the same
        // color.
        findViewById(IdResources.no_content_root).setBackgroundColor(color);
    }

    /**
     * Hides the secondary button and drops the reference to it. If the reference is null or the
     * button is already GONE (8), nothing changes.
     */
    public void hideSecondaryButton() {
        if (this.secondaryButton != null && this.secondaryButton.getVisibility() != 8) {
            this.secondaryButton.setVisibility(View.GONE);
            this.secondaryButton = null;
        }
    }
}
