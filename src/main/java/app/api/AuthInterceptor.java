package app.api;

import okhttp3.Interceptor;

import com.welbera.dataprovider.models.AccessToken;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An [RequestInterceptor] implementation that will add the stored
 * [AccessToken.getAuthorizationHeader] to the request's header.
 *
 * Clients can set the [accessToken] variable to their current [AccessToken]
 */
public final class AuthInterceptor implements Interceptor {

    /**
     * [AccessToken] object to send along each request.
     */
    @Nullable
    public AccessToken accessToken;

    public AuthInterceptor() {
    }

    @Override
    @NotNull
    public final Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request.Builder builder = new Request.Builder(chain.request());
        AccessToken accessToken = this.accessToken;
        if (accessToken != null) {
            builder.addHeader("Authorization", accessToken.getAuthorizationHeader());
        }
        return chain.proceed(builder.build());
    }
}
