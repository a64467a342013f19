// Stands in for Firestore's connectivity monitor (Firestore is not served): the network-change callbacks run as
// DispatchRunnable kind 1.
package network;

public interface ReachabilityMonitor {
}
