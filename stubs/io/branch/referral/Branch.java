/*
 * Stand-in for the Branch deep-link and attribution SDK (io.branch.referral), which the registry
 * does not serve. It has no link server: every session opens as one that no Branch link started,
 * so the app goes on with its plain start. Only the members the app calls are here.
 */
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {

    private static Branch instance;

    private Branch() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static class InitSessionBuilder {
        private BranchReferralInitListener callback;

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            return this;
        }

        /** Opens the session and reports its referring parameters to the callback. */
        public void init() {
            if (callback == null) {
                return;
            }
            JSONObject params = new JSONObject();
            try {
                params.put("+clicked_branch_link", false);
            } catch (JSONException ignored) {
                // put with a non-null key and a boolean value does not throw
            }
            callback.onInitFinished(params, null);
        }
    }
}
