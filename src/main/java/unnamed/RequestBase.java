/*
 * Base for requests routed through Instant.Req: the constructor copies the URL, parameters,
 * headers, form data, cookies and callback references from a RequestParams into package-visible
 * fields for subclasses.
 */
package unnamed;

import com.oplus.instant.router.Instant;
import com.oplus.instant.router.callback.Callback;

import java.util.Map;

public abstract class RequestBase extends Instant.Req {
    Map<String, String> headers;
    String url;
    Map<String, String> params;
    Map<String, String> formData;
    Map<String, String> cookies;
    Callback callback;

    RequestBase(RequestParams requestParams) {
        this.params = requestParams.params;
        this.headers = requestParams.headers;
        this.formData = requestParams.formData;
        this.cookies = requestParams.cookies;
        this.callback = requestParams.callback;
        this.url = requestParams.url;
    }
}
