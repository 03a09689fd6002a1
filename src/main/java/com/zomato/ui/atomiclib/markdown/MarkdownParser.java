/*
 * Turns tagged text into a SpannableStringBuilder in two passes: applyTags strips tag markers and
 * has the MarkdownProcessor for each closed pair span the enclosed text, then applyRenderers runs
 * bold, italic and strike renderers and, if asked, a WrapRenderer. The public entry points differ
 * in the size given to processors and renderers, whether a Context reaches the renderers, and
 * whether the shared underline processor in the static map is colored first; the colored ones put
 * a fresh underline processor in the map once parsing ends.
 */
package com.zomato.ui.atomiclib.markdown;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.core.util.Pair;

import com.zomato.ui.atomiclib.utils.TextColorConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;

public class MarkdownParser {
    /**
     * Shared by every size-1 parse, keyed by start tag. applyUnderlineColor configures the
     * underline processor held in this map, not a copy, and each colored parse resets it after.
     */
    private static HashMap<String, MarkdownProcessor> processors = buildProcessorMap(
            new BoldProcessor(1),
            new ItalicProcessor(1),
            new StrikeProcessor(1),
            new DashedUnderLineProcessor());

    private static void applyTags(CharSequence text, Deque<Pair<Integer, String>> calls,
                                  SpannableStringBuilder builder,
                                  HashMap<String, MarkdownProcessor> processors) {
        String string = text.toString();
        // Tags are tried in the map's key order, and the first one starting at i is taken.
        ArrayList<String> tags = new ArrayList<>(processors.keySet());
        int len = text.length();
        int i = 0;

        while (i < len) {
            boolean foundTag = false;
            final int size = tags.size();

            for (int t = 0; t < size; t++) {
                if (string.startsWith(tags.get(t), i)) {
                    i += tags.get(t).length();
                    foundTag = true;
                    Pair<Integer, String> pair = calls.peek();

                    // A tag closes only when it equals the tag on top of the stack; otherwise it
                    // opens. Example with "<u>": "x<u>ab<u>" appends x, pushes start 1, appends
                    // ab, then the second "<u>" spans 1 to 3 of the output "xab". A tag never
                    // closed leaves no span, but its marker is still removed.
                    if (pair != null && pair.second.equals(tags.get(t))) {
                        // Closing tag
                        pair = calls.pop();
                        MarkdownProcessor processor = processors.get(pair.second);
                        builder = processor.applySpan(builder, pair.first, builder.length());
                    } else {
                        // Marking start of a new tag
                        calls.push(new Pair<>(builder.length(), tags.get(t)));
                    }

                    break;
                }
            }

            if (!foundTag) {
                // Every non-tag character is copied once, so recorded starts are offsets into the
                // stripped output.
                builder.append(text.charAt(i));
                i++;
            }
        }
    }

    /**
     * A later processor sharing a start tag replaces the earlier one.
     */
    private static HashMap<String, MarkdownProcessor> buildProcessorMap(MarkdownProcessor... processors) {
        HashMap<String, MarkdownProcessor> map = new HashMap<>();

        for (MarkdownProcessor processor : processors) {
            map.put(processor.getStartTag(), processor);
        }

        return map;
    }

    /**
     * Fresh renderers per call, run in this order: bold, italic, strike.
     */
    private static List<SpanRenderer> createRenderers(int size) {
        List<SpanRenderer> renderers = new ArrayList<>();
        renderers.add(new BoldRenderer(size));
        renderers.add(new ItalicRenderer(size));
        renderers.add(new StrikeRenderer(size));

        return renderers;
    }

    public static CharSequence parse(CharSequence text) {
        return parseInline(text, false);
    }

    /**
     * Empty text returns an empty string before any parsing.
     */
    public static CharSequence parseInline(CharSequence text, boolean wrapPTags) {
        if (text.length() == 0) {
            return "";
        }
        return parseText(text, wrapPTags, null);
    }

    public static CharSequence parseWithContext(CharSequence text, boolean wrapPTags, Context context) {
        if (text.length() == 0) {
            return "";
        }
        return parseText(text, wrapPTags, context);
    }


    public static CharSequence parseStyled(CharSequence text, boolean wrapPTags, Context context, int size) {
        if (text.length() == 0) {
            return "";
        }

        ArrayDeque<Pair<Integer, String>> calls = new ArrayDeque<>();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Size 1 uses the shared map; other sizes build bold, italic and strike processors for
        // that size but reuse the shared underline processor, so a color set on it also applies
        // here.
        if(size == 1) {
            applyTags(text, calls, builder, processors);
        } else {
            HashMap<String, MarkdownProcessor> processorMap = buildProcessorMap(
                    new BoldProcessor(size),
                    new ItalicProcessor(size),
                    new StrikeProcessor(size),
                    processors.get("<u>") != null ? processors.get("<u>") : new DashedUnderLineProcessor());
            applyTags(text, calls, builder, processorMap);
        }
        return applyRenderers(builder, wrapPTags, context, size);
    }

    public static CharSequence parseStyledWithColor(CharSequence text, boolean wrapPTags, Context context, int size,
                                                    TextColorConfig colorConfig) {
        // A null config skips coloring, but the underline entry is still replaced below, and
        // unlike parseWithColor this runs even for empty text.
        if (colorConfig != null) {
            applyUnderlineColor(colorConfig);
        }
        CharSequence parsed = parseStyled(text,wrapPTags,context,size);
        processors.put("<u>", new DashedUnderLineProcessor());
        return parsed;
    }

    public static CharSequence parseWithColor(CharSequence text, boolean wrapPTags, Context context,
                                              TextColorConfig colorConfig) {
        if (text.length() == 0) {
            return "";
        }
        // Reached only for non-empty text, so empty input neither colors nor replaces the shared
        // underline processor.
        applyUnderlineColor(colorConfig);
        CharSequence parsed = parseText(text, wrapPTags, context);
        processors.put("<u>", new DashedUnderLineProcessor());
        return parsed;
    }

    private static SpannableStringBuilder applyRenderers(SpannableStringBuilder builder, boolean wrapPTags,
                                                         Context context, int size){
        for (SpanRenderer renderer : createRenderers(size)) {
            // With a Context, each of the three renderers uses its Context overload; without one,
            // the plain render result replaces builder only when it is a SpannableStringBuilder.
            if (renderer instanceof ItalicRenderer && context != null) {
                builder = ((ItalicRenderer) renderer).render(builder, context);
            } else if (renderer instanceof StrikeRenderer && context != null) {
                builder = ((StrikeRenderer) renderer).render(builder, context);
            } else if (renderer instanceof BoldRenderer && context != null){
                builder = ((BoldRenderer) renderer).render(builder, context);
            } else {
                Object rendered = renderer.render(builder);

                if (rendered instanceof SpannableStringBuilder) {
                    builder = (SpannableStringBuilder) rendered;
                }
            }
        }

        // Wrapping runs last, over the already styled text.
        if (wrapPTags) {
            builder = new WrapRenderer(size).render(builder);
        }
        return builder;
    }

    /**
     * Always size 1 and the shared processor map.
     */
    private static CharSequence parseText(CharSequence text, boolean wrapPTags, Context context) {
        ArrayDeque<Pair<Integer, String>> calls = new ArrayDeque<>();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        applyTags(text, calls, builder, processors);
        return applyRenderers(builder,wrapPTags, context, 1);
    }

    /**
     * Colors the map's own underline processor in place; a missing entry or a null config leaves
     * it as is.
     */
    private static void applyUnderlineColor(TextColorConfig colorConfig) {
        if(processors.get("<u>")!=null) {
            if(colorConfig!=null) {
                ((DashedUnderLineProcessor) processors.get("<u>")).setSpanStyle(colorConfig);
            }
        }
    }
}
