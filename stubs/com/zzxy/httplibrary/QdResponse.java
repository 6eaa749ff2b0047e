// Stand-in for the zzxy http library, which no registry serves: the envelope of every answer of
// the app's server, {"code": 200, "msg": "...", "data": ...}.
package com.zzxy.httplibrary;

public class QdResponse<T> {
    public int code;
    public String msg;
    public T data;
}
