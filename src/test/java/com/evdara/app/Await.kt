package com.evdara.app

import android.os.Looper
import org.junit.Assert.assertTrue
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

/**
 * Runs the main looper until [done] holds, for up to 10 s, and then checks it: the wait of the
 * payment kit's tests, whose answers reach the main thread.
 */
fun awaitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    assertTrue(done())
}

/** Runs the main looper until [condition] holds, for up to about 10 s, without checking it. */
fun idleUntil(condition: () -> Boolean) {
    for (i in 0 until 1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
}
