/*
 * Null-tolerant emptiness check in which a null list counts as empty.
 */
package payments.zomato.utility.helpers;

import java.util.List;

public class ListUtils {
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
