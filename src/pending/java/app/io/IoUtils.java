/*
 * Static wrappers that pass each argument unchanged to a static method of q or p_2 and return its
 * result. They hold no state and check no arguments, so null handling and exceptions come from
 * those methods.
 */
package app.io;

import app.io.b0_2;
import app.io.f_2;
import app.io.g_2;
import app.io.p_2;
import app.io.q;
import app.io.z_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public final class IoUtils {
   public static final f_2 bufferSource(z_2 source) {
      return q.a(source);
   }

   public static final g_2 bufferSink(b0_2 sink) {
      return q.b(sink);
   }

   public static final boolean isAssertionError(AssertionError error) {
      return p_2.b(error);
   }

   /**
    * An IOException from p_2.c propagates to the caller, since nothing here catches it.
    */
   public static final z_2 socketSource(Socket socket) throws IOException {
      return p_2.c(socket);
   }

   public static final b0_2 fileSink(File file) throws FileNotFoundException {
      return p_2.d(file);
   }

   public static final z_2 streamSource(InputStream stream) {
      return p_2.e(stream);
   }

   public static final b0_2 socketSink(Socket socket) throws IOException {
      return p_2.f(socket);
   }
}
