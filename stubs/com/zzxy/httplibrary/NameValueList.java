// Stand-in for the zzxy http library: the ordered form fields of a request.
package com.zzxy.httplibrary;

import java.util.TreeMap;

public class NameValueList {
    private final TreeMap<String, String> values = new TreeMap<>();

    public void add(String name, String value) {
        if (value != null) values.put(name, value);
    }

    public void put(String name, String value) {
        add(name, value);
    }

    public TreeMap<String, String> toMap() {
        return new TreeMap<>(values);
    }
}
