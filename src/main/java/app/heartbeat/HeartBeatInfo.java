/*
 * Reports, for a tag, which kind of heartbeat applies as one of four results; COMBINED's code 3
 * equals SDK's 1 plus GLOBAL's 2.
 */
package app.heartbeat;

public interface HeartBeatInfo {
    enum HeartBeatResult {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);

        private final int code;

        HeartBeatResult(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    HeartBeatResult getHeartBeatResult(String s);
}
