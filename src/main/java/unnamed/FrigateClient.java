/*
 * Wraps an HTTP client whose base URL and token are kept in private shared preferences. An
 * interceptor is attached to every request. Most calls run a block on the IO dispatcher through
 * withContext, while fetchText blocks the caller and maps HTTP failures to exceptions. buildVodUrl
 * only builds a playlist URL from the base URL and a padded time window, and sends no request.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class FrigateClient {
    /**
     * Fixed three-entry label list, built once and shared.
     */
    public static final List FLOOR_LABELS = CollectionsKt.listOf(new String[]{"Draußen", "EG", "OG"});

    /**
     * Holds the "base_url" key read by getBaseUrl and the "token" key written by saveToken.
     */
    public final SharedPreferences prefs;

    // The interceptor is registered once and reads the token at call time.
    public final OkHttpClient client;

    public FrigateClient(final Context context) {
        prefs = context.getSharedPreferences("huginn", Context.MODE_PRIVATE);
        // The interceptor receives this instance, so it can reach prefs after construction.
        final AuthInterceptor interceptor = new AuthInterceptor(this);

        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect attempts fail after 10 s, and reads stall out after 20 s without data.
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.interceptors().add(interceptor);
        client = new OkHttpClient(builder);
    }

    // Bits of {@code defaults} mark arguments that fall back to their default values.
    public static Object query(
        final FrigateClient frigateClient,
        final List cameras,
        final String label,
        final boolean hasClip,
        final Double after,
        final Double before,
        final int limit,
        final Continuation continuation,
        final int defaults
    ) {
        // Bit 2 clears the label, 4 hasClip, 8 after and 16 before; cameras and limit are always
        // used. For example, defaults 0x1A keeps only hasClip as passed.
        final String labelArg = (defaults & 2) != 0 ? null : label;
        final boolean hasClipArg = (defaults & 4) != 0 ? false : hasClip;
        final Double afterArg = (defaults & 8) != 0 ? null : after;
        final Double beforeArg = (defaults & 0x10) != 0 ? null : before;
        // Cameras and limit are passed as given, while the other four arguments are the resolved
        // values above.
        return CoroutineHelpers.withContext(
            Dispatchers.getIO(),
            new QueryBlock(frigateClient, limit, cameras, labelArg, hasClipArg, afterArg, beforeArg, null),
            continuation
        );
    }

    public final Object load(final SuspendLambda continuation) {
        return CoroutineHelpers.withContext(Dispatchers.getIO(), new LoadBlock(this, null, (byte) 0), continuation);
    }

    // Blocking: runs the request on the calling thread.
    public final String fetchText(final String path) {
        try {
            final Request.Builder builder = new Request.Builder();
            // No separator is added, so path must start with "/", as the snapshot path below does.
            builder.url(getBaseUrl().concat(path));
            final Request request = builder.build();

            final Response response = client.newCall(request).execute();
            final String text;

            try {
                final int code = response.code();
                // 401 is checked before the success test so that an auth failure gets its own
                // exception type instead of the generic HTTP error.
                if (code == 401) throw new UnauthorizedException();

                if (!response.isSuccessful()) {
                    throw new IllegalStateException("HTTP " + code + " for " + path);
                }

                final ResponseBody body = response.body();
                final BufferedSource source = body.source();
                try {
                    final MediaType contentType = body.contentType();
                    Charset charset;
                    // Falls back to UTF-8 when there is no content type or it names no charset.
                    if (contentType == null || (charset = contentType.charset()) == null) {
                        charset = StandardCharsets.UTF_8;
                    }
                    // A byte-order mark at the start of the body overrides the chosen charset.
                    text = source.readString(okhttp3.internal.Util.readBomAsCharset(source, charset));
                } catch (final Throwable error) {
                    // On a read failure the source is closed, and any error from closing is
                    // attached as suppressed, so the original error is the one rethrown.
                    if (source != null) {
                        try {
                            source.close();
                        } catch (final Throwable closeError) {
                            ExceptionsKt.addSuppressed(error, closeError);
                        }
                    }
                    throw error;
                }
                source.close();
            } catch (final Throwable error) {
                try {
                    throw error;
                } finally {
                    // The response is closed on any failure before the error propagates.
                    CloseableKt.closeFinally(response, error);
                }
            }
            response.close();
            return text;
        } catch (final Throwable undeclared) {
            // Checked exceptions such as IOException are rethrown unchanged, not wrapped, even
            // though the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    public final String getBaseUrl() {
        final String baseUrl = prefs.getString("base_url", null);
        // Used whenever no base URL has been saved yet.
        return baseUrl == null ? "https://nvr.example" : baseUrl;
    }

    public final Object login(final String baseUrl, final String user, final String password, final SuspendLambda continuation) {
        final Object result = CoroutineHelpers.withContext(
            Dispatchers.getIO(),
            new LoginBlock(this, baseUrl, user, password, null, (byte) 1),
            continuation
        );
        // When the block suspends, the marker is passed up. Otherwise the block's result is
        // dropped and Unit returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public void saveToken(final String newToken) {
        // apply() writes asynchronously, but later reads through prefs see the new value at once.
        prefs.edit().putString("token", newToken).apply();
    }

    public final Object fetchLatestSnapshot(final String camera, final int height, final SuspendLambda continuation) {
        // For example, camera "front" and height 180 give "/api/front/latest.webp?h=180". The
        // camera name is inserted without escaping.
        final String path = "/api/" + camera + "/latest.webp?h=" + height;
        return CoroutineHelpers.withContext(Dispatchers.getIO(), new ImageRequest(this, path, null, (byte) 0), continuation);
    }

    // Full URL for the player. The window starts 3 s before the clip and ends
    // 2 s after it (or after now), but never before start + 2 s.
    public final String buildVodUrl(final String camera, final double startSec, final Double endSec) {
        // Read even when endSec is given, in which case it is not used.
        final double now = System.currentTimeMillis() / 1000.0;

        final long start = (long) Math.floor(startSec);
        final long after = start - 3L;
        // Example: startSec 1000.4 and endSec 1010.2 give start 1000, after 997 and before
        // max(1011 + 2, 1002) = 1013.
        final long before = Math.max((long) Math.ceil(endSec != null ? endSec.doubleValue() : now) + 2L, start + 2L);

        return getBaseUrl() + "/vod/" + camera + "/start/" + after + "/end/" + before + "/index.m3u8";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
