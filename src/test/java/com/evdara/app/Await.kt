package com.evdara.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What [read] gives once the main looper has run far enough (it idles in 10 ms steps, for up to
 * about 16 s): the wait that the screens' tests share, as their answers come from a mock server.
 */
fun <T> await(read: () -> T?): T {
    repeat(800) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        read()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("never came")
}
