/*
 * Boolean helpers that combine two or three flags with and, or and not, each returning exactly the
 * expression in its body.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

public class QhLogicUtils {

    /**
     * Both arguments are evaluated before the call, so unlike inline && or || neither side is ever
     * skipped.
     */
    public static boolean logicAnd(boolean a, boolean b) {
        return a && b;
    }

    public static boolean logicOr(boolean a, boolean b) {
        return a || b;
    }

    public static boolean logicPreNot_And(boolean a, boolean b) {
        return !a && b;
    }

    public static boolean logicPreNot_Or(boolean a, boolean b) {
        return !a || b;
    }

    public static boolean logicAnd_NextNot(boolean a, boolean b) {
        return a && !b;
    }

    public static boolean logicOr_NextNot(boolean a, boolean b) {
        return a || !b;
    }

    public static boolean logicNot(boolean a) {
        return !a;
    }

    /**
     * True when a holds and b implies c; for example a=true, b=true, c=false gives true && (false
     * || false) = false.
     */
    public static boolean logicAnd_MidNot_Or(boolean a, boolean b, boolean c) {
        return a && (!b || c);
    }

}
