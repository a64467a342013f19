/*
 * Maps an array of stack trace elements to a filtered array.
 */
package trace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTraceElements);
}
