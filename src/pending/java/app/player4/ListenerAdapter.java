/*
 * One adapter object stands in for several single-method listener interfaces, holding only an
 * integer type and an untyped framework object. Each interface method casts framework to the class
 * it needs, so an instance works only for the interface its object fits. Only get() and invoke()
 * branch on type; the key, content, display and activity-result handlers ignore it.
 */
package app.player4;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.details.BaseDetailsFragment;
import app.details.DetailsViewModel;
import app.details.UpdateMovieStatusAction;
import app.details.UpdateSeriesStatusCoroutine;

public final class ListenerAdapter implements k6.l_2, o0.d_2, d5.n_2.a_2, e5.k_2.b_2.a_2, m0.d_2, ActivityResultCallback, androidx.leanback.widget.a_2.b_2 {
    public final int type;
    public final Object framework;

    public ListenerAdapter(int type, Object framework) {
        int type1=type;
        this.framework = framework;
        this.type = type1;
    }

    @Override
    public Object get() {
        // Type 0 builds a new a5.e on every call, type 1 returns one shared c5.o_2, and any other
        // type returns the held object itself, cast to m3.g1_2.
        switch (this.type) {
            case 0:
                return new a5.e(((Context)  this.framework));
            case 1: {
                Context context = ((Context)  this.framework);
                c5.o_2 instance;
                // Lazily creates the shared instance.
                synchronized (c5.o_2.class) {
                    // The lock on the c5.o_2 class lets only one caller build the instance;
                    // whichever context arrives first feeds the builder, and later contexts are
                    // ignored once t is set.
                    if (c5.o_2.t == null) {
                        c5.o_2.a_2 builder = new c5.o_2.a_2(context);
                        c5.o_2.t = new c5.o_2(builder.a, builder.b, builder.c, builder.d, builder.e);
                    }
                    instance = c5.o_2.t;
                }
                return instance;
            }
            default:
                return (m3.g1_2) this.framework;
        }
    }

    @Override
    public boolean b(KeyEvent keyEvent) {
        wb.l_2 listener = (wb.l_2) this.framework;
        xb.l_2.f(listener, "$tmp0");
        // The result is unboxed, so the listener must return a Boolean; a null return throws
        // NullPointerException here.
        return (Boolean) listener.invoke(keyEvent);
    }

    @Override
    public boolean c(o0.e contentInfo, int flags, Bundle bundle) {
        View view = (View) this.framework;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // On API 25 and above with the lowest bit of flags set, c() runs first; if it throws, the
        // failure is logged and false is returned before anything is inserted.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.a.c();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            InputContentInfo info = (InputContentInfo) contentInfo.a.e();
            // The given bundle is copied, so the caller's own extras never gain the content-info
            // entry.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clipData = new ClipData(contentInfo.a.a(), new ClipData.Item(contentInfo.a.b()));
        l0.c_2.b_2 builder;
        if (sdkInt >= 31) {
            builder = new l0.c_2.a_2(clipData, 2);
        } else {
            builder = new l0.c_2.c_3(clipData, 2);
        }
        builder.a(contentInfo.a.d());
        builder.setExtras(bundle);
        // The result is true only when l0.c0_2.l returns null for the built payload; any non-null
        // return leaves it false.
        if (l0.c0_2.l(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void d(Display display) {
        e5.k_2 helper = (e5.k_2) this.framework;
        if (display != null) {
            // Dividing 1E09 by the refresh rate gives the frame period in nanoseconds, and l is
            // 80% of it: at 60 Hz, k is 16666666 and l is 13333332.
            helper.k = (long) (1E09 / display.getRefreshRate());
            helper.l = helper.k * 80L / 100L;
        } else {
            d5.o_2.f("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            helper.k = -9223372036854775807L;
            helper.l = -9223372036854775807L;
        }
    }

    @Override
    public void invoke(Object p1) {
        // p1 must be an m3.z0_2.c_2; each type calls a different method on it with framework as
        // the argument, and type 0, having no case, falls to the default call b.
        switch (this.type) {
            case 1: {
                f4.a_2 payload = (f4.a_2) this.framework;
                ((m3.z0_2.c_2) p1).t(payload);
                return;
            }
            case 2: {
                m3.l_2 payload = (m3.l_2) this.framework;
                ((m3.z0_2.c_2) p1).l0(payload);
                return;
            }
            case 3: {
                q4.c_2 payload = (q4.c_2) this.framework;
                ((m3.z0_2.c_2) p1).B(payload);
                return;
            }
            default: {
                e5.p_2 payload = (e5.p_2) this.framework;
                ((m3.z0_2.c_2) p1).b(payload);
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        BaseDetailsFragment fragment = (BaseDetailsFragment) this.framework;
        ActivityResult activityResult = (ActivityResult) result;
        xb.l_2.f(fragment, "this$0");
        // -1 is Activity.RESULT_OK; any other result code, a missing intent or a missing URI ends
        // the handler without work.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                if (intent.getData() == null) {
                    intent.setData(Uri.parse(intent.getStringExtra("extra_uri")));
                }
                // The int extra position is tried first and widened to long; only when it is
                // absent or -1 does the long extra_position count, itself -1 when absent. Example:
                // position 5000 gives 5000 whatever extra_position holds.
                long position = intent.getIntExtra("position", -1);
                long resumePosition = position == -1L ? intent.getLongExtra("extra_position", -1L) : position;
                Uri uri = intent.getData();
                if (uri != null) {
                    List<String> pathSegments = uri.getPathSegments();
                    xb.l_2.e(pathSegments, "uri.pathSegments");
                    Object lastSegment = lb.v_2.K(pathSegments);
                    xb.l_2.e(lastSegment, "uri.pathSegments.last()");
                    String fileName = (String) lastSegment;
                    // Keep the file name up to and including its last '.'.
                    int index = ee.p_2.t(fileName);
                    String namePrefix;
                    // The scan walks down from index and stops at the first '.', keeping the text
                    // through that dot; passing below 0 without a dot leaves the prefix empty.
                    // Starting at the end of 42.mp4 it keeps "42.".
                    while (true) {
                        if (-1 >= index) {
                            namePrefix = "";
                            break;
                        }
                        if (fileName.charAt(index) == '.') {
                            namePrefix = fileName.substring(0, index + 1);
                            xb.l_2.e(namePrefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            break;
                        }
                        index--;
                    }
                    int idLength = namePrefix.length() - 1;
                    // The length minus one is clamped to 0 before ee.q_2.T; Integer.parseInt
                    // throws NumberFormatException unless the text it gets is a decimal int, and
                    // nothing here catches it.
                    int contentId = Integer.parseInt(ee.q_2.T(idLength < 0 ? 0 : idLength, namePrefix));
                    // The first path segment picks the branch: movie always starts an update,
                    // series only when the view model's series id is not -1, and any other value
                    // does nothing.
                    String contentType = uri.getPathSegments().get(0);
                    if (xb.l_2.a(contentType, "movie")) {
                        DetailsViewModel viewModel = fragment.getViewModel();
                        // The coroutine runs in the view model's scope, so clearing that view
                        // model cancels it, and its context adds the view model's
                        // exceptionHandler.
                        fe.f_2.d(ViewModelKt.getViewModelScope(viewModel), fe.r0_2.b.plus(viewModel.exceptionHandler), 0,
                                new UpdateMovieStatusAction(resumePosition, viewModel, contentId, null), 2);
                        return;
                    }
                    if (xb.l_2.a(contentType, "series") && fragment.getViewModel().getSeriesId() != -1) {
                        DetailsViewModel viewModel = fragment.getViewModel();
                        int seriesId = fragment.getViewModel().getSeriesId();
                        fe.f_2.d(ViewModelKt.getViewModelScope(viewModel), fe.r0_2.b.plus(viewModel.exceptionHandler), 0,
                                new UpdateSeriesStatusCoroutine(resumePosition, viewModel, seriesId, contentId, null), 2);
                    }
                    return;
                }
            }
        }
    }
}
