/*
 * Reports whether a package is installed by asking the application context's package manager for
 * its info. Only NameNotFoundException maps to false.
 */
package payments.zomato.utility.network.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {

    public static Boolean isPackageInstalled(String packageName, Context context) {
        try {
            context.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            return Boolean.TRUE;
        } catch (PackageManager.NameNotFoundException e) {
            return Boolean.FALSE;
        }
    }
}
