/*
 * Small static helpers used elsewhere. They look up DOM elements by tag name, wrap or rethrow
 * Kotlin result failures, close a resource without hiding an earlier exception, and throw
 * AssertionError with a formatted message. A and B both pass through the private elements method,
 * which copies the live NodeList into a new ArrayList.
 */
package com.bumptech.glide;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.ResultKt;

/** Shared statics of the app (not Glide): XML element lists and text, result and close helpers. */
public final class c_2 {
    private c_2() {
    }

    /** The elements named tag in the document. */
    public static ArrayList<Element> A(Document document, String tag) {
        return elements(document.getElementsByTagName(tag));
    }

    /** The elements named tag under an element. */
    public static ArrayList<Element> B(Element element, String tag) {
        // Matches descendants at any depth below element, not only its direct children.
        return elements(element.getElementsByTagName(tag));
    }

    /** Kotlin's createFailure: the failed result holding t. */
    public static results.Failure q(Throwable t) {
        return new results.Failure(t);
    }

    /** The element's text. */
    public static String C(Element element) {
        return element.getTextContent();
    }

    /** Rethrows the failure a coroutine result holds. */
    public static void I(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Closes, keeping the first failure as the one thrown. */
    public static void h(Closeable closeable, Throwable cause) {
        // A null resource does nothing, as in try-with-resources.
        if (closeable == null) return;
        // With no earlier failure, an IOException from close is wrapped unchecked so callers need
        // not declare it.
        if (cause == null) {
            try {
                closeable.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            // When a failure is already on its way out, any close failure is attached to it as
            // suppressed, so the original stays the one thrown.
            try {
                closeable.close();
            } catch (Throwable t) {
                cause.addSuppressed(t);
            }
        }
    }

    public static boolean s(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** An internal assertion failed. */
    public static AssertionError t(String format, Object... args) {
        // Always throws. The AssertionError return type only lets a caller write throw t(...).
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    public static void D(boolean condition, String format, Object... args) {
        // The message is formatted only when condition is false.
        if (!condition) t(format, args);
    }

    private static ArrayList<Element> elements(NodeList nodes) {
        ArrayList<Element> list = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            // Only element nodes are kept, so the cast that follows cannot fail.
            if (node.getNodeType() == Node.ELEMENT_NODE) list.add((Element) node);
        }
        return list;
    }
}
