/*
 * Singleton factory that builds a HeartBeatController from the Context and the HeartBeatDependency
 * set it reads from the container passed to create.
 */
package app.heartbeat;

import android.content.Context;

import s5.h_2;

final class HeartBeatComponentFactory implements h_2 {

    private static final HeartBeatComponentFactory instance = new HeartBeatComponentFactory();

    private HeartBeatComponentFactory() {
    }

    public static h_2 getInstance() {
        return instance;
    }

    @Override
    public Object create(s5.e_2 container) {
        return new HeartBeatController(container.a(Context.class), container.b(HeartBeatDependency.class));
    }
}
