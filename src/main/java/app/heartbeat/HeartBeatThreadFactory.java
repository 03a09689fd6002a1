/*
 * Shared factory that gives every heartbeat worker thread the same fixed name; other thread
 * settings are inherited from the thread that calls newThread.
 */
package app.heartbeat;

import java.util.concurrent.ThreadFactory;

final class HeartBeatThreadFactory implements ThreadFactory {

    private static final HeartBeatThreadFactory instance = new HeartBeatThreadFactory();

    private HeartBeatThreadFactory() {
    }

    public static ThreadFactory getInstance() {
        return instance;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "heartbeat-information-executor");
    }
}
