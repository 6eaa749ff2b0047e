/*
 * Keeps the user id in a static field backed by SpUtils under KEY_UID, and derives a display id
 * stored under KEY_SHOW_UID. getInstance creates the single instance on first use. setUid writes
 * both memory and storage, getUid prefers memory and falls back to storage, and clearUid empties
 * both.
 */
package unnamed;

import android.text.TextUtils;

public class SessionManager {

    private final String platform = "system";
    private final String language = "zh_CN";
    private final String systemCode = "an";
    private static String uid;
    private String lastValue = "";
    private String cachedValue = "";
    private static String showUid;

    private static SessionManager sInstance = null;
    private final String tag = SessionManager.class.getSimpleName();

    public static synchronized SessionManager getInstance() {
        if (sInstance == null) {
            synchronized (SessionManager.class) {
                if (sInstance == null) {
                    sInstance = new SessionManager();
                }
            }
        }
        return sInstance;
    }

    private SessionManager() {
    }

    public void setUid(String uid) {
        // Empty ids are ignored, so clearUid is the only way to blank the stored id.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        SessionManager.uid = uid;
        SpUtils.putString("KEY_UID", uid);
        initShowUid(uid);

    }

    public String getUid() {
        Logger.d("用户id  ",uid +"  "+SpUtils.getString("KEY_UID",""));
        if (!TextUtils.isEmpty(uid)) {
            return uid;
        }
        String mUid = SpUtils.getString("KEY_UID", "");
        Logger.i(tag, "readUid uid = " + mUid);
        return mUid;
    }

    /** The shown form of the uid, kept under KEY_SHOW_UID. */
    public String getDisplayText() {
        return SpUtils.getString("KEY_SHOW_UID", "");
    }

    public void clearUid() {
        uid = "";
        showUid = "";
        SpUtils.putString("KEY_UID", "");
        SpUtils.putString("KEY_SHOW_UID", "");
        Logger.i(tag, "cleanUid ......");
    }

    private void initShowUid(String uid) {

        String preUid = SpUtils.getString("KEY_SHOW_UID","");
        Logger.i(tag, "preUid = " + preUid);
        // An existing display id is kept even when the uid changes; only clearUid lets a new one
        // be made.
        if (!TextUtils.isEmpty(preUid)) {
            showUid = preUid;
            return;
        }
        String randomString = RandomStrings.generate(5);
        // Five random characters, then k, then the uid: uid 123 becomes five random characters
        // followed by k123.
        showUid = randomString + "k" + uid;
        SpUtils.putString("KEY_SHOW_UID", showUid);

    }

}
