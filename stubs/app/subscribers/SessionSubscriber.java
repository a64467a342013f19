// Stands in for firebase-sessions' SessionSubscriber (not served): a library that wants to hear of new sessions.
package app.subscribers;

import app.session.DependencyKey;
import app.session.SessionDetails;

public interface SessionSubscriber {
    boolean isDataCollectionEnabled();

    DependencyKey getSessionSubscriberName();

    void onSessionChanged(SessionDetails sessionDetails);
}
