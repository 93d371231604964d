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

/**
 * type only selects branches in get() and invoke(). The other callbacks ignore it and cast
 * framework to the type they need.
 */
public final class ListenerAdapter implements com.google.common.base.Supplier, androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener, com.google.android.exoplayer2.util.ListenerSet.Event, ActivityResultCallback, androidx.leanback.widget.BaseGridView.OnKeyInterceptListener {
    public final int type;
    public final Object framework;

    public ListenerAdapter(int type, Object framework) {
        int type1=type;
        this.framework = framework;
        this.type = type1;
    }

    @Override
    public Object get() {
        // The meaning of type differs between get() and invoke(). Here 1 builds the shared c5.o_2,
        // while there 1 dispatches f4.a_2.
        switch (this.type) {
            case 0:
                return new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(((Context)  this.framework));
            case 1: {
                Context context = ((Context)  this.framework);
                com.google.android.exoplayer2.upstream.DefaultBandwidthMeter instance;
                // Lazily creates the shared instance.
                instance = com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.getSingletonInstance(context);
                return instance;
            }
            default:
                return (com.google.android.exoplayer2.RenderersFactory) this.framework;
        }
    }

    @Override
    public boolean onInterceptKeyEvent(KeyEvent keyEvent) {
        kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) this.framework;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$tmp0");
        return (Boolean) listener.invoke(keyEvent);
    }

    @Override
    public boolean onCommitContent(androidx.core.view.inputmethod.InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        View view = (View) this.framework;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // When flag bit 1 is set on API 25 or later, c() must succeed first. If it throws, false
        // is returned and nothing is inserted.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            InputContentInfo info = (InputContentInfo) contentInfo.unwrap();
            // The bundle is copied, so the caller's bundle is never modified.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        androidx.core.view.ContentInfoCompat.Builder builder;
        // API 31 and later use l0.c_2.a_2; older levels use l0.c_2.c_3. Both are built with source
        // 2.
        if (sdkInt >= 31) {
            builder = new androidx.core.view.ContentInfoCompat.Builder(clipData, 2);
        } else {
            builder = new androidx.core.view.ContentInfoCompat.Builder(clipData, 2);
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // The content counts as handled only when l0.c0_2.l returns null.
        if (androidx.core.view.ViewCompat.performReceiveContent(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void invoke(Object p1) {
        // Type 0 and any unlisted type fall through to the e5.p_2 branch.
        switch (this.type) {
            case 1: {
                com.google.android.exoplayer2.metadata.Metadata payload = (com.google.android.exoplayer2.metadata.Metadata) this.framework;
                ((com.google.android.exoplayer2.Player.Listener) p1).onMetadata(payload);
                return;
            }
            case 2: {
                com.google.android.exoplayer2.DeviceInfo payload = (com.google.android.exoplayer2.DeviceInfo) this.framework;
                ((com.google.android.exoplayer2.Player.Listener) p1).onDeviceInfoChanged(payload);
                return;
            }
            case 3: {
                com.google.android.exoplayer2.text.CueGroup payload = (com.google.android.exoplayer2.text.CueGroup) this.framework;
                ((com.google.android.exoplayer2.Player.Listener) p1).onCues(payload);
                return;
            }
            default: {
                com.google.android.exoplayer2.video.VideoSize payload = (com.google.android.exoplayer2.video.VideoSize) this.framework;
                ((com.google.android.exoplayer2.Player.Listener) p1).onVideoSizeChanged(payload);
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        BaseDetailsFragment fragment = (BaseDetailsFragment) this.framework;
        ActivityResult activityResult = (ActivityResult) result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 is Activity.RESULT_OK, so any other result is ignored.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                // When the intent has no data URI, the URI is rebuilt from the "extra_uri" string
                // extra.
                if (intent.getData() == null) {
                    intent.setData(Uri.parse(intent.getStringExtra("extra_uri")));
                }
                // "position" is read as an int first. If it is absent, the long "extra_position"
                // is used, and -1 results when both are missing.
                long position = intent.getIntExtra("position", -1);
                long resumePosition = position == -1L ? intent.getLongExtra("extra_position", -1L) : position;
                Uri uri = intent.getData();
                if (uri != null) {
                    List<String> pathSegments = uri.getPathSegments();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pathSegments, "uri.pathSegments");
                    Object lastSegment = kotlin.collections.CollectionsKt.last(pathSegments);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lastSegment, "uri.pathSegments.last()");
                    String fileName = (String) lastSegment;
                    // Keep the file name up to and including its last '.'.
                    int index = kotlin.text.StringsKt.getLastIndex(fileName);
                    String namePrefix;
                    while (true) {
                        if (-1 >= index) {
                            namePrefix = "";
                            break;
                        }
                        if (fileName.charAt(index) == '.') {
                            namePrefix = fileName.substring(0, index + 1);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(namePrefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            break;
                        }
                        index--;
                    }
                    // idLength leaves out the trailing '.'. A name without '.' gives an empty
                    // prefix and idLength -1, which is clamped to 0.
                    int idLength = namePrefix.length() - 1;
                    // parseInt throws NumberFormatException if the extracted text is not a number.
                    int contentId = Integer.parseInt(kotlin.text.StringsKt.take(namePrefix, idLength < 0 ? 0 : idLength));
                    // The first path segment picks the update. "series" also needs a series id
                    // other than -1, and any other segment updates nothing.
                    String contentType = uri.getPathSegments().get(0);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(contentType, "movie")) {
                        DetailsViewModel viewModel = fragment.getViewModel();
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO().plus(viewModel.exceptionHandler), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new UpdateMovieStatusAction(resumePosition, viewModel, contentId, null));
                        return;
                    }
                    if (kotlin.jvm.internal.Intrinsics.areEqual(contentType, "series") && fragment.getViewModel().getSeriesId() != -1) {
                        DetailsViewModel viewModel = fragment.getViewModel();
                        int seriesId = fragment.getViewModel().getSeriesId();
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO().plus(viewModel.exceptionHandler), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new UpdateSeriesStatusCoroutine(resumePosition, viewModel, seriesId, contentId, null));
                    }
                    return;
                }
            }
        }
    }
}
