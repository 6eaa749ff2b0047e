/*
 * True only when the activity is non-null, not finishing and not destroyed.
 */
package unnamed

import android.app.Activity

val Activity?.isActivityAlive: Boolean
    get() = this != null && !this.isFinishing && !this.isDestroyed
