/*
 * Hands out HeartBeatStorage for a stored Context; get keeps no copy and asks
 * HeartBeatStorage.getInstance on every call.
 */
package app.heartbeat;

import android.content.Context;

import a6.b_2;

final class StorageProvider implements b_2 {

    private final Context context;

    private StorageProvider(Context context) {
        this.context = context;
    }

    public static b_2 create(Context context) {
        return new StorageProvider(context);
    }

    @Override
    public Object get() {
        return HeartBeatStorage.getInstance(context);
    }
}
