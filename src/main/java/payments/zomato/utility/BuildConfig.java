package payments.zomato.utility;

public final class BuildConfig {
    public static final Integer VERSION_CODE = 322;
}
