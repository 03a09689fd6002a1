/*
 * A serializable holder for one key string, read through getKey. It has no constructor or setter,
 * so the field is filled by deserialization.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ApiKeyHolder implements Serializable {
    @Expose
    @SerializedName("V_K001")
    private String key;
    private static int[] db = new int[]{435898718, -947837992, -1682170550, -1173610090, 862460430, -658575980,
        1420388302, 1367178126, 961946796, -941082462, -1075143057, 1496085078, 1801209434, -319243499, 557339280,
        1594816724, -911232093, 476479234};
    private static int branchSeed = 1;
    public final String getKey() {
        return this.key;
    }
}
