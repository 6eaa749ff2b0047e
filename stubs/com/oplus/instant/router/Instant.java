// Stand-in for the OPPO quick-app router SDK (com.oplus.instant.router), which no registry serves:
// only the request base that the app's RequestBase extends.
package com.oplus.instant.router;

public class Instant {
    /** A request to the quick-app router. */
    public abstract static class Req {
    }
}
