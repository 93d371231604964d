/*
 * Turns each encrypted API reply into plain JSON as an OkHttp interceptor. The body is read as
 * text and parsed; when its status is true, the string under data is Base64-decoded, decrypted
 * with AES/CBC/PKCS5Padding using the key and IV held by aes, parsed again and put back under
 * data. The decryptor callback then sees the request and the rewritten tree, and the response is
 * rebuilt with that tree's text as its body.
 */
package app.api;

import android.util.Base64;

import com.google.gson.internal.Primitives;

import okio.BufferedSource;

import okhttp3.Interceptor;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import app.data.AesCipher;
import app.data.DataUtilsKt;

import kotlin.jvm.functions.Function2;

import kotlin.io.CloseableKt;

import java.io.IOException;
import java.nio.charset.Charset;

import javax.crypto.Cipher;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import kotlin.text.Charsets;

import okhttp3.internal.Util;

public final class DecryptingInterceptor implements Interceptor {
    @NotNull
    public final AesCipher aes;
    @NotNull
    public final Gson gson;
    /**
     * Callback that gets the request and the JSON after decrypting.
     * By default, [IgnoreResponseAction] is called, leaving the JSON untouched.
     */
    @NotNull
    public IgnoreResponseAction decryptor;

    /**
     * decryptor starts as the no-op IgnoreResponseAction; as a public field it can be swapped
     * before requests run.
     */
    public DecryptingInterceptor(@NotNull AesCipher aes, @NotNull Gson gson) {
        this.aes = aes;
        this.gson = gson;
        decryptor = IgnoreResponseAction.INSTANCE;
    }

    @NotNull
    @Override
    public final Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            Response response = chain.proceed(request);
            ResponseBody responseBody = response.body();
            String encrypted = null;
            if (responseBody != null) {
                // Read the whole body as text, honouring a BOM and the content type's charset
                BufferedSource source = responseBody.source();
                try {
                    MediaType contentType = responseBody.contentType();
                    Charset charset;
                    // Without a content type the text is read as UTF-8; readBomAsCharset then lets
                    // a byte-order mark override whichever charset was picked.
                    if (contentType == null || (charset = contentType.charset(Charsets.UTF_8)) == null) {
                        charset = Charsets.UTF_8;
                    }
                    encrypted = source.readString(Util.readBomAsCharset(source, charset));
                } catch (Throwable t) {
                    CloseableKt.closeFinally(source, t);
                    throw t;
                }
                CloseableKt.closeFinally(source, null);
            }
            // An absent body becomes an empty string, which Gson parses to null, so the
            // getAsJsonObject call below throws and the catch turns that into an IOException.
            if (encrypted == null) {
                encrypted = "";
            }

            JsonElement json = (JsonElement) Primitives.wrap(JsonElement.class).cast(gson.fromJson(encrypted, JsonElement.class));
            boolean isSuccessful = json.getAsJsonObject().get("status").getAsBoolean();
            // For any code other than 200 the raw text goes through requireValid before decryption
            // is attempted.
            if (response.code() != 200) {
                // Status code not 200, let the body be validated
                DataUtilsKt.requireValid(this, encrypted);
            }
            if (isSuccessful) {
                JsonElement data = json.getAsJsonObject().get("data");
                String encryptedData = "";
                if (!(data instanceof JsonNull)) {
                    encryptedData = data.getAsString();
                }
                AesCipher aes = this.aes;
                // A fresh Cipher is made per response, so no cipher state is shared between
                // concurrent calls.
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, aes.key, aes.iv);
                byte[] decoded = Base64.decode(encryptedData, Base64.DEFAULT);
                byte[] decrypted = cipher.doFinal(decoded);
                String decryptedBody = new String(decrypted, Charsets.UTF_8);
                // Removing then re-adding replaces data; a decrypted text that parses to null is
                // stored as JsonNull so the key stays present.
                json.getAsJsonObject().remove("data");
                JsonObject jsonObject = json.getAsJsonObject();
                JsonElement decryptedElement = (JsonElement) Primitives.wrap(JsonElement.class).cast(gson.fromJson(decryptedBody, JsonElement.class));
                jsonObject.add("data", decryptedElement == null ? JsonNull.INSTANCE : decryptedElement);
            }
            // The callback runs before serialization, so any change it makes to json ends up in
            // the new body.
            decryptor.invoke(chain.request(), json);

            Response.Builder builder = new Response.Builder(response);
            String newBody = json.toString();
            MediaType mediaType = null;
            try {
                mediaType = MediaType.get("application/json");
            } catch (IllegalArgumentException e) {
                // An unparsable media type leaves it unset
            }
            // The original body was consumed above, so a new one is needed; it is labelled
            // application/json while the other headers are copied from the original response.
            builder.body(ResponseBody.create(newBody, mediaType));
            return builder.build();
        } catch (Throwable t) {
            // On any failure the error is passed on to the caller
            if (t instanceof IOException) {
                throw (IOException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            // Interceptor.intercept only declares IOException, so checked crypto failures and
            // runtime exceptions are wrapped in one, while IOException and Error pass through
            // unchanged.
            throw new IOException(t);
        }
    }

    /**
     * Default callback that ignores the request and the JSON.
     */
    public static final class IgnoreResponseAction implements Function2 {
        public static final IgnoreResponseAction INSTANCE = new IgnoreResponseAction();

        @Override
        public final Object invoke(Object request, Object json) {
            return Unit.INSTANCE;
        }
    }
}
