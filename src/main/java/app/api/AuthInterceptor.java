package app.api;

import chain.InterceptorChain;

import com.welbera.dataprovider.models.AccessToken;

import net.HttpRequest;
import net.HttpResponse;
import net.RequestInterceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An [RequestInterceptor] implementation that will add the stored
 * [AccessToken.getAuthorizationHeader] to the request's header.
 *
 * Clients can set the [accessToken] variable to their current [AccessToken]
 */
public final class AuthInterceptor implements RequestInterceptor {

    /**
     * [AccessToken] object to send along each request.
     */
    @Nullable
    public AccessToken accessToken;

    public AuthInterceptor() {
    }

    @Override
    @NotNull
    public final HttpResponse intercept(@NotNull InterceptorChain chain) {
        HttpRequest.Builder builder = new HttpRequest.Builder(chain.request);
        AccessToken accessToken = this.accessToken;
        if (accessToken != null) {
            builder.addHeader("Authorization", accessToken.getAuthorizationHeader());
        }
        return chain.proceed(builder.build());
    }
}
