/*
 * Draws each Layout passed to warm into a throwaway Picture on one background HandlerThread; warm
 * only queues the layout, and WarmerHandler draws queued layouts in arrival order.
 */
package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.glyphwarmer;

import android.annotation.SuppressLint;
import android.graphics.Picture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;

import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.GlyphWarmer;
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.util.LayoutMeasureUtil;

public class GlyphWarmerImpl implements GlyphWarmer {

    /**
     * Static, so every instance shares one thread; it is created on the first warm call and kept
     * afterwards.
     */
    private static WarmerHandler handler;

    @SuppressLint({ "BadMethodUse-android.os.HandlerThread._Constructor", "BadMethodUse-java.lang.Thread.start" })
    private WarmerHandler obtainHandler() {
        if (handler == null) {
            HandlerThread warmerThread = new HandlerThread("GlyphWarmer");
            warmerThread.start();
            handler = new WarmerHandler(warmerThread.getLooper());
        }
        return handler;
    }

    @Override
    public void warm(Layout layout) {
        Handler handler = obtainHandler();
        // handleMessage does not check the what value 1 and reads only obj.
        handler.sendMessage(handler.obtainMessage(1, layout));
    }


    private static class WarmerHandler extends Handler  {

        private final Picture picture = new Picture();

        WarmerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Layout layout = (Layout) msg.obj;
            try {
                // Records at the widest line by the layout height; any Exception while drawing is
                // caught, so later messages still run.
                layout.draw(picture.beginRecording(LayoutMeasureUtil.measureWidth(layout), LayoutMeasureUtil.measureHeight(layout)));
                picture.endRecording();
            } catch (Exception e) {}
        }
    }

}
