package unnamed;

import com.zzxy.httplibrary.SdkIdManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ForceCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        String cacheAgreement = originalRequest.header("HEADER");
        boolean hasCacheHeader = "NemoCacheResponse".equals(cacheAgreement);

        // The marker's presence was already read, so it can be dropped here and the server never
        // receives it.
        Request request = originalRequest.newBuilder()
            .removeHeader("HEADER")
            .build();

        Response response = chain.proceed(request);

        if (SdkIdManager.isCacheableResponse(response) && hasCacheHeader) {
            // The attached request is turned into a GET because OkHttp's cache stores responses
            // only for GET requests.
            Request realRequest = request.newBuilder()
                .method("GET", null)
                .build();

            response = response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + Integer.MAX_VALUE)
                .request(realRequest)
                .build();
        }
        return response;
    }
}
