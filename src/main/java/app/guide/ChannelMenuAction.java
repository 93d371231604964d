/*
 * Runs the action picked from a guide channel's context menu, chosen by the menu id, and then
 * closes the dialog. Playback, favourites and reminders launch coroutines, either in the
 * fragment's lifecycle scope or in the guide view model's scope. Recording actions send intents to
 * RecordingService, directly or through ScheduleRecordingAction after the storage permission step.
 * Reporting opens a ReportStreamFragment whose submit goes to ReportChannelCallback. Menu ids past
 * the fixed ones map to player items, and the five captured fields are read only inside invoke.
 */
package app.guide;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.Menu;
import com.welbera.dataprovider.models.PlayerItem;
import com.welbera.dataprovider.models.Program;
import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.User;
import com.welbera.epg.EPGViewer;
import com.welbera.recording.RecordingService;
import com.welbera.recording.db.Recording;
import com.qvisiondeluxe.qd.R;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.data.DataUtilsKt;
import app.data.PlayerPresets;
import app.data.settings.IptvUtilsKt;
import app.data.settings.RecordingPaths;
import app.dialog.ContextMenuDialog;
import app.dialog.ReportStreamFragment;
import app.main.MainViewModel;
import app.main.PlayerMode;
import app.main.PlayingMedia;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.text.TextUtils;

/**
 * Handles the entries of the channel context menu in the guide.
 */
public final class ChannelMenuAction extends Lambda<Unit> implements Function1<Object, Unit> {
  /**
   * Supplies both view models, navigation, the binding and the lifecycle scope that the entries
   * use.
   */
  public final GuideFragment fragment;
  public final ChannelResult channelResult;
  /**
   * May be null: entries 5 and 9 then do nothing, and entry 4 passes it on to
   * ScheduleRecordingAction, which makes the same check.
   */
  public final Program program;
  /**
   * Used only by entry 6; when it is null that entry does nothing.
   */
  public final Recording recording;
  public final ContextMenuDialog menuDialog;

  public ChannelMenuAction(GuideFragment fragment, ChannelResult channelResult, Program program,
      Recording recording, ContextMenuDialog menuDialog) {
    // Arity 1: invoke takes the single selected Menu.
    super(1);
    this.fragment = fragment;
    this.channelResult = channelResult;
    this.program = program;
    this.recording = recording;
    this.menuDialog = menuDialog;
  }

  @Override
  public Unit invoke(Object p1) {
    // The cast throws ClassCastException if the dialog passes anything but a Menu.
    Menu it = (Menu) p1;

    GuideFragment fragment;
    ChannelResult channelResult;
    Program program;
    switch (it.getMenuId()) {
      case 1: {
        fragment = this.fragment;
        channelResult = this.channelResult;

        // Launched in the fragment's lifecycle scope, so the start of playback is cancelled if the
        // fragment is destroyed; it uses the default player preset, not a chosen one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new GuidePlayCoroutine(
                fragment, PlayerPresets.defaultPlayer, channelResult, null));
        break;
      }
      case 2: {
        GuideViewModel viewModel = this.fragment.getGuideViewModel();

        // Adds the favourite by stream id under type "live", in the view model scope, so the work
        // is not tied to the dialog's lifetime.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new AddFavoriteCoroutine(
                this.channelResult.getStreamId(),
                viewModel,
                "live",
                null));
        break;
      }
      case 3: {
        GuideViewModel viewModel = this.fragment.getGuideViewModel();

        // Mirror of entry 2: removes the same stream id under type "live".
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new RemoveFavoriteCoroutine(
                this.channelResult.getStreamId(),
                viewModel,
                "live",
                null));
        break;
      }
      case 4: {
        fragment = this.fragment;
        channelResult = this.channelResult;
        program = this.program;
        // The scheduling work is handed to withStoragePermission as the action to run, because the
        // recording folder is created on disk there.
        IptvUtilsKt.withStoragePermission(fragment, new ScheduleRecordingAction(fragment, channelResult, program));
        break;
      }
      case 5: {
        if (this.program != null) {
          GuideViewModel viewModel = this.fragment.getGuideViewModel();
          program = this.program;

          IPTVApplication application = viewModel.getApplication();
          Intent intent = new Intent(application, RecordingService.class);
          // The stop request is keyed by program id, the same id that ScheduleRecordingAction puts
          // in its schedule intent.
          intent.setAction("com.welbera.recording.ACTION_STOP");
          intent.putExtra("id", program.getId());
          application.startService(intent);
        }
        break;
      }
      case 6: {
        if (recording != null) {
          String path = this.recording.getPath();
          if (path != null) {
            fragment = this.fragment;
            // An empty package name on the current player item means no external player is set, so
            // the file plays in the app; otherwise it is handed to that package.
            if (Intrinsics.areEqual((Object) fragment.getChannelViewModel().getPlayerItem().getPackageName(), (Object) "")) {
              // No external player set, play inside the app
              if (IptvUtilsKt.isTelevision(fragment)) {
                NavController nav =
                    FragmentKt.findNavController(fragment);
                nav.navigate(R.id.action_mainFragment_to_localPlayerFragment, BundleKt.bundleOf(new Pair("path", path)));
              } else {
                NavController nav =
                    FragmentKt.findNavController(fragment);
                nav.navigate(R.id.action_mainFragmentMobile_to_localPlayerFragment, BundleKt.bundleOf(new Pair("path", path)));
              }
            } else {
              Context context = fragment.requireActivity();
              IptvUtilsKt.openInPlayer(context, path, fragment.getChannelViewModel().getPlayerItem().getPackageName());
            }
          }
        }
        break;
      }
      case 7: {
        GuideViewModel viewModel = this.fragment.getGuideViewModel();
        Channel channel = this.channelResult;

        User user = viewModel.settings.getUser();
        // Intrinsics.checkNotNull throws NullPointerException when settings hold no user or no
        // server.
        Intrinsics.checkNotNull(user);
        Server server = viewModel.settings.getServer();
        Intrinsics.checkNotNull(server);
        String url = channel
            .buildLiveUrl(user, server, "m3u8");
        // An empty or null saved path falls back to the default recordings path.
        String path = TextUtils.isEmpty(viewModel.settings.getRecordingPath()) ?
            RecordingPaths.recordingsPath :
            viewModel.settings.getRecordingPath();
        File recordingsDir = new File(path, channel.getName() + '/' +
            "Test");
        // Stops when the canonical folder falls outside the recording root, for example a channel
        // name with ".." parts; the dialog is still dismissed below.
        if (!isWithin(new File(path, ""), recordingsDir)) {
          break;
        }
        if (!recordingsDir.exists()) {
          recordingsDir.mkdirs();
        }

        // One minute test recording starting now
        String outputFile = recordingsDir.getPath() + '/' + DataUtilsKt.formatDate(System.currentTimeMillis(), "ddMMyyyy") + ".mp4";
        // Sent to the service as 60 after the division by 1000 below, so the duration is in
        // seconds.
        long duration = TimeUnit.MINUTES.toMillis(1);
        IPTVApplication application = viewModel.getApplication();
        Intent intent = new Intent(application, RecordingService.class);
        intent.setAction("com.welbera.recording.ACTION_SCHEDULE");
        intent.putExtras(BundleKt.bundleOf(
            new Pair("id", (int) (System.currentTimeMillis() / 1000)),
            new Pair("title", "Test " + DataUtilsKt.formatDate(System.currentTimeMillis(), "HH:mm")),
            new Pair("url", url),
            new Pair("path", outputFile),
            new Pair("duration", duration / 1000),
            new Pair("start", System.currentTimeMillis())
        ));
        application.startService(intent);
        break;
      }
      case 8: {
        // Acts only when something is queued for playback; media.position becomes the selected
        // guide row.
        PlayingMedia media = this.fragment.getChannelViewModel().playbackQueue.getValue();
        if (media != null) {
          fragment = this.fragment;
          EPGViewer programGuide = fragment.getBinding().programGuide;
          programGuide.selectedChannel = media.position;
          // Setting selectedProgram and updateSelection to -1 drops any program highlight and
          // keeps only the channel row selected before fullscreen.
          programGuide.selectedProgram = -1;
          programGuide.updateSelection(-1);
          MainViewModel mainViewModel = fragment.getChannelViewModel();
          mainViewModel.playerMode.setValue(PlayerMode.FULLSCREEN);
        }
        break;
      }
      case 9: {
        if (this.program != null) {
          GuideViewModel viewModel = this.fragment.getGuideViewModel();
          channelResult = this.channelResult;
          program = this.program;

          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              new SetReminderCoroutine(viewModel, channelResult, program, null));
          // Duration 0 is Toast.LENGTH_SHORT; the message appears right after launch, before the
          // reminder coroutine has completed.
          Toast.makeText((Context) this.fragment.requireContext(), (CharSequence) "Reminder set successfully",
              0).show();
        }
        break;
      }
      case 10: {
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        ReportStreamFragment reportDialog = new ReportStreamFragment();
        String title = this.channelResult.getName();
        // A channel without a name gets a generic dialog title.
        if (title == null) {
          title = "Report Channel";
        }

        reportDialog.title = title;
        // The entered message goes to ReportChannelCallback, which is bound to this channel.
        reportDialog.onSubmit = new ReportChannelCallback(this.fragment, this.channelResult);
        reportDialog.show(fragmentManager, null);
        break;
      }
      default: {
        // Player entries use the player id plus 100 as menu id
        PlayerItem selected = null;
        // The first match wins: menu id 103 selects the player with id 3, and with no match
        // nothing is played.
        for (Object item : (Iterable) this.fragment.getGuideViewModel().getPlayerItems()) {
          PlayerItem playerItem = (PlayerItem) item;
          if (it.getMenuId() == 100 + playerItem.getId()) {
            selected = playerItem;
            break;
          }
        }

        if (selected != null) {
          fragment = this.fragment;
          channelResult = this.channelResult;

          // Same launch as entry 1, but with the chosen player.
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              new GuidePlayCoroutine(
                  fragment, selected, channelResult, null));
        }
        break;
      }
    }

    // Runs after every branch, including the early break in entry 7 and entries that did nothing.
    this.menuDialog.dismiss();
    return Unit.INSTANCE;
  }

  /**
   * Resolves both paths canonically, which removes ".." parts and follows links, and accepts file
   * only if it equals base or lies below it. The trailing separator stops a sibling such as /rec2
   * from matching base /rec, and any IOException counts as outside.
   */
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
