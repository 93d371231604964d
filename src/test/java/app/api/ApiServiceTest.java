/*
 * Builds an ApiService by hand from the same providers the app's component uses, calls it against
 * the backend that Backend.get prepares, and checks the decoded results. wire readies the backend
 * and then builds the pieces the service is made from: the HTTP client from the auth, logging and
 * client-builder providers, a cipher, a repository factory, and an AppState provider. It then asks
 * ApiServiceProvider for the service. Each call goes through Backend.await, which takes a
 * callback-taking request and returns its Response. end shuts the host down after every test.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.Backend.await;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import app.data.AesCipher;
import app.data.AppState;
import app.di.ClientBuilderProvider;
import app.di.HttpLoggingInterceptorProvider;
import app.di.IvSpecProvider;
import app.di.PluginProvider;
import app.di.PreferencesProvider;
import app.di.SecretKeyProvider;
import app.themes.ApiServiceProvider;

import com.welbera.dataprovider.models.Category;
import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.LoginResponse;
import com.welbera.dataprovider.models.Response;

import crypto.CipherFactory;

import dagger.internal.DoubleCheck;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import network.ApiClientFactory;
import network.ApiUrlFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import repository.RepositoryFactory;

import testing.Backend;

/** The app's ApiService, wired as AppComponentImpl wires it, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServiceTest {
    @After
    public void end() {
        testing.Host.end();
    }

    private ApiService api;
    private AesCipher aes;

    @Before
    public void wire() {
        // Runs before any provider, so the backend exists before the client and service are built.
        Backend.get();
        Application app = RuntimeEnvironment.getApplication();
        // DoubleCheck.provider caches the first instance it gets, so every caller of one of these
        // providers shares a single interceptor, logging interceptor or client builder.
        Provider<AuthInterceptor> auth = DoubleCheck.provider(AuthInterceptorFactory.InstanceHolder.INSTANCE);
        ApiClientFactory client = new ApiClientFactory(auth, DoubleCheck.provider(new HttpLoggingInterceptorProvider()),
                DoubleCheck.provider(new ClientBuilderProvider(DoubleCheck.provider(PluginProvider.InstanceHolder.INSTANCE))));
        CipherFactory cipher = new CipherFactory(IvSpecProvider.InstanceHolder.INSTANCE, SecretKeyProvider.InstanceHolder.INSTANCE, 15);
        // What CoreProvider's id 2 provides: the API is ready in a build that is not debuggable.
        Provider<AppState> appState = () -> {
            // Masks FLAG_DEBUGGABLE: a result of 0 means not debuggable and sets ready to true.
            // This runs again each time the provider is asked.
            AppState.ready = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
            return AppState.INSTANCE;
        };
        api = (ApiService) new ApiServiceProvider(PreferencesProvider.InstanceHolder.INSTANCE, client,
                new RepositoryFactory(cipher, ApiUrlFactory.InstanceHolder.INSTANCE, 19), ApiUrlFactory.InstanceHolder.INSTANCE,
                appState, 1).get();
        // Taken from the same CipherFactory that feeds RepositoryFactory above, so the test and
        // the service share one cipher setup.
        aes = (AesCipher) cipher.get();
    }

    @Test
    public void liveCategoriesAndChannelsComeDecrypted() throws InterruptedException {
        Response<List<Category>> categories = await(c -> api.getLiveCategories(c));
        List<String> names = new ArrayList<>();
        for (Category category : categories.getData()) names.add(category.getCategoryName());
        // The list is compared element by element, so the categories must also come back in this
        // order.
        assertEquals(Arrays.asList("News", "Sports", "Entertainment"), names);
        Response<List<Channel>> channels = await(c -> api.getLiveStreams(c));
        assertEquals("Metro News 24", channels.getData().get(0).getName());
        assertEquals(6, channels.getData().size());
    }

    @Test
    public void loginOfAnAccountNotActivatedIsExpired() throws InterruptedException {
        // Every login argument is encrypted before it is sent. The first request uses the right
        // password and still gets a user whose status is Expired. The second uses a wrong password
        // and only gets a false status flag.
        Response<LoginResponse> login = await(c -> api.login(aes.encrypt("com.qvisiondeluxe.qd"), aes.encrypt("trial"), aes.encrypt("trial1234"), c));
        assertEquals("Expired", login.getData().getUser().getStatus());
        Response<LoginResponse> wrong = await(c -> api.login(aes.encrypt("com.qvisiondeluxe.qd"), aes.encrypt("trial"), aes.encrypt("nope"), c));
        assertFalse(wrong.getStatus());
    }
}
