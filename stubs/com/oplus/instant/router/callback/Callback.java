// Stand-in for the OPPO quick-app router SDK (com.oplus.instant.router): the callback a request
// carries (the app only keeps it).
package com.oplus.instant.router.callback;

public interface Callback {
}
