/*
 * Answers heartbeat queries by asking storage whether there is an SDK heartbeat for the given tag
 * and a global heartbeat at the current time, then folds both answers into one HeartBeatResult.
 * component registers the controller with HeartBeatComponentFactory as its builder. That factory
 * calls the Context constructor, which wraps a StorageProvider for storage access.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import a6.b_2;
import s5.d_2;
import s5.q;
import s5.t;

public class HeartBeatController implements HeartBeatInfo {

    private b_2<HeartBeatStorage> storageProvider;
    private static final ThreadFactory threadFactory = HeartBeatThreadFactory.getInstance();

    public static d_2<HeartBeatInfo> component() {
        return d_2.a(HeartBeatInfo.class)
                .b(q.i(Context.class))
                .b(q.k(HeartBeatDependency.class))
                .f(HeartBeatComponentFactory.getInstance())
                .d();
    }

    HeartBeatController(Context context, Set<HeartBeatDependency> dependencies) {
        // The executor has no core threads and an unbounded queue, so at most one worker runs
        // tasks in submission order, and it ends after 30 idle seconds.
        this(new t(StorageProvider.create(context)),
                dependencies,
                new ThreadPoolExecutor(
                        0,
                        1,
                        30,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(),
                        threadFactory));
    }

    HeartBeatController(b_2<HeartBeatStorage> heartBeatStorage, Set<HeartBeatDependency> dependencies, Executor heartBeatExecutor) {
        this.storageProvider = heartBeatStorage;
    }

    @Override
    public HeartBeatResult getHeartBeatResult(String heartBeatTag) {
        // One timestamp feeds both checks so they judge the same instant. Example: an SDK check of
        // true and a global check of false skip the COMBINED and GLOBAL branches and return SDK.
        long currentTime = System.currentTimeMillis();
        boolean isSdkHeartBeat = storageProvider.get().hasSdkHeartBeat(heartBeatTag, currentTime);
        boolean isGlobalHeartBeat = storageProvider.get().hasGlobalHeartBeat(currentTime);

        if (isSdkHeartBeat && isGlobalHeartBeat) {
            return HeartBeatResult.COMBINED;
        } else if (isGlobalHeartBeat) {
            return HeartBeatResult.GLOBAL;
        } else if (isSdkHeartBeat) {
            return HeartBeatResult.SDK;
        } else {
            return HeartBeatResult.NONE;
        }
    }
}
