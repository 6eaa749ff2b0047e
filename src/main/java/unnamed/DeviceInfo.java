/*
 * Contract for reading a subscriber id, an Android id, and whether the app is running in the
 * background.
 */
package unnamed;

public interface DeviceInfo {
    String getSubscriberId();

    String getAndroidId();
    boolean isBackgroundRunning();
}
