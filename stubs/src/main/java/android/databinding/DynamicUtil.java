// Stand-in for the Android data-binding runtime (com.android.databinding:library): DynamicUtil.
package android.databinding;

/** Helpers that generated bindings call from binding expressions. */
public class DynamicUtil {
    /** A null Boolean reads as false. */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    /** A null Integer reads as 0. */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
