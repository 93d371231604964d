package app.themes;

import app.api.ApiService;
import app.api.AuthInterceptor;
import app.api.DecryptingInterceptor;
import app.data.AesCipher;
import app.data.AppPreferences;
import app.data.AppState;
import app.data.settings.AppSettings;
import app.repository.AppDependencies;
import app.repository.AppRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;

import com.google.gson.Gson;

import fe.e0_2;

import gb.a_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import lb.r_2;

import suspend.ext.c0_2;

import qa.c_2;

import we.a0_2;
import we.w_2;

/**
 * One class serves three types, chosen by index. What each of the five providers must supply
 * depends on that index.
 */
public final class ApiServiceProvider implements c_2 {
    public final int index;
    public final a_2 firstProvider;
    public final a_2 secondProvider;
    public final a_2 thirdProvider;
    public final a_2 fourthProvider;
    public final a_2 fifthProvider;

    @Override
    public final Object get() {
        int i = this.index;
        a_2 instanceProvider = this.fifthProvider;
        a_2 instanceProvider2 = this.fourthProvider;
        a_2 instanceProvider3 = this.thirdProvider;
        a_2 instanceProvider4 = this.secondProvider;
        a_2 instanceProvider5 = this.firstProvider;
        // Index 0 builds ThemesViewModel and 1 builds the ApiService. Any other value builds
        // AppDependencies. Every case fetches from the first through fifth providers, in that
        // order.
        switch (i) {
            case 0:
                Object obj = instanceProvider5.get();
                RemoteRepository remoteRepository = (RemoteRepository) obj;
                Object obj2 = instanceProvider4.get();
                AppRepository appRepository = (AppRepository) obj2;
                Object obj3 = instanceProvider3.get();
                AppSettings s = (AppSettings) obj3;
                Object obj4 = instanceProvider2.get();
                FavoriteDaoHolder holder = (FavoriteDaoHolder) obj4;
                Object obj5 = instanceProvider.get();
                // Constructor order differs from fetch order: settings come first here, and the
                // remote repository, fetched first, goes fourth.
                return new ThemesViewModel(s, appRepository, holder, remoteRepository, (e0_2) obj5);
            case 1:
                Object obj6 = instanceProvider5.get();
                w_2 baseUrl = (w_2) obj6;
                Object obj7 = instanceProvider4.get();
                a0_2 client = (a0_2) obj7;
                Object obj8 = instanceProvider3.get();
                DecryptingInterceptor encInterceptor = (DecryptingInterceptor) obj8;
                Object obj9 = instanceProvider2.get();
                Gson gson = (Gson) obj9;
                Object obj10 = instanceProvider.get();
                AppState appState = (AppState) obj10;
                // The checks run only after all five providers have been fetched, so an exception
                // from a provider comes before any of these checks.
                Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
                Intrinsics.checkNotNullParameter(client, "client");
                Intrinsics.checkNotNullParameter(encInterceptor, "encInterceptor");
                Intrinsics.checkNotNullParameter(gson, "gson");
                Intrinsics.checkNotNullParameter(appState, "d");
                Object api;
                String expression;
                // With the flag set the API uses a copy of the client plus the decrypting interceptor and Gson
                if (AppState.ready) {
                    c0_2.a_2 builder = new c0_2.a_2();
                    List<String> pathSegments = baseUrl.g;
                    // The last path segment must be empty, which means the URL ends in "/". For
                    // example, segments ["api", ""] pass and ["api"] throw.
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                    }
                    builder.c = baseUrl;
                    // Every setting of the injected client is carried field by field into a new
                    // builder, and the new client is given only to this API.
                    a0_2.a_2 clientBuilder = new a0_2.a_2();
                    clientBuilder.a = client.i;
                    clientBuilder.b = client.j;
                    ArrayList interceptors = clientBuilder.c;
                    r_2.q(client.k, interceptors);
                    ArrayList networkInterceptors = clientBuilder.d;
                    r_2.q(client.l, networkInterceptors);
                    clientBuilder.e = client.m;
                    clientBuilder.f = client.n;
                    clientBuilder.g = client.o;
                    clientBuilder.h = client.p;
                    clientBuilder.i = client.q;
                    clientBuilder.j = client.r;
                    clientBuilder.k = client.s;
                    clientBuilder.l = client.t;
                    clientBuilder.m = client.u;
                    clientBuilder.n = client.v;
                    clientBuilder.o = client.w;
                    clientBuilder.p = client.x;
                    clientBuilder.q = client.y;
                    clientBuilder.r = client.z;
                    clientBuilder.s = client.A;
                    clientBuilder.t = client.B;
                    clientBuilder.u = client.C;
                    clientBuilder.v = client.D;
                    clientBuilder.w = client.E;
                    clientBuilder.x = client.F;
                    clientBuilder.y = client.G;
                    clientBuilder.z = client.H;
                    clientBuilder.A = client.I;
                    clientBuilder.B = client.J;
                    clientBuilder.C = client.K;
                    clientBuilder.D = client.L;
                    // encInterceptor is added after the client's interceptors have been carried
                    // over, so it comes after them in the list.
                    clientBuilder.c.add(encInterceptor);
                    builder.b = new a0_2(clientBuilder);
                    // Gson is registered as a converter only in this branch.
                    of.a_2 converterFactory = new of.a_2(gson);
                    builder.d.add(converterFactory);
                    api = builder.a().b();
                    expression = "Builder()\n            .b\u2026 .create(Api::class.java)";
                } else {
                    // In this branch no base URL, client or converter is set on the builder.
                    api = new c0_2.a_2().a().b();
                    expression = "Builder().build().create(Api::class.java)";
                }
                // A null result throws, with the expression text as the message.
                Intrinsics.checkNotNullExpressionValue(api, expression);
                return (ApiService) api;
            // Every index other than 0 or 1 lands here. The fourth provider must supply the String
            // appId.
            default:
                Object obj11 = instanceProvider5.get();
                AppPreferences settings = (AppPreferences) obj11;
                Object obj12 = instanceProvider4.get();
                AuthInterceptor authInterceptor = (AuthInterceptor) obj12;
                Object obj13 = instanceProvider3.get();
                AesCipher aesCipher = (AesCipher) obj13;
                Object obj14 = instanceProvider2.get();
                String appId = (String) obj14;
                Object obj15 = instanceProvider.get();
                ApiService api2 = (ApiService) obj15;
                return new AppDependencies(settings, authInterceptor, aesCipher, appId, api2);
        }
    }

    /**
     * Providers must be passed in the order each case reads them, or get() throws
     * ClassCastException.
     */
    public ApiServiceProvider(a_2 instanceProvider, a_2 instanceProvider2, a_2 instanceProvider3, a_2 instanceProvider4, a_2 instanceProvider5, int i) {
        this.index = i;
        this.firstProvider = instanceProvider;
        this.secondProvider = instanceProvider2;
        this.thirdProvider = instanceProvider3;
        this.fourthProvider = instanceProvider4;
        this.fifthProvider = instanceProvider5;
    }
}
