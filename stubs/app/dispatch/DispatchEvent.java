// Stands in for a Firestore query event (not served), as the bundled code names it; no members are used.
package app.dispatch;

public interface DispatchEvent {
}
