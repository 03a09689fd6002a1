/*
 * Gives short names to the styleable arrays and attribute indexes of four custom views:
 * CircularTimerView, MessageInputSnippet, ChatInputSnippet and ImageBubbleProgressBar. Each int[]
 * is the attribute set passed to obtainStyledAttributes, and the int fields after it are indexes
 * into the TypedArray that call returns.
 */
package com.zomato.chatsdk.chatuikit;

/**
 * The chat UI kit's styleable attributes, as R names them.
 */
public final class StyleableAttrs {
    /**
     * An index is valid only against the array of its own view.
     */
    public static final int[] CircularTimerView = R.styleable.CircularTimerView;
    public static final int CircularTimerView_size = R.styleable.CircularTimerView_size;

    public static final int[] MessageInputSnippet = R.styleable.MessageInputSnippet;
    public static final int MessageInputSnippet_leftIconType = R.styleable.MessageInputSnippet_leftIconType;
    public static final int MessageInputSnippet_rightIconEnabled = R.styleable.MessageInputSnippet_rightIconEnabled;
    public static final int MessageInputSnippet_topBarVisible = R.styleable.MessageInputSnippet_topBarVisible;
    public static final int MessageInputSnippet_replyEnabled = R.styleable.MessageInputSnippet_replyEnabled;
    public static final int MessageInputSnippet_backgroundColor = R.styleable.MessageInputSnippet_backgroundColor;
    public static final int MessageInputSnippet_charCountEnabled = R.styleable.MessageInputSnippet_charCountEnabled;
    /**
     * The private constructor keeps the class a holder of static fields only.
     */
    private StyleableAttrs() {
    }
    public static final int[] ChatInputSnippet = R.styleable.ChatInputSnippet;
    /**
     * This is ChatInputSnippet's own index; it cannot be used with the MessageInputSnippet array,
     * even though the attribute has the same name.
     */
    public static final int ChatInputSnippet_leftIconType = R.styleable.ChatInputSnippet_leftIconType;
    public static final int[] ImageBubbleProgressBar = R.styleable.ImageBubbleProgressBar;
    public static final int ImageBubbleProgressBar_icon = R.styleable.ImageBubbleProgressBar_icon;
}
