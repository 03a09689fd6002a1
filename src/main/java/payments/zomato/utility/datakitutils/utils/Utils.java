/*
 * Static helpers for Android callers: pattern checks on email and JSON text, comma-joining of
 * string lists, and launching or resolving ACTION_VIEW intents for a URI. launchViewIntent reads
 * its target from a PackageIntentData, while getHandlingPackageNames asks the package manager
 * which apps could take such an intent.
 */
package payments.zomato.utility.datakitutils.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import payments.zomato.utility.IntentExtras;
import payments.zomato.utility.datakitutils.response.PackageIntentData;
import payments.zomato.utility.helpers.ListUtils;

public class Utils {
    public static boolean isValidEmail(String email) {
        return Pattern.compile("^[a-zA-Z0-9_!#$%&'*+/=?`{|}~^.-]+@[a-zA-Z0-9.-]+$").matcher(email).matches();
    }

    public static boolean isSupported() {
        return true;
    }

    /**
     * Only JsonParseException counts as invalid, and the parsed tree is discarded.
     */
    public static boolean isValidJson(String json) {
        try {
            new JsonParser().parse(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }

    /**
     * Returns false without launching when the data or its URI is missing, or when building or
     * starting the intent throws.
     */
    public static boolean launchViewIntent(Activity activity, PackageIntentData packageIntentData) {
        if (packageIntentData == null) {
            return false;
        }
        if (TextUtils.isEmpty(packageIntentData.getUri())) {
            return false;
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(packageIntentData.getUri()));
            // The package restriction and the "data" payload extra are applied only when a package
            // name is given.
            if (!TextUtils.isEmpty(packageIntentData.packageName())) {
                intent.setPackage(packageIntentData.packageName());
                IntentExtras.putExtra(intent, "data", packageIntentData.getPayload());
            }
            activity.startActivityForResult(intent, packageIntentData.getResultCode());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The separator goes between items only, so ["a","b","c"] gives "a, b, c", and a null or empty
     * list gives "".
     */
    public static String joinWithCommas(List<String> list) {
        if (ListUtils.isNullOrEmpty(list)) {
            return "";
        }
        int size = list.size();
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < size; i++) {
            sb.append(list.get(i));
            if (i != size - 1) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }

    public static List<String> getHandlingPackageNames(String uri, Context context) {
        // The set collapses a package that exposes several matching activities into one entry, so
        // the order of the returned list is not fixed.
        Set hashSet = new HashSet<>();
        if (TextUtils.isEmpty(uri)) {
            return new ArrayList<>(hashSet);
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        for (ResolveInfo resolveInfo : context.getApplicationContext().getPackageManager().queryIntentActivities(intent, 0)) {
            hashSet.add(resolveInfo.activityInfo.applicationInfo.packageName);
        }
        return new ArrayList<>(hashSet);
    }
}
