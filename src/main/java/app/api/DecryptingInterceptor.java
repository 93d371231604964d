package app.api;

import android.util.Base64;

import androidx.activity.m_2;

import buffer.ByteSource;

import chain.InterceptorChain;

import com.google.gson.Gson;
import com.google.gson.h_2;
import com.google.gson.j_2;
import com.google.gson.k_2;

import app.data.AesCipher;
import app.data.DataUtilsKt;

import functions.Function2;

import io.Closeables;

import java.nio.charset.Charset;

import javax.crypto.Cipher;

import lang.Unit;

import net.ContentType;
import net.HttpBody;
import net.HttpRequest;
import net.HttpResponse;
import net.RequestInterceptor;

import org.jetbrains.annotations.NotNull;

import text.TextCharsets;

import util.HttpUtil;

public final class DecryptingInterceptor implements RequestInterceptor {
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

    public DecryptingInterceptor(@NotNull AesCipher aes, @NotNull Gson gson) {
        this.aes = aes;
        this.gson = gson;
        decryptor = IgnoreResponseAction.INSTANCE;
    }

    @NotNull
    @Override
    public final HttpResponse intercept(@NotNull InterceptorChain chain) {
        HttpRequest request = chain.request;
        try {
            HttpResponse response = chain.proceed(request);
            HttpBody responseBody = response.body;
            String encrypted = null;
            if (responseBody != null) {
                // Read the whole body as text, honouring a BOM and the content type's charset
                ByteSource source = responseBody.source();
                try {
                    ContentType contentType = responseBody.contentType();
                    Charset charset;
                    if (contentType == null || (charset = contentType.charset(TextCharsets.UTF_8)) == null) {
                        charset = TextCharsets.UTF_8;
                    }
                    encrypted = source.readString(HttpUtil.readBomAsCharset(source, charset));
                } catch (Throwable t) {
                    Closeables.closeFinally(source, t);
                    throw t;
                }
                Closeables.closeFinally(source, null);
            }
            if (encrypted == null) {
                encrypted = "";
            }

            h_2 json = (h_2) m_2.E(h_2.class).cast(gson.b(encrypted, h_2.class));
            boolean isSuccessful = json.d().m("status").a();
            if (response.code != 200) {
                // Status code not 200, let the body be validated
                DataUtilsKt.requireValid(this, encrypted);
            }
            if (isSuccessful) {
                h_2 data = json.d().m("data");
                String encryptedData = "";
                if (!(data instanceof j_2)) {
                    encryptedData = data.g();
                }
                AesCipher aes = this.aes;
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, aes.key, aes.iv);
                byte[] decoded = Base64.decode(encryptedData, Base64.DEFAULT);
                byte[] decrypted = cipher.doFinal(decoded);
                String decryptedBody = new String(decrypted, TextCharsets.UTF_8);
                json.d().i.remove("data");
                k_2 jsonObject = json.d();
                h_2 decryptedElement = (h_2) m_2.E(h_2.class).cast(gson.b(decryptedBody, h_2.class));
                jsonObject.i.put("data", decryptedElement == null ? j_2.i : decryptedElement);
            }
            decryptor.invoke(chain.request, json);

            HttpResponse.Builder builder = new HttpResponse.Builder(response);
            String newBody = json.toString();
            ContentType mediaType = null;
            try {
                mediaType = ContentType.Parser.parse("application/json");
            } catch (IllegalArgumentException e) {
                // An unparsable media type leaves it unset
            }
            builder.body = HttpBody.Factory.create(newBody, mediaType);
            return builder.build();
        } catch (Throwable t) {
            // On any failure the request is sent again and that response is returned untouched
            return chain.proceed(request);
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
