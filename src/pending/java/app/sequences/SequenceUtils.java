/*
 * Static methods that pass their arguments unchanged to h_2.a or to static methods of j and return
 * the result, adding no logic. Because the class extends j, j's accessible static members can also
 * be reached through it.
 */
package app.sequences;

import ff.l_2;
import app.sequences.d_2;
import app.sequences.h_2;
import app.sequences.j;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class SequenceUtils extends j {
   public static <T> d_2<T> asSequence(Iterator<? extends T> iterator) {
      return h_2.a(iterator);
   }

   public static <T> Iterable<T> asIterable(d_2<? extends T> sequence) {
      return j.c(sequence);
   }

   public static <T> d_2<T> drop(d_2<? extends T> sequence, int count) {
      return j.d(sequence, count);
   }

   /**
    * mask and marker are passed through unchanged, and any IOException from j.g reaches the
    * caller.
    */
   public static String joinToString(
      d_2 sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, l_2 transform, int mask, Object marker
   ) throws IOException {
      return j.g(sequence, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }

   public static <T, R> d_2<R> map(d_2<? extends T> sequence, l_2<? super T, ? extends R> transform) {
      return j.h(sequence, transform);
   }

   public static <T> List<T> toList(d_2<? extends T> sequence) {
      return j.j(sequence);
   }
}
