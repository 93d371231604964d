/*
 * Builds and sends a schedule intent to RecordingService for one program on one channel. The
 * intent carries the live m3u8 URL built from the saved user and server, an output file at
 * root/channel/program title/start date.ts, and a duration in seconds. ChannelMenuAction hands
 * this action to withStoragePermission for menu entry 4. Nothing is sent when the program is null
 * or the folder would fall outside the recording root.
 */
package app.guide;

import android.content.Intent;

import androidx.core.os.BundleKt;

import app.data.DataUtilsKt;
import app.data.settings.RecordingPaths;
import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.Program;
import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.User;
import com.welbera.recording.RecordingService;

import java.io.File;
import java.io.IOException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.text.TextUtils;

/**
 * Schedules a recording of the program through the recording service.
 */
public final class ScheduleRecordingAction extends Lambda implements Function0 {
  public final GuideFragment fragment;
  public final ChannelResult channelResult;
  public final Program program;

  public ScheduleRecordingAction(GuideFragment fragment, ChannelResult channelResult, Program program) {
    super(0);
    this.program = program;
    this.fragment = fragment;
    this.channelResult = channelResult;
  }

  @Override
  @SuppressWarnings("SpellCheckingInspection")
  public Object invoke() {
    if (program != null) {
      GuideViewModel viewModel = fragment.getGuideViewModel();
      Channel channel = channelResult;
      Program event = program;
      User user = viewModel.settings.getUser();
      // Throws NullPointerException when no user or no server is saved.
      Intrinsics.checkNotNull(user);
      Server server = viewModel.settings.getServer();
      Intrinsics.checkNotNull(server);
      String url = channel.buildLiveUrl(user, server, "m3u8");
      String path = TextUtils.isEmpty(viewModel.settings.getRecordingPath()) ?
          RecordingPaths.recordingsPath :
          viewModel.settings.getRecordingPath();
      File recordingsDir = new File(path, channel.getName() + '/' + event.getTitle());
      // The title and channel name come from outside data, so the canonical folder must stay under
      // the root or nothing is scheduled.
      if (!isWithin(new File(path, ""), recordingsDir)) {
        return Unit.INSTANCE;
      }
      if (!recordingsDir.exists()) {
        recordingsDir.mkdirs();
      }
      // The file name uses only the start date, for example 05032024.ts.
      String outputFile = recordingsDir.getPath() + '/' + DataUtilsKt.formatDate(event.getStartTimestamp(), "ddMMyyyy") + ".ts";
      long duration;
      long time = System.currentTimeMillis();
      long start = event.getStartTimestamp();
      // A running program is recorded from now until its end
      if (time <= event.getStopTimestamp() && start <= time) {
        // Example: a 20:00 to 21:00 program at 20:15 gives 45 minutes, sent as 2700 s; a program
        // not yet started or already over gives its full 3600 s.
        duration = event.getStopTimestamp() - System.currentTimeMillis();
      } else {
        duration = event.getStopTimestamp() - event.getStartTimestamp();
      }

      IPTVApplication application = viewModel.getApplication();
      Intent intent = new Intent(application, RecordingService.class);
      intent.setAction("com.welbera.recording.ACTION_SCHEDULE");
      intent.putExtras(BundleKt.bundleOf(
          new Pair("id", program.getId()),
          new Pair("title", program.getTitle()),
          new Pair("url", url),
          new Pair("path", outputFile),
          new Pair("duration", duration / 1000),
          new Pair("start", event.getStartTimestamp())
      ));
      application.startService(intent);
    }

    return Unit.INSTANCE;
  }

  private static boolean isWithin(File base, File file) {
    try {
      String basePath = base.getCanonicalPath();
      String filePath = file.getCanonicalPath();
      String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
      return filePath.equals(basePath) || filePath.startsWith(prefix);
    } catch (IOException e) {
      return false;
    }
  }
}
