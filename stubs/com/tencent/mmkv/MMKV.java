// Stand-in for MMKV (com.tencent:mmkv): the served library's native store can't load on the JVM.
// A key-value store per id, kept in a properties file under the `mmkv.dir` setting (default: the
// JVM's temp folder); the crypt key is not applied. Only the members the app calls.
package com.tencent.mmkv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The mode is ignored here, unlike MMKV, where it picks single- or multi-process access.
     */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        File dir = new File(System.getProperty("mmkv.dir", System.getProperty("java.io.tmpdir")), "mmkv");
        dir.mkdirs();
        return new MMKV(new File(dir, mmapID));
    }

    public synchronized boolean encode(String key, String value) {
        values.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
