/*
 * Full-screen dialog that runs a network speed test in a fixed chain: ping, then download, then
 * upload. The fragment gets SpeedTestViewModel lazily, using itself as the ViewModelStoreOwner and
 * the constructor's factory to build it. onViewCreated observes the view model's LiveData, and
 * each observer writes text and gauge updates into the shared view binding. The chain is driven by
 * those observers: onViewCreated launches the ping job, PingObserver launches the download job,
 * and DownloadSpeedObserver launches the upload job once download reports status 3. Jobs run in
 * the view model's coroutine scope, so a test keeps running if the view is recreated.
 */
package app.speedtest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

import app.auth.ObserverAdapter;
import app.binding.SpeedTestBinding;
import app.data.settings.DrawableUtilsKt;
import app.data.settings.IptvUtilsKt;
import app.dialog.FullScreenDialogFragment;
import app.reminder.ChannelLiveDataObserver;
import app.speedtest.SpeedTestViewModel.TestResult;
import app.speedtest.model.TestStart;
import app.di.ViewModelFactory;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import kotlin.reflect.KProperty;

import kotlin.LazyKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpeedTestFragment extends FullScreenDialogFragment {
    /**
     * Property metadata for the binding delegate; element 0 is passed to binding.getValue to read
     * the view binding.
     */
    public static final KProperty<Object>[] delegatedProperties;

    @NotNull
    public final FragmentViewBindingDelegate binding;

    @NotNull
    public final kotlin.Lazy viewModel;

    static {
        delegatedProperties = new KProperty[]{Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(SpeedTestFragment.class, "binding", "getBinding()Lcom/welbera/androidiptv/databinding/SpeedtestDialogBinding;", 0))};
    }

    /** The same property array under the name the shared observer reads. */
    public static final KProperty<Object>[] delegates = delegatedProperties;

    public SpeedTestFragment(@NotNull ViewModelFactory factory) {
        super();
        Intrinsics.checkNotNullParameter(factory, "factory");
        FactoryProvider factoryProducer = new FactoryProvider(factory);
        FragmentProvider viewModelStoreOwnerProducer = new FragmentProvider(this);
        // Resolves the owner at most once, without locking; the store provider and the extras
        // provider share this one Lazy.
        kotlin.Lazy storeProducer = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerStoreProvider(viewModelStoreOwnerProducer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SpeedTestViewModel.class), new ViewModelStoreProvider(storeProducer), new DefaultFactoryProvider(storeProducer), factoryProducer);
        // The delegate builds the view binding by applying BindFunction to the fragment's view.
        binding = DrawableUtilsKt.viewBinding(this, BindFunction.INSTANCE);
    }

    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Binds the inflated layout only to return its root; the binding made here is dropped, and
        // onViewCreated reads the binding through the delegate instead.
        FrameLayout root = SpeedTestBinding.bind(inflater.inflate(com.qvisiondeluxe.qd.R.layout.speedtest_dialog, container, false)).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Every observer below captures this one binding, so all UI updates go to the current
        // view.
        SpeedTestBinding speedTestBinding = (SpeedTestBinding) binding.getValue(this, delegatedProperties[0]);
        LiveData<TestStart> testStart = getViewModel().testStart;
        LifecycleOwner owner = getViewLifecycleOwner();

        // testStart values are observed, but IgnoreResult discards each one.
        testStart.observe(owner, new ObserverAdapter(25, IgnoreResult.INSTANCE));

        LiveData<TestResult> downloadResult = getViewModel().downloadResult;
        LifecycleOwner downloadOwner = getViewLifecycleOwner();
        DownloadSpeedObserver downloadObserver = new DownloadSpeedObserver(speedTestBinding, this);


        // Observers are tied to the view lifecycle owner, so they detach when the view is
        // destroyed; after recreation, LiveData delivers the latest value again.
        downloadResult.observe(downloadOwner, new ChannelLiveDataObserver(24, downloadObserver));

        LiveData<TestResult> uploadResult = getViewModel().uploadResult;
        LifecycleOwner uploadOwner = getViewLifecycleOwner();
        UploadSpeedObserver uploadObserver = new UploadSpeedObserver(speedTestBinding);

        uploadResult.observe(uploadOwner, new ObserverAdapter(26, uploadObserver));

        LiveData<Double> pingResult = getViewModel().pingResult;
        LifecycleOwner pingOwner = getViewLifecycleOwner();
        PingObserver pingObserver = new PingObserver(speedTestBinding, this);


        pingResult.observe(pingOwner, new ChannelLiveDataObserver(25, pingObserver));

        // The ping test runs first; its result starts the download test
        SpeedTestViewModel viewModel = getViewModel();
        // Skipping the launch when a ping value exists keeps a recreated view from rerunning the
        // test; the stored ping is delivered to PingObserver instead.
        if (pingResult.getValue() == null) {
            // Runs in viewModelScope, so the job outlives the view and is cancelled only when the
            // view model is cleared.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PingTestJob(viewModel, null));
        }
    }

    /**
     * The first call creates the view model through the lazy, using the supplied factory and this
     * fragment's ViewModelStore.
     */
    public final SpeedTestViewModel getViewModel() {
        return (SpeedTestViewModel) this.viewModel.getValue();
    }

    /**
     * Function reference to SpeedTestBinding.bind, handed to the view-binding delegate so it can
     * bind the fragment's root view.
     */
    public static final class BindFunction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
        public static final BindFunction INSTANCE = new BindFunction();

        public BindFunction() {
            super(1, SpeedTestBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/SpeedtestDialogBinding;", 0);
        }

        @Override
        public final Object invoke(Object o) {
            View p0 = (View) o;
            Intrinsics.checkNotNullParameter(p0, "p0");
            return SpeedTestBinding.bind(p0);
        }
    }

    /**
     * Observer body for testStart that accepts any value and does nothing with it.
     */
    public static final class IgnoreResult extends Lambda implements kotlin.jvm.functions.Function1 {
        public static final IgnoreResult INSTANCE = new IgnoreResult();

        public IgnoreResult() {
            super(1);
        }

        @Override
        public final Object invoke(Object start) {
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles download results: it shows progress or the final speed, and on completion starts the
     * upload test.
     */
    public static final class DownloadSpeedObserver extends Lambda implements kotlin.jvm.functions.Function1 {
        public final SpeedTestBinding binding;
        public final SpeedTestFragment fragment;

        public DownloadSpeedObserver(SpeedTestBinding binding, SpeedTestFragment fragment) {
            super(1);
            this.binding = binding;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object o) {
            TestResult result = (TestResult) o;
            // Dividing speedInBits by 1048576 (2^20) gives the figure labelled Mb/s; 5242880 bits
            // gives 5.0 before roundFloat(2, …) is applied.
            float speed = IptvUtilsKt.roundFloat(2, result.speedInBits / 1048576);
            SpeedTestBinding binding = this.binding;
            SpeedTestFragment fragment = this.fragment;
            // Status 3: the download test has finished, so the upload test starts
            if (result.status == 3) {
                binding.downloadSpeed.setText("Download Speed\n" + speed + " Mb/s");
                com.github.anastr.speedviewlib.Gauge speedometer = binding.speedometer;
                // Resets the gauge on completion: tremble off, needle to 0, then stop; the
                // setSpeedAt after this branch then moves the needle to the final speed.
                speedometer.setWithTremble(false);
                speedometer.setSpeedAt(0f);
                speedometer.stop();

                SpeedTestViewModel viewModel = fragment.getViewModel();
                // Upload is launched only from this branch, so a finished download is what moves
                // the chain to its last step.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadTestJob(viewModel, null));
            } else {
                binding.downloadSpeed.setText("Download Speed\nIn Progress");
            }
            // Runs for every status, so the needle shows the live speed during a test and the
            // final speed after the reset above.
            binding.speedometer.setSpeedAt(speed);

            return Unit.INSTANCE;
        }
    }

    /**
     * Same display logic as DownloadSpeedObserver, applied to upload results; on status 3 it only
     * resets the gauge, because upload is the last test in the chain.
     */
    public static final class UploadSpeedObserver extends Lambda implements kotlin.jvm.functions.Function1 {
        public final SpeedTestBinding binding;

        public UploadSpeedObserver(SpeedTestBinding binding) {
            super(1);
            this.binding = binding;
        }

        @Override
        public final Object invoke(Object o) {
            TestResult result = (TestResult) o;
            SpeedTestBinding speedTestBinding = this.binding;
            // Uses the same 2^20 divisor as download, so both results are labelled in the same
            // unit.
            float speed = IptvUtilsKt.roundFloat(2, result.speedInBits / 1048576);
            if (result.status == 3) {
                speedTestBinding.uploadSpeed.setText("Upload Speed\n" + speed + " Mb/s");

                com.github.anastr.speedviewlib.Gauge speedometer = speedTestBinding.speedometer;
                speedometer.setWithTremble(false);
                speedometer.setSpeedAt(0f);
                speedometer.stop();
            } else {
                speedTestBinding.uploadSpeed.setText("Upload Speed\nIn Progress");
            }
            // Applied after the status branch, so a finished upload leaves the needle at its final
            // speed.
            speedTestBinding.speedometer.setSpeedAt(speed);

            return Unit.INSTANCE;
        }
    }

    /**
     * Shows the ping time, then hands control to the download test.
     */
    public static final class PingObserver extends Lambda implements kotlin.jvm.functions.Function1 {
        public final SpeedTestBinding binding;
        public final SpeedTestFragment fragment;

        public PingObserver(SpeedTestBinding binding, SpeedTestFragment fragment) {
            super(1);
            this.binding = binding;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object o) {
            Double d = (Double) o;
            // The Double is narrowed to float and passed to roundFloat(1, …) before it is labelled
            // in ms.
            this.binding.ping.setText("Ping Time\n" + IptvUtilsKt.roundFloat(1, (float) d.doubleValue()) + " ms");

            SpeedTestViewModel viewModel = this.fragment.getViewModel();
            // A ping value starts a download test only while no download result exists, so a
            // replayed ping does not start a second download test.
            if (viewModel.downloadResult.getValue() == null) {
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadTestJob(viewModel, null));
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Supplies this fragment as the ViewModelStoreOwner, so the view model is scoped to this
     * fragment rather than to its activity.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Wraps FragmentProvider so the lazy owner can be read as a ViewModelStoreOwner; an androidx
     * Fragment is always one, so the cast holds.
     */
    public static final class OwnerStoreProvider extends Lambda implements Function0 {
        public final Function0 provider;

        public OwnerStoreProvider(FragmentProvider fragmentProvider) {
            super(0);
            this.provider = (Function0) fragmentProvider;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) this.provider.invoke();
        }
    }

    /**
     * Gives createViewModelLazy the owner's ViewModelStore, which keeps the view model for as long
     * as the fragment's store exists.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final kotlin.Lazy lazy;

        public ViewModelStoreProvider(kotlin.Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final Object invoke() {
            return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
        }
    }

    /**
     * Returns the owner's default CreationExtras, or CreationExtras.Empty when the owner has no
     * default factory or returns null extras.
     */
    public static final class DefaultFactoryProvider extends Lambda implements Function0 {
        public final kotlin.Lazy lazy;

        public DefaultFactoryProvider(kotlin.Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
            HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            androidx.lifecycle.viewmodel.CreationExtras extras = factory == null ? null : factory.getDefaultViewModelCreationExtras();

            return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
        }
    }

    /**
     * Hands the constructor's ViewModelFactory to createViewModelLazy, which uses it in place of
     * the fragment's default factory to build SpeedTestViewModel.
     */
    public static final class FactoryProvider extends Lambda implements Function0 {
        public final ViewModelFactory factory;

        public FactoryProvider(ViewModelFactory factory) {
            super(0);
            this.factory = factory;
        }

        @Override
        public final Object invoke() {
            return this.factory;
        }
    }

}
