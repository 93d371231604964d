/*
 * Shows the app settings as five rows of items, and each item's id drives its action. The
 * constructor prepares a lazily created GuideViewModel and two adapter callbacks. onViewCreated
 * attaches the callbacks, submits the row headers, observes the view model's loading and error
 * events and fills the rows through loadSettingsItems. Focus changes update the header text.
 * Clicks open pickers, dialogs or child fragments keyed on the item id, and most pickers store a
 * preference and call loadSettingsItems again so the subtitles show the new value. Child fragments
 * are added by class, so onCreate first gives the child manager the parent's fragment factory.
 */
package app.menu2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ListAdapter;

import app.accountinfo.AccountInfoFragment;
import app.auth.ObserverAdapter;
import app.base.BaseMediaFragment;
import app.ui.theme.BaseMediaViewModel;
import app.data.AppPreferences;
import app.data.DataUtilsKt;
import app.data.PlayerPresets;
import app.data.settings.IptvUtilsKt;
import app.data.settings.SingleLiveEvent;
import app.di.ViewModelFactory;
import app.dialog.AppInfoDialog;
import app.dialog.ContextMenuDialog;
import app.guide.GuideTextSizes;
import app.main.MainFragment;
import app.menu.model.MenuItem;
import app.menu.model.Row;
import app.menu.model.SettingItem;
import app.parental.LockCategoriesDialog;
import app.pin.PinDialogFragment;
import app.pin2.UpdatePinDialog;
import app.pin3.RemovePinDialog;
import app.recording.RecordingDirectoryFragment;
import app.reminder.ChannelLiveDataObserver;
import app.speedtest.SpeedTestFragment;
import app.time.TimeFormats;
import app.ui.settings.SettingsAdapter2;
import com.welbera.dataprovider.models.PlayerItem;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class SettingsFragment extends BaseMediaFragment {
    public static final int NO_INDEX = 0;
    @NotNull
    public final SettingsAdapter2 adapter;
    @NotNull
    public final ViewModelLazy viewModel$delegate;
    @NotNull
    public final ItemChangeHandler itemChangeHandler;
    @NotNull
    public final ItemClickHandler itemClickHandler;

    /**
     * The view-model lazy gets three suppliers. The store and the creation extras both come from
     * one owner lazy that resolves to this fragment, and the factory is the one passed in here.
     */
    public SettingsFragment(@NotNull ViewModelFactory factory, @NotNull SettingsAdapter2 adapter) {
        super(factory);
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        ViewModelFactorySupplier factorySupplier = new ViewModelFactorySupplier(factory);
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // NONE means the owner is resolved without locking, on the first request from either the
        // store supplier or the extras supplier, and is reused after that.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerSupplier(fragmentSupplier));
        viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GuideViewModel.class), new ViewModelStoreSupplier(ownerLazy),
                new ViewModelCreationExtras(ownerLazy), factorySupplier);
        itemChangeHandler = new ItemChangeHandler();
        itemClickHandler = new ItemClickHandler();
    }

    /**
     * Opens a menu that lists the view model's players for one content type and passes the pick to
     * PlayerLaunchAction. Types 1 to 5 map to Live TV, Movies, TV Shows, Catchup and Live TV
     * Recordings. For example, type 3 gives index 2 and the title "Default Player for TV Shows".
     */
    public static final void showPlayerPicker(SettingsFragment settingsFragment, int playerType) {
        settingsFragment.getClass();
        ContextMenuDialog contextMenuDialog = new ContextMenuDialog();
        String str = "Live TV";
        // Type 0 throws at once, and any type above 5 throws NoWhenBranchMatchedException, so
        // callers pass only 1 to 5, as ItemClickHandler does.
        if (playerType != 0) {
            int index = playerType - 1;
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index != 4) {
                                throw new NoWhenBranchMatchedException();
                            }
                            str = "Live TV Recordings";
                        } else {
                            str = "Catchup";
                        }
                    } else {
                        str = "TV Shows";
                    }
                } else {
                    str = "Movies";
                }
            }
        } else {
            throw null;
        }
        String str2 = "Default Player for " + str;
        Intrinsics.checkNotNullParameter(str2, "<set-?>");
        contextMenuDialog.setTitle(str2);
        ArrayList arrayList = new ArrayList<>();
        // Each menu item carries the player's id and name, so the listener receives a player id
        // rather than a list position.
        for (PlayerItem playerItem : settingsFragment.getViewModel().getPlayers()) {
            arrayList.add(new MenuItem(playerItem.getId(), playerItem.getName()));
        }
        contextMenuDialog.setMenuItems(arrayList);
        contextMenuDialog.onMenuSelected = new PlayerLaunchAction(settingsFragment, playerType, contextMenuDialog);
        // The dialog is shown on the child manager, which ties it to this fragment rather than to
        // the activity.
        FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        contextMenuDialog.show(fragmentManager, null);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        FragmentManager fragmentManager = getChildFragmentManager();
        // The parent must be a MainFragment whose fragmentFactory is set. Otherwise the cast
        // fails, or an uninitialized-property exception is thrown below.
        FragmentFactory fragmentFactory = ((MainFragment) requireParentFragment()).fragmentFactory;
        if (fragmentFactory != null) {
            // This is set before any child transaction because add(Class, ...) elsewhere in this
            // class instantiates fragments through the manager's factory.
            fragmentManager.setFragmentFactory(fragmentFactory);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentFactory");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SettingsAdapter2 adapter = this.adapter;
        // Both callbacks are the instances built in the constructor, so reassigning them on every
        // view creation creates no new handlers.
        adapter.onItemSelected = itemChangeHandler;
        adapter.onItemClick = itemClickHandler;
        getRecyclerView().setAdapter(this.adapter);
        ListAdapter listAdapter = this.adapter;
        getViewModel().getClass();
        // The headers are listed in display order. Parental Control (id 4) comes before Player (id
        // 3), so row ids are keys for setRowItems and not positions.
        listAdapter.submitList(CollectionsKt.arrayListOf(new Row[]{new Row(1, "General", 0), new Row(2, "Account", 0), new Row(4, "Parental Control", 0), new Row(3, "Player", 0), new Row(5, "Recording", 0)}));
        SingleLiveEvent singleLiveEvent = getViewModel().isLoading;
        // Both observers use the view's lifecycle owner, so they are bound to this view and
        // registered again when the view is recreated.
        LifecycleOwner s = getViewLifecycleOwner();

        // Restarts the hosting activity when the event fires.
        final class RestartActivityHandler extends Lambda implements Function1 {
            public RestartActivityHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Boolean value = (Boolean) o;
                // The app starts again from its launcher screen, which fetches the app config that a
                // logout clears and the splash screen waits for.
                Intent intent = SettingsFragment.this.requireActivity().getPackageManager().getLaunchIntentForPackage(SettingsFragment.this.requireActivity().getPackageName());
                // The current activity finishes before the launch intent starts a new instance.
                // The Boolean carried by the event is not consulted, so any emission restarts.
                SettingsFragment.this.requireActivity().finish();
                SettingsFragment.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        RestartActivityHandler restartActivityHandler = new RestartActivityHandler();
        singleLiveEvent.observe(s, new ObserverAdapter(23, restartActivityHandler));
        SingleLiveEvent singleLiveEvent2 = getViewModel().isError;
        LifecycleOwner s2 = getViewLifecycleOwner();

        final class ReloadItemsHandler extends Lambda implements Function1 {
            public ReloadItemsHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Only an event carrying TRUE rebuilds the rows. FALSE or null leaves them
                // unchanged.
                if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
                    SettingsFragment.this.loadSettingsItems();
                }
                return Unit.INSTANCE;
            }
        }
        ReloadItemsHandler reloadItemsHandler = new ReloadItemsHandler();
        singleLiveEvent2.observe(s2, new ChannelLiveDataObserver(24, reloadItemsHandler));
        // The rows are filled right after the headers are submitted, so every header has its items
        // on first display.
        loadSettingsItems();
    }

    /**
     * Rebuilds the items of all five rows from the current preferences and hands each list to the
     * adapter by row id. The item ids are the keys that ItemClickHandler switches on. Subtitles
     * show stored values, so calling this after any preference change refreshes what the rows
     * show.
     */
    public final void loadSettingsItems() {
        SettingsAdapter2 adapter = this.adapter;
        GuideViewModel viewModel = getViewModel();
        SettingItem[] generalItems = new SettingItem[6];
        Long lastUpdate;
        SettingItem updateItem;
        // The subtitle is the last EPG update time read from "epg_update", or 0 when nothing is
        // stored. It is formatted as the date pattern followed by the pattern for the chosen time
        // format.
        updateItem = new SettingItem("Update EPG", 5,
                DataUtilsKt.formatDate((lastUpdate = (Long) viewModel.settings.shelf.forKey("epg_update").read(Reflection.getOrCreateKotlinClass(Long.class))) != null ? lastUpdate.longValue() : 0L,
                new StringBuilder("dd-MM-YYYY ").append(TimeFormats.timePattern(viewModel.settings.getTimeFormat())).toString()),
                com.qvisiondeluxe.qd.R.string.update_guide_description, com.qvisiondeluxe.qd.R.drawable.ic_update);
        generalItems[0] = updateItem;
        // Ids 3, 20, 18, 13 and 21 in this row open the time format menu, the speed test, the font
        // size menu, the theme reset and the app info dialog.
        generalItems[1] = new SettingItem("Time Format", 3, TimeFormats.label(viewModel.settings.getTimeFormat()), com.qvisiondeluxe.qd.R.string.time_format_settings,
                com.qvisiondeluxe.qd.R.drawable.ic_time);
        generalItems[2] = new SettingItem("Speed Test", 20, "", com.qvisiondeluxe.qd.R.string.speed_test_settings,
                com.qvisiondeluxe.qd.R.drawable.ic_speed_test);
        generalItems[3] = new SettingItem("EPG Font Size", 18, GuideTextSizes.label(viewModel.settings.getGuideTextSize()),
                com.qvisiondeluxe.qd.R.string.guide_text_size_settings, com.qvisiondeluxe.qd.R.drawable.ic_text_size);
        generalItems[4] = new SettingItem("Reset Theme", 13, "", com.qvisiondeluxe.qd.R.string.reset_theme_settings,
                com.qvisiondeluxe.qd.R.drawable.ic_reset);
        generalItems[5] = new SettingItem("App Info", 21, "", com.qvisiondeluxe.qd.R.string.app_info_description,
                com.qvisiondeluxe.qd.R.drawable.ic_info);
        // Row 1 keeps this array order: Update EPG, Time Format, Speed Test, EPG Font Size, Reset
        // Theme, App Info.
        adapter.setRowItems(1, CollectionsKt.arrayListOf(generalItems));
        SettingsAdapter2 adapter2 = this.adapter;
        getViewModel().getClass();
        // The Account row holds a single item, id 4, which opens the account info dialog with the
        // stored user.
        adapter2.setRowItems(2, CollectionsKt.arrayListOf(new SettingItem[]{new SettingItem("Account Info", 4, "",
                com.qvisiondeluxe.qd.R.string.account_info_description, com.qvisiondeluxe.qd.R.drawable.ic_account)}));
        SettingsAdapter2 adapter3 = this.adapter;
        GuideViewModel viewModel2 = getViewModel();
        SettingItem[] playerItems = new SettingItem[6];
        // The live player comes from a settings getter. The four players below read their keys
        // directly and fall back to PlayerPresets.DEFAULT_PLAYER when nothing is stored.
        playerItems[0] = new SettingItem("Live TV", 1, viewModel2.settings.getLivePlayer().getName(),
                com.qvisiondeluxe.qd.R.string.live_player_settings_description,
                com.qvisiondeluxe.qd.R.drawable.ic_live_player);
        PlayerItem moviePlayer;
        SettingItem movieItem;
        movieItem = new SettingItem("Movies", 14,
                ((moviePlayer = (PlayerItem) viewModel2.settings.shelf.forKey("movie_player").read(Reflection.getOrCreateKotlinClass(PlayerItem.class))) == null ? PlayerPresets.DEFAULT_PLAYER : moviePlayer)
                .getName(), com.qvisiondeluxe.qd.R.string.movie_player_settings_description,
                com.qvisiondeluxe.qd.R.drawable.ic_movie_player);
        playerItems[1] = movieItem;
        PlayerItem seriesPlayer;
        SettingItem seriesItem;
        playerItems[2] = seriesItem = new SettingItem("TV Shows", 15,
                ((seriesPlayer = (PlayerItem) viewModel2.settings.shelf.forKey("series_player").read(Reflection.getOrCreateKotlinClass(PlayerItem.class))) == null ? PlayerPresets.DEFAULT_PLAYER
                : seriesPlayer).getName(), com.qvisiondeluxe.qd.R.string.series_player_settings_description,
                com.qvisiondeluxe.qd.R.drawable.ic_series_player);
        PlayerItem catchupPlayer;
        SettingItem catchupItem;
        catchupItem = new SettingItem("Catchup", 16,
                ((catchupPlayer = (PlayerItem) viewModel2.settings.shelf.forKey("catchup_player").read(Reflection.getOrCreateKotlinClass(PlayerItem.class))) == null ? PlayerPresets.DEFAULT_PLAYER
                : catchupPlayer).getName(), com.qvisiondeluxe.qd.R.string.catchup_player_settings_description,
                com.qvisiondeluxe.qd.R.drawable.ic_catchup_player);
        playerItems[3] = catchupItem;
        PlayerItem recordingPlayer;
        SettingItem recordingItem;
        playerItems[4] = recordingItem = new SettingItem("Recordings", 17,
                ((recordingPlayer = (PlayerItem) viewModel2.settings.shelf.forKey("recording_player").read(Reflection.getOrCreateKotlinClass(PlayerItem.class))) == null ? PlayerPresets.DEFAULT_PLAYER
                : recordingPlayer).getName(), com.qvisiondeluxe.qd.R.string.recording_player_settings_description,
                com.qvisiondeluxe.qd.R.drawable.ic_recording_player);
        String decoder;
        SettingItem decoderItem;
        // With no stored decoder the subtitle reads HARDWARE. DecoderSelectListener writes the
        // same key with HARDWARE or SOFTWARE.
        playerItems[5] = decoderItem = new SettingItem("Default Decoder", 2,
                ((decoder = (String) viewModel2.settings.shelf.forKey("default_decoder")
                .read(Reflection.getOrCreateKotlinClass(String.class))) == null ? "HARDWARE" : decoder),
                com.qvisiondeluxe.qd.R.string.decoder_settings_description, com.qvisiondeluxe.qd.R.drawable.ic_decoder);
        adapter3.setRowItems(3, CollectionsKt.arrayListOf(playerItems));
        SettingsAdapter2 adapter4 = this.adapter;
        GuideViewModel viewModel3 = getViewModel();
        SettingItem toggleItem;
        // The extra parental entries are shown only while a PIN is set.
        ArrayList list = CollectionsKt.arrayListOf(new SettingItem[]{toggleItem = new SettingItem("Turn On/Off", 6,
                !StringsKt.isBlank(viewModel3.settings.getParentalPin()) ? "Activated" : "Deactivated", com.qvisiondeluxe.qd.R.string.parental_pin,
                com.qvisiondeluxe.qd.R.drawable.ic_toggle)});
        // This uses the same isBlank test as the toggle subtitle, so a PIN made only of spaces
        // counts as unset for both.
        if (!StringsKt.isBlank(viewModel3.settings.getParentalPin())) {
            list.add(new SettingItem("Change PIN", 7, "", com.qvisiondeluxe.qd.R.string.parental_change,
                    com.qvisiondeluxe.qd.R.drawable.ic_change));
            list.add(new SettingItem("Live Categories", 8, "", com.qvisiondeluxe.qd.R.string.parental_categories,
                    com.qvisiondeluxe.qd.R.drawable.ic_category));
            list.add(new SettingItem("Movie Categories", 9, "", com.qvisiondeluxe.qd.R.string.parental_categories,
                    com.qvisiondeluxe.qd.R.drawable.ic_category));
        }
        adapter4.setRowItems(4, list);
        SettingsAdapter2 adapter5 = this.adapter;
        GuideViewModel viewModel4 = getViewModel();
        // The subtitle is the stored recording path. Item id 10 asks for storage permission before
        // the directory picker opens.
        adapter5.setRowItems(5, CollectionsKt.arrayListOf(new SettingItem[]{new SettingItem("Recording Directory", 10, viewModel4.settings.getRecordingPath(),
                com.qvisiondeluxe.qd.R.string.recording_path, com.qvisiondeluxe.qd.R.drawable.ic_recording)}));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");

        final class DirectoryPickerLauncher extends Lambda implements Function0 {
            public DirectoryPickerLauncher() {
                super(0);
            }

            @Override
            public final Object invoke() {
                FragmentManager fragmentManager = SettingsFragment.this.getChildFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(RecordingDirectoryFragment.class, null, null);
                transaction.commit();
                return Unit.INSTANCE;
            }
        }
        IptvUtilsKt.handlePermissionResult(this, requestCode, grantResults, new DirectoryPickerLauncher());
    }

    @Override
    public final BaseMediaViewModel getMediaViewModel() {
        return getViewModel();
    }

    @Override
    @NotNull
    public final GuideViewModel getViewModel() {
        return (GuideViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * The adapter's click callback. The index argument is ignored and the item's id picks the
     * action. Ids 1 and 14 to 17 open the player picker for types 1 to 5. Other ids open menus,
     * dialogs or child fragments, or change a stored value directly. An id with no case does
     * nothing.
     */
    public final class ItemClickHandler extends Lambda implements Function2 {
        public ItemClickHandler() {
            super(2);
        }

        @Override
        public final Object invoke(Object num, Object item) {
            ((Number) num).intValue();
            SettingItem settingItem2 = (SettingItem) item;
            Intrinsics.checkNotNullParameter(settingItem2, "item");
            switch (settingItem2.id) {
                case 1:
                    SettingsFragment.showPlayerPicker(SettingsFragment.this, 1);
                    break;
                case 2: {
                    SettingsFragment settingsFragment2 = SettingsFragment.this;
                    settingsFragment2.getClass();
                    ContextMenuDialog contextMenuDialog2 = new ContextMenuDialog();
                    contextMenuDialog2.setTitle("Default Decoder");
                    contextMenuDialog2.setMenuItems(CollectionsKt.arrayListOf(new MenuItem[]{new MenuItem(1, "Hardware"), new MenuItem(2, "Software")}));
                    // Menu ids 1 and 2 reach DecoderSelectListener, which stores HARDWARE for 1
                    // and SOFTWARE for any other id.
                    contextMenuDialog2.onMenuSelected = new DecoderSelectListener(settingsFragment2, contextMenuDialog2);
                    FragmentManager fragmentManager2 = settingsFragment2.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager2, "childFragmentManager");
                    contextMenuDialog2.show(fragmentManager2, null);
                    break;
                }
                case 3: {
                    SettingsFragment settingsFragment3 = SettingsFragment.this;
                    settingsFragment3.getClass();
                    ContextMenuDialog contextMenuDialog3 = new ContextMenuDialog();
                    contextMenuDialog3.setTitle("Time Format");
                    contextMenuDialog3.setMenuItems(CollectionsKt.arrayListOf(new MenuItem[]{new MenuItem(1, "12 Hours"), new MenuItem(2, "24 Hours")}));
                    // TimeFormatToggle receives menu id 1 for 12 Hours or 2 for 24 Hours, along
                    // with this dialog.
                    contextMenuDialog3.onMenuSelected = new TimeFormatToggle(settingsFragment3, contextMenuDialog3);
                    FragmentManager fragmentManager3 = settingsFragment3.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager3, "childFragmentManager");
                    contextMenuDialog3.show(fragmentManager3, null);
                    break;
                }
                case 4: {
                    FragmentManager fragmentManager = SettingsFragment.this.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                    AccountInfoFragment accountInfoFragment = new AccountInfoFragment();
                    accountInfoFragment.parentFragment = fragmentManager;
                    // The user is read from settings at click time, so the dialog shows whatever
                    // account is stored at that moment.
                    accountInfoFragment.user = SettingsFragment.this.getViewModel().settings.getUser();
                    accountInfoFragment.onDismiss = new LaunchViewModelScopeAction(SettingsFragment.this);
                    FragmentManager providedManager = accountInfoFragment.parentFragment;
                    if (providedManager == null) {
                        throw new IllegalStateException("No FragmentManager Provided");
                    }
                    accountInfoFragment.show(providedManager, null);
                    break;
                }
                case 5: {
                    SettingsFragment settingsFragment = SettingsFragment.this;
                    // Starts the EPG update on the main view model and shows a short toast right
                    // away. The Update EPG subtitle changes only when loadSettingsItems runs
                    // again.
                    settingsFragment.getMainViewModel().updateEpg();
                    Toast.makeText(settingsFragment.requireContext(), "Update Started", 0).show();
                    break;
                }
                case 6: {
                    // hasServer chooses between setting a PIN and removing one. False adds
                    // PinDialogFragment, and true adds RemovePinDialog.
                    if (!SettingsFragment.this.getViewModel().hasServer()) {
                        FragmentManager fragmentManager = SettingsFragment.this.getChildFragmentManager();
                        fragmentManager.getClass();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(PinDialogFragment.class, null, null);
                        transaction.commit();
                        break;
                    }
                    FragmentManager fragmentManager = SettingsFragment.this.getChildFragmentManager();
                    fragmentManager.getClass();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(RemovePinDialog.class, null, null);
                    transaction.commit();
                    break;
                }
                case 7: {
                    // Ids 7 to 9 need hasServer to be true. Otherwise a short toast asks the user
                    // to set a PIN first, and nothing opens.
                    if (!SettingsFragment.this.getViewModel().hasServer()) {
                        Toast.makeText(SettingsFragment.this.requireContext(), "Please activate Parent Lock First by setting new PIN", 0)
                                .show();
                        break;
                    }
                    FragmentManager fragmentManager = SettingsFragment.this.getChildFragmentManager();
                    fragmentManager.getClass();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(UpdatePinDialog.class, null, null);
                    transaction.commit();
                    break;
                }
                case 8: {
                    if (!SettingsFragment.this.getViewModel().hasServer()) {
                        Toast.makeText(SettingsFragment.this.requireContext(), "Please activate Parent Lock First by setting new PIN", 0)
                                .show();
                        break;
                    }
                    FragmentManager fragmentManager = SettingsFragment.this.getChildFragmentManager();
                    fragmentManager.getClass();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Pair[] arguments = new Pair[1];
                    // Type 0 is for live categories, and id 9 below passes 1 for movie categories.
                    // Both reach LockCategoriesDialog through its argument bundle.
                    Integer type = 0;
                    arguments[0] = new Pair("type", type);
                    transaction.add(LockCategoriesDialog.class, BundleKt.bundleOf(arguments), null);
                    transaction.commit();
                    break;
                }
                case 9: {
                    if (!SettingsFragment.this.getViewModel().hasServer()) {
                        Toast.makeText(SettingsFragment.this.requireContext(), "Please activate Parent Lock First by setting new PIN", 0)
                                .show();
                        break;
                    }
                    FragmentManager fragmentManager = SettingsFragment.this.getChildFragmentManager();
                    fragmentManager.getClass();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Pair[] arguments = new Pair[1];
                    Integer type = 1;
                    arguments[0] = new Pair("type", type);
                    transaction.add(LockCategoriesDialog.class, BundleKt.bundleOf(arguments), null);
                    transaction.commit();
                    break;
                }
                case 10: {
                    SettingsFragment settingsFragment8 = SettingsFragment.this;
                    settingsFragment8.getClass();
                    // OpenAppInfoAction adds RecordingDirectoryFragment.
                    // onRequestPermissionsResult passes the same step when the permission answer
                    // arrives.
                    IptvUtilsKt.withStoragePermission(settingsFragment8, new OpenAppInfoAction(settingsFragment8));
                    break;
                }
                case 13: {
                    AppPreferences settings = SettingsFragment.this.getViewModel().settings;
                    // Storing null under the theme key clears the saved theme choice, and the app
                    // then restarts so that it starts again without it.
                    DataUtilsKt.storeValue(settings.shelf.forKey(settings.selectedThemeKey), null);
                    IptvUtilsKt.restartApp(SettingsFragment.this.requireContext());
                    break;
                }
                case 14:
                    // Ids 14 to 17 map to player types 2 to 5: Movies, TV Shows, Catchup and
                    // Recordings.
                    SettingsFragment.showPlayerPicker(SettingsFragment.this, 2);
                    break;
                case 15:
                    SettingsFragment.showPlayerPicker(SettingsFragment.this, 3);
                    break;
                case 16:
                    SettingsFragment.showPlayerPicker(SettingsFragment.this, 4);
                    break;
                case 17:
                    SettingsFragment.showPlayerPicker(SettingsFragment.this, 5);
                    break;
                case 18: {
                    SettingsFragment settingsFragment9 = SettingsFragment.this;
                    settingsFragment9.getClass();
                    ContextMenuDialog contextMenuDialog4 = new ContextMenuDialog();
                    contextMenuDialog4.setTitle("TV Guide Font Size");
                    contextMenuDialog4.setMenuItems(CollectionsKt.arrayListOf(new MenuItem[]{new MenuItem(1, "Normal"), new MenuItem(2, "Large"), new MenuItem(3, "Extra Large")}));
                    // TimeFormatSelectListener maps menu ids 1 to 3 to guide text sizes 1 to 3.
                    contextMenuDialog4.onMenuSelected = new TimeFormatSelectListener(settingsFragment9, contextMenuDialog4);
                    FragmentManager fragmentManager4 = settingsFragment9.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager4, "childFragmentManager");
                    contextMenuDialog4.show(fragmentManager4, null);
                    break;
                }
                case 19: {
                    File cacheDir = SettingsFragment.this.requireContext().getCacheDir();
                    // deleteRecursively removes the cache directory together with its contents.
                    // The toast appears only when the path existed as a directory.
                    if (cacheDir.isDirectory()) {
                        FilesKt.deleteRecursively(cacheDir);
                        Toast.makeText(SettingsFragment.this.requireContext(), "Cache Cleared", 0).show();
                    }
                    break;
                }
                case 20: {
                    FragmentManager fragmentManager = SettingsFragment.this.getChildFragmentManager();
                    fragmentManager.getClass();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Added by class, so the parent's fragment factory set in onCreate builds the
                    // speed test fragment.
                    transaction.add(SpeedTestFragment.class, null, null);
                    transaction.commit();
                    break;
                }
                case 21: {
                    AppInfoDialog appInfoDialog = new AppInfoDialog();
                    // The clear-cache and clear-data buttons are wired to ReloadAction and
                    // ReloadObserveAction, both built on this fragment.
                    appInfoDialog.onClearCacheClick = new ReloadAction(SettingsFragment.this);
                    appInfoDialog.onClearDataClick = new ReloadObserveAction(SettingsFragment.this);
                    FragmentManager fragmentManager5 = SettingsFragment.this.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager5, "childFragmentManager");
                    appInfoDialog.show(fragmentManager5, null);
                    break;
                }
                default:
                    break;
            }
            return Unit.INSTANCE;
        }
    }

    public final class ItemChangeHandler extends Lambda implements Function2 {
        public ItemChangeHandler() {
            super(2);
        }

        @Override
        public final Object invoke(Object num, Object item) {
            ((Number) num).intValue();
            SettingItem settingItem2 = (SettingItem) item;
            Intrinsics.checkNotNullParameter(settingItem2, "item");
            SettingsFragment.this.getHeader().setLine1(settingItem2.title);
            SettingsFragment.this.getHeader().setLine2(settingItem2.subtitle);
            SettingsFragment.this.getHeader().setLine3(SettingsFragment.this.getString(settingItem2.descriptionRes));
            return Unit.INSTANCE;
        }
    }
}
