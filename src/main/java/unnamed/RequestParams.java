/*
 * Holds the URL, the query, header, form and cookie maps, and the callback of one request.
 */
package unnamed;

import com.oplus.instant.router.callback.Callback;

import java.util.Map;

/** What a RequestBase is built from. */
public class RequestParams {
    String url;
    Map<String, String> params;
    Map<String, String> headers;
    Map<String, String> formData;
    Map<String, String> cookies;
    Callback callback;
}
