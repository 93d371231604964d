package network;

import com.google.gson.Gson;

import dagger.internal.Factory;

/**
 * Provides the Gson that reads and writes the API's JSON (API responses, the encrypted report
 * payload, the decrypted data envelope).
 */
public final class ApiUrlFactory implements Factory<Gson> {
    @Override
    public Gson get() {
        // A new default Gson is made on each get(); no adapters or naming policy are set.
        return new Gson();
    }

    public static final class InstanceHolder {
        public static final ApiUrlFactory INSTANCE = new ApiUrlFactory();
    }
}
