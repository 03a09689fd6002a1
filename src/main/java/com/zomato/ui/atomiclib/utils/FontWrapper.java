/*
 * Maps font styles to font resources and loads each Typeface once, keeping it in a static table
 * that all callers share. getTypeface holds the cache lock for the whole check, load and store, so
 * threads asking for the same style load it at most once. A failed load is logged and returns
 * Typeface.DEFAULT without caching anything, so a later call tries again.
 */
package com.zomato.ui.atomiclib.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.zomato.ui.atomiclib.AtomicLibDrawables;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

import java.util.Hashtable;

public class FontWrapper {

  private static final Hashtable<FontStyle, Typeface> typefaceCache = new Hashtable<>();

  private static int getFontResId(final FontStyle styleName) {
    switch (styleName) {
      case Bold:
        return AtomicLibDrawables.bold;
      case Semibold:
        return AtomicLibDrawables.semibold;
      case IconFont:
        return AtomicLibDrawables.iconFont;
      case WasabiIcon:
        return AtomicLibDrawables.wasabiIcon;
      // Regular and Thin both land here and share the regular font resource.
      default:
        return AtomicLibDrawables.regular;
    }
  }

  /**
   * The context argument is ignored, and loading uses the context held by AtomicLibInit.
   */
  @Deprecated
  public static Typeface getTypefaceLegacy(final Context context, final FontStyle styleName) {
    return getTypeface(styleName);
  }

  public static Typeface getTypeface(final FontStyle styleName) {
    synchronized (typefaceCache) {
      if (!typefaceCache.containsKey(styleName)) {
        try {
          final int resId = getFontResId(styleName);
          // A resource id of -1 returns the default typeface and stores nothing in the cache.
          if (resId == -1) return Typeface.DEFAULT;
          typefaceCache.put(styleName, ResourcesCompat.getFont(AtomicLibInit.Companion.getContext(), resId));
        } catch (final Throwable exception) {
          AtomicLibInit.logException(exception);
          return Typeface.DEFAULT;
        }
      }
      return typefaceCache.get(styleName);
    }
  }

  public enum FontStyle {
    Bold,
    Semibold,
    Regular,
    Thin,
    IconFont,
    WasabiIcon
  }
}
