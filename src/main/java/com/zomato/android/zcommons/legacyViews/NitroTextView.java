/*
 * A legacy text view that maps integer type codes to a ZTextView text type and color, or to a text
 * appearance and typeface, and records the last color it was given so it can apply it again. The
 * XML constructors read a type, a color code and a touch-feedback flag, then apply the type and
 * the recorded color; in edit mode all of this is skipped. resolveColor turns color codes into
 * colors and returns the unset sentinel for unknown codes, and callers check for that sentinel
 * before coloring. Other helpers mark case-insensitive clickable or highlighted ranges by
 * rebuilding the text as a SpannableString, and switch typefaces.
 */
package com.zomato.android.zcommons.legacyViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.android.zcommons.ColorRes;
import com.zomato.android.zcommons.DimenRes;
import com.zomato.android.zcommons.StyleRes;
import com.zomato.android.zcommons.StyleableRes;
import com.zomato.android.zcommons.ThemeColorRes;
import com.zomato.android.zcommons.utils.BaseCommonLib;
import com.zomato.android.zcommons.utils.TextViewUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.FontWrapper;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

import java.util.HashMap;

@Deprecated
public class NitroTextView extends ZTextView {
	/**
	 * Static, so every NitroTextView shares one value, starting at 4. The last type stored by any
	 * view's constructor or setNitroTextViewType is what a view built without a type applies in
	 * initTextView, and what setText switches on.
	 */
	private static int textViewType = 4;

	// -2147483647 (Integer.MIN_VALUE + 1) marks an unset color
	private int textColor = -2147483647;
	/**
	 * Mirrors the touch_feedback attribute or the last setFeedback argument.
	 */
	private boolean feedbackEnabled = false;
	private Context appContext;
	private boolean initialized;

	/**
	 * Writes the shared type before initTextView so that this type is the one applied; no
	 * attributes are read, so textColor holds only what the type sets.
	 */
	public NitroTextView(Context context, int type) {
		super(context);
		appContext = context;
		textViewType = type;
		// isInEditMode is true in the layout editor preview, where the theme and resource lookups
		// in initTextView are skipped.
		if (!isInEditMode())
			initTextView();
	}

	// No span click listener is kept, so this always yields null.
	static ClickableSpanListener getSpanClickListener(NitroTextView view) {
		return null;
	}

	/**
	 * The color attribute holds a color code, not a color, and resolveColor maps it. When absent,
	 * the sentinel default falls to resolveColor's default branch and comes back unchanged, so
	 * applyTextColor later skips it. Example: ztv_textColor 3 resolves to the red_ff5a5f color.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.NitroTextView);
		textViewType = typedArray.getInt(StyleableRes.NitroTextView_nitroTextViewType, 4);
		textColor = resolveColor(typedArray.getInt(StyleableRes.NitroTextView_ztv_textColor, -2147483647));
		feedbackEnabled = typedArray.getBoolean(StyleableRes.NitroTextView_touch_feedback, false);
		if (feedbackEnabled) {
			// Feedback is attached only when the attribute is true; nothing is detached otherwise.
			TextViewUtils.TouchFeedback.attachTouchFeedback(this);
		}
		// Recycled only after every value has been read; the TypedArray must not be used
		// afterwards.
		typedArray.recycle();
	}

	/**
	 * In the XML constructors this runs after readAttributes, so the type and color read there are
	 * the ones applied.
	 */
	private void initTextView() {
		initialized = false;
		// Most types call the overridden setTextColor, which overwrites textColor with the type's
		// color. An XML color therefore survives only for types that set no color (19, 34, 36, 42,
		// 43, 46) or for codes with no case.
		setNitroTextViewType(textViewType);
		applyTextColor();
	}

	public interface ClickableSpanListener {
	}

	/**
	 * Applies whatever type is in the shared static field (4 unless some view changed it), with no
	 * XML attributes.
	 */
	public NitroTextView(Context context) {
		super(context);
		appContext = context;
		if (!isInEditMode())
			initTextView();
	}

	public NitroTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		appContext = context;
		if (!isInEditMode()) {
			readAttributes(context, attrs);
			initTextView();
		}
	}

	public NitroTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		appContext = context;
		if (!isInEditMode()) {
			readAttributes(context, attrs);
			initTextView();
		}
	}

	public NitroTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		appContext = context;
		if (!isInEditMode()) {
			readAttributes(context, attrs);
			initTextView();
		}
	}

	/**
	 * Maps color codes 0 to 12 to theme or resource colors; codes 1, 11 and 12 all give
	 * secondary_text. Any other code, the sentinel included, returns the sentinel so callers can
	 * tell no color matched.
	 */
	public static int resolveColor(int colorType) {
		int tempColor = -2147483647;
		switch (colorType) {
			case 0:
				tempColor = ResourceUtils.getThemeColor(ThemeColorRes.text_primary);
				break;
			case 1:
				tempColor = ResourceUtils.getColor(ColorRes.secondary_text);
				break;
			case 2:
				tempColor = ResourceUtils.getColor(ColorRes.indication_orange_highlight);
				break;
			case 3:
				tempColor = ResourceUtils.getColor(ColorRes.red_ff5a5f);
				break;
			case 4:
				tempColor = ResourceUtils.getThemeColor(ThemeColorRes.button_title_white);
				break;
			case 5:
				tempColor = ResourceUtils.getThemeColor(ThemeColorRes.button_primary_text);
				break;
			case 6:
				tempColor = ResourceUtils.getThemeColor(ThemeColorRes.indication_orange);
				break;
			case 7:
				tempColor = ResourceUtils.getColor(ColorRes.sushi_text_secondary_light);
				break;
			case 8:
				tempColor = ResourceUtils.getColor(ColorRes.hl_tag_orange);
				break;
			case 9:
				tempColor = ResourceUtils.getColor(ColorRes.hl_tag_blue);
				break;
			case 10:
				tempColor = ResourceUtils.getColor(ColorRes.sushi_disabled_text);
				break;
			case 11:
				tempColor = ResourceUtils.getColor(ColorRes.secondary_text);
				break;
			case 12:
				tempColor = ResourceUtils.getColor(ColorRes.secondary_text);
				break;
			default:
				tempColor = -2147483647;
				break;
		}

		return tempColor;
	}

	/**
	 * Each non-empty key marks only its first case-insensitive match in the current text, and each
	 * match rebuilds the text through setClickableSpan. Example: text "Terms and Privacy" with key
	 * "privacy" finds index 10 and spans 10 to 17. A null or empty map returns before the movement
	 * method is set.
	 */
	public void setClickableSpans(HashMap<String, String> spansMap) {
		if (spansMap == null || spansMap.isEmpty()) {
			return;
		}
		// LinkMovementMethod makes ClickableSpans in the text respond to taps; it is set once
		// before any spans are added.
		setMovementMethod(LinkMovementMethod.getInstance());
		for (String key : spansMap.keySet()) {
			String value = spansMap.get(key);
			if (!TextUtils.isEmpty(key)) {
				int nBulletStartIndex = getText().toString().toLowerCase().indexOf(key.toLowerCase());
				if (nBulletStartIndex != -1) {
					setClickableSpan(nBulletStartIndex, nBulletStartIndex + key.length(), value);
				}
			}
		}
	}

	public void setClickableSpanClickListener(ClickableSpanListener listener) {
	}

	/**
	 * Copies the current text into a SpannableString, adds a clickable span in the accent color
	 * over startIndex to endIndex, and sets it back as the text. Empty text returns early, since
	 * there is no range to mark.
	 */
	private void setClickableSpan(int startIndex, int endIndex, String clickableString) {
		if (TextUtils.isEmpty(getText())) {
			return;
		}
		CharSequence sp = getText();
		Spannable spanText = new SpannableString(sp);
		spanText.setSpan(BaseCommonLib.getClickableSpan(ViewUtils2.getAccentColor(getContext()), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(getSpanClickListener(NitroTextView.this) == null){
					return;
				}
			}
		}), startIndex, endIndex, 0);
		setText(spanText);
	}

	/**
	 * The sentinel means no color has been recorded, so the view's current color is left alone.
	 */
	private void applyTextColor() {
		if (textColor != -2147483647) {
			setTextColor(textColor);
		}
	}


	/**
	 * Rebuilds the text from its plain string, so spans already on the text are not carried over.
	 * With shouldCapitalize the whole text is upper-cased before the highlight color covers start
	 * to end; the indices come from the text before upper-casing.
	 */
	private void highlightRange(int start, int end, boolean shouldCapitalize) {
		if (TextUtils.isEmpty(getText().toString())) {
			return;
		}

		String highlightedText = shouldCapitalize ? getText().toString().toUpperCase() : getText().toString();
		Spannable textAsSpan = new SpannableString(highlightedText);
		textAsSpan.setSpan(new ForegroundColorSpan(getResources().getColor(ColorRes.nitro_highlight_text)), start, end,
				0);
		setText(textAsSpan);
	}

	/**
	 * API 23 and newer use the one-argument setTextAppearance; older versions need the Context
	 * overload.
	 */
	private void setZTextAppearance(int textAppearanceResId) {
		if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M){
			setTextAppearance(textAppearanceResId);
		} else {
			setTextAppearance(getContext(), textAppearanceResId);
		}
	}

	public void setBoldTypeface() {
		setTypeface(FontWrapper.getTypefaceLegacy(getContext(), FontWrapper.FontStyle.Bold));
	}

	public void setSemiboldTypeface() {
		setTypeface(FontWrapper.getTypefaceLegacy(getContext(), FontWrapper.FontStyle.Semibold));
	}

	protected void setRegularTypeface() {
		setTypeface(FontWrapper.getTypefaceLegacy(getContext(), FontWrapper.FontStyle.Regular));
	}

	/**
	 * Highlights only the first case-insensitive match. Example: text "Open now" with "NOW" gives
	 * start 5 and range 5 to 8; an empty argument or no match leaves the text as it is.
	 */
	public void highlightText(String highlightText, boolean setCaps) {
		if (!TextUtils.isEmpty(highlightText)) {
			int start = getText().toString().toLowerCase().indexOf(highlightText.toLowerCase());
			if (start != -1) {
				highlightRange(start, start + highlightText.length(), setCaps);
			}
		}
	}

	public void setSpan(String highlightText) {
		highlightText(highlightText, false);
	}

	/**
	 * ORs the flags into the current paint flags, so flags already set stay set.
	 */
	public void setAdditionalPaintFlags(int flags) {
		setPaintFlags(getPaintFlags() | flags);
	}

	/**
	 * Only true attaches touch feedback; false just stores the flag.
	 */
	public void setFeedback(boolean enableFeedback) {
		feedbackEnabled = enableFeedback;
		if (feedbackEnabled) {
			TextViewUtils.TouchFeedback.attachTouchFeedback(this);
		}
	}

	/**
	 * Each listed code stores itself in the shared type (35 stores 3) and sets a ZTextView text
	 * type with a text color, or, for 19, 34, 36, 42, 43 and 46, a text appearance with a
	 * typeface. Codes with no case, such as 15 or 25, leave the type and color alone but still
	 * reach applyTextColor.
	 */
	public void setNitroTextViewType(int type) {
		switch (type) {
			case 0:
				textViewType = 0;
				setTextViewType(28);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 1:
				textViewType = 1;
				setTextViewType(14);
				setTextColor(ViewUtils2.getHighlightTextColor(getContext()));
				break;
			case 2:
				textViewType = 2;
				setTextViewType(26);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 3:
				textViewType = 3;
				setTextViewType(22);
				setTextColor(ViewUtils2.getHighlightTextColor(getContext()));
				break;
			case 4:
				textViewType = 4;
				setTextViewType(23);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 5:
				textViewType = 5;
				setTextViewType(24);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 6:
				textViewType = 6;
				setTextViewType(23);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 7:
				textViewType = 7;
				setTextViewType(14);
				setTextColor(ViewUtils2.getAccentColor(getContext()));
				break;
			case 8:
				textViewType = 8;
				setTextViewType(24);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 9:
				textViewType = 9;
				setTextViewType(21);
				setTextColor(ViewUtils2.getHighlightTextColor(getContext()));
				break;
			case 10:
				textViewType = 10;
				setTextViewType(21);
				setTextColor(ViewUtils2.getAccentColor(getContext()));
				break;
			case 11:
				textViewType = 11;
				setTextViewType(26);
				setTextColor(ViewUtils2.getAccentColor(getContext()));
				break;
			case 12:
				textViewType = 12;
				setTextViewType(26);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 13:
				textViewType = 13;
				setTextViewType(13);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 14:
				textViewType = type;
				setTextViewType(24);
				setTextColor(ViewUtils2.getAccentColor(getContext()));
				break;
			case 16:
				textViewType = type;
				setTextViewType(26);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 17:
				textViewType = type;
				setTextViewType(12);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 18:
				textViewType = 18;
				setTextViewType(12);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 19:
				textViewType = 19;
				setZTextAppearance(StyleRes.NitroText_Bold_Small);
				setBoldTypeface();
				break;
			case 20:
				textViewType = 20;
				setTextViewType(12);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 21:
				textViewType = 21;
				setTextViewType(21);
				setTextColor(ResourceUtils.getThemeColor(ThemeColorRes.subheading_secondary_text));
				break;
			case 22:
				textViewType = 22;
				setTextViewType(22);
				setTextColor(ResourceUtils.getColor(getContext(), ColorRes.red_ff5a5f));
				break;
			case 23:
				textViewType = 23;
				setTextViewType(13);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				// Adds the charcoal_spacing_xxmini dimension as extra line spacing with multiplier
				// 1; no other case sets line spacing, so it stays if the type is later changed.
				setLineSpacing(ResourceUtils.getDimension(DimenRes.charcoal_spacing_xxmini), 1f);
				break;
			case 24:
				textViewType = 24;
				setTextViewType(11);
				setTextColor(ViewUtils2.getHighlightTextColor(getContext()));
				break;
			case 30:
				textViewType = 30;
				setTextViewType(22);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 31:
				textViewType = type;
				setTextViewType(13);
				setTextColor(ViewUtils2.getHighlightTextColor(getContext()));
				break;
			case 32:
				textViewType = type;
				setTextViewType(24);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 33:
				textViewType = type;
				setTextViewType(24);
				setTextColor(ViewUtils2.getAccentColor(getContext()));
				break;
			case 34:
				textViewType = type;
				setRegularTypeface();
				setZTextAppearance(StyleRes.NitroText_Regular_TweenTitle_Click);
				break;
			case 35:
				textViewType = 3;
				setTextViewType(22);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 36:
				textViewType = type;
				setBoldTypeface();
				setZTextAppearance(StyleRes.NitroText_Bold_TweenTitle);
				break;
			case 37:
				textViewType = 37;
				setTextViewType(27);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 38:
				textViewType = 38;
				setTextViewType(12);
				setTextColor(ResourceUtils.getColor(getContext(), ColorRes.red_ff5a5f));
				break;
			case 39:
				textViewType = 39;
				setTextViewType(15);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 40:
				textViewType = type;
				setTextViewType(25);
				setTextColor(ViewUtils2.getHighlightTextColor(getContext()));
				break;
			case 41:
				textViewType = 41;
				setTextViewType(28);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 42:
				textViewType = 42;
				setZTextAppearance(StyleRes.NitroText_Bold_Medium);
				setBoldTypeface();
				break;
			case 43:
				textViewType = type;
				setSemiboldTypeface();
				setZTextAppearance(StyleRes.NitroText_Semibold_Medium_HL);
				break;
			case 44:
				textViewType = type;
				setTextViewType(16);
				setTextColor(ViewUtils2.getPrimaryTextColor(getContext()));
				break;
			case 45:
				textViewType = 45;
				setTextViewType(15);
				setTextColor(ViewUtils2.getHighlightTextColor(getContext()));
				break;
			case 46:
				textViewType = type;
				setRegularTypeface();
				setZTextAppearance(StyleRes.NitroText_Regular_Body_Small);
				break;
			default:
				break;
		}
		// Runs after every branch, so the recorded color is applied last, whether the type just
		// set it or it was set earlier; types that only set an appearance end with the earlier
		// recorded color, if there is one.
		applyTextColor();
	}

	/**
	 * Unknown codes are ignored and the current color is kept. Example: code 2 applies
	 * indication_orange_highlight, while code 13 does nothing. A matched color is also recorded
	 * through the overridden setTextColor.
	 */
	public void setTextColorType(int colorType) {
		int color = resolveColor(colorType);
		if (color == -2147483647) {
			return;
		}
		setTextColor(color);
	}

	/**
	 * Null or empty text hides the view with GONE and keeps the old text; any other text makes the
	 * view visible and sets it.
	 */
	public void setTextOrHide(String text) {
		if (TextUtils.isEmpty(text)) {
			setVisibility(GONE);
		} else {
			setVisibility(VISIBLE);
			setText(text);
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Every code, listed or not, reaches the same super call, so the text is set unchanged.
		switch (textViewType) {
			case 11:
			case 12:
			case 20:
			default: {
				super.setText(text, type);
			}
		}
	}

	@Override
	public void setTextColor(int color) {
		// Recording every color here lets applyTextColor apply it again, and it is also why a
		// type's color replaces an XML color.
		this.textColor = color;
		super.setTextColor(color);
	}
}
