/*
 * Wraps Kotlin's runtime null and equality checks so that callers can reach them under several
 * alternative names. Each method hands straight on to kotlin.jvm.internal.Intrinsics, either
 * directly or through the one canonical method of its group, so every alias in a group behaves
 * exactly like that canonical method. The class keeps no state, and the methods can be called in
 * any order.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null and equality checks under the names the code calls them by (they all hand on to
 * kotlin.jvm.internal.Intrinsics). The other packages' Checks classes extend this one.
 */
public class Checks {
    /**
     * True when both are null or a.equals(b) holds; isEqual gives the same answer.
     */
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static boolean isEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    /**
     * Returns quietly for a non-null value and throws for null; the second form carries the given
     * message.
     */
    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
    public static void checkNotNull(Object value, String message) { Intrinsics.checkNotNull(value, message); }

    /**
     * Throws a NullPointerException naming the expression when value is null; the nine expression
     * aliases below all end up here.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    /**
     * Every alias from here to checkNotNullResult only forwards its two arguments, so a change to
     * the check needs only the canonical method.
     */
    public static void checkExpression(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkExpressionIsNotNull(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkExpressionNotNull(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullExpression(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullValue(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkValue(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkValueNotNull(Object value, String expression) { checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullResult(Object value, String expression) { checkNotNullExpressionValue(value, expression); }

    /**
     * Throws a NullPointerException naming the parameter when value is null; the four aliases
     * below forward to it.
     */
    public static void checkNotNullParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkParam(Object value, String name) { checkNotNullParameter(value, name); }
    public static void checkParameter(Object value, String name) { checkNotNullParameter(value, name); }
    public static void checkParameterIsNotNull(Object value, String name) { checkNotNullParameter(value, name); }
    public static void checkParameterNotNull(Object value, String name) { checkNotNullParameter(value, name); }

    /**
     * Always throws Kotlin's UninitializedPropertyAccessException for the named property, and the
     * three aliases below do the same.
     */
    public static void throwUninitializedPropertyAccessException(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
    public static void throwUninitialized(String name) { throwUninitializedPropertyAccessException(name); }
    public static void throwUninitializedProperty(String name) { throwUninitializedPropertyAccessException(name); }
    public static void throwUninitializedPropertyAccess(String name) { throwUninitializedPropertyAccessException(name); }

    /** Prints an error text to standard output, the way the code logs its "err:" lines. */
    public static void report(Object message) { System.out.println(message); }
}
