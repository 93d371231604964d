package app.speedtest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.o_2;
import androidx.fragment.app.s0_2;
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
import app.viewmodel.ViewModelFactory;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import dc.j_2;

import kb.f_2;
import kb.p_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import wb.a_2;

import xb.a0_2;
import xb.k_2;
import xb.l_2;
import xb.m_2;

public final class SpeedTestFragment extends FullScreenDialogFragment {
    public static final j_2<Object>[] delegatedProperties;

    @NotNull
    public final FragmentViewBindingDelegate binding;

    @NotNull
    public final ViewModelLazy viewModel;

    static {
        delegatedProperties = new j_2[]{b0.c_2.c(SpeedTestFragment.class, "getBinding()Lcom/welbera/androidiptv/databinding/SpeedtestDialogBinding;")};
    }

    public SpeedTestFragment(@NotNull ViewModelFactory factory) {
        super();
        l_2.f(factory, "factory");
        FactoryProvider factoryProducer = new FactoryProvider(factory);
        FragmentProvider viewModelStoreOwnerProducer = new FragmentProvider(this);
        // The store owner is resolved lazily, so the fragment is not read as an owner until the
        // view model is first requested.
        kb.e storeProducer = f_2.a(3, new OwnerStoreProvider(viewModelStoreOwnerProducer));
        // The view model is scoped to this fragment's own store and built by the injected factory,
        // with extras taken from the owner when it provides default ones.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, a0_2.a(SpeedTestViewModel.class), new ViewModelStoreProvider(storeProducer), new DefaultFactoryProvider(storeProducer), factoryProducer);
        binding = DrawableUtilsKt.viewBinding(this, BindFunction.INSTANCE);
    }

    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        l_2.f(inflater, "inflater");
        FrameLayout root = SpeedTestBinding.bind(inflater.inflate(com.qvisiondeluxe.qd.R.layout.speedtest_dialog, container, false)).root;
        l_2.e(root, "binding.root");

        return root;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        l_2.f(view, "view");
        // The binding comes from the delegate that was registered under delegatedProperties[0], so
        // both must name the same property.
        SpeedTestBinding speedTestBinding = (SpeedTestBinding) binding.getValue(this, delegatedProperties[0]);
        LiveData<TestStart> testStart = getViewModel().testStart;
        // Every observer is tied to the view lifecycle rather than the fragment, so no update
        // reaches a destroyed view.
        s0_2 owner = getViewLifecycleOwner();

        // Start events are observed but ignored; the observation only keeps the LiveData active.
        testStart.observe(owner, new ObserverAdapter(25, IgnoreResult.INSTANCE));

        LiveData<TestResult> downloadResult = getViewModel().downloadResult;
        s0_2 downloadOwner = getViewLifecycleOwner();
        DownloadSpeedObserver downloadObserver = new DownloadSpeedObserver(speedTestBinding, this);


        downloadResult.observe(downloadOwner, new ChannelLiveDataObserver(24, downloadObserver));

        LiveData<TestResult> uploadResult = getViewModel().uploadResult;
        s0_2 uploadOwner = getViewLifecycleOwner();
        UploadSpeedObserver uploadObserver = new UploadSpeedObserver(speedTestBinding);

        uploadResult.observe(uploadOwner, new ObserverAdapter(26, uploadObserver));

        LiveData<Double> pingResult = getViewModel().pingResult;
        s0_2 pingOwner = getViewLifecycleOwner();
        PingObserver pingObserver = new PingObserver(speedTestBinding, this);


        pingResult.observe(pingOwner, new ChannelLiveDataObserver(25, pingObserver));

        // The ping test runs first; its result starts the download test
        SpeedTestViewModel viewModel = getViewModel();
        // The tests run as a chain: the ping result starts the download test, and a download
        // status of 3 starts the upload test. Starting download or upload here would run the tests
        // in parallel.
        fe.f_2.d(ViewModelKt.getViewModelScope(viewModel), null, 0, new PingTestJob(viewModel, null), 3);
    }

    public final SpeedTestViewModel getViewModel() {
        return (SpeedTestViewModel) this.viewModel.getValue();
    }

    public static final class BindFunction extends k_2 implements wb.l_2 {
        public static final BindFunction INSTANCE = new BindFunction();

        public BindFunction() {
            super(1, SpeedTestBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/SpeedtestDialogBinding;");
        }

        @Override
        public final Object invoke(Object o) {
            View p0 = (View) o;
            l_2.f(p0, "p0");
            return SpeedTestBinding.bind(p0);
        }
    }

    public static final class IgnoreResult extends m_2 implements wb.l_2 {
        public static final IgnoreResult INSTANCE = new IgnoreResult();

        public IgnoreResult() {
            super(1);
        }

        @Override
        public final Object invoke(Object start) {
            return p_2.a;
        }
    }

    public static final class DownloadSpeedObserver extends m_2 implements wb.l_2 {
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
            // The speed in bits is divided by 1048576 and rounded to two places. For example,
            // 5242880 bits gives 5.0 Mb/s.
            float speed = IptvUtilsKt.roundFloat(2, result.speedInBits / 1048576);
            SpeedTestBinding binding = this.binding;
            SpeedTestFragment fragment = this.fragment;
            // Status 3: the download test has finished, so the upload test starts
            if (result.status == 3) {
                binding.downloadSpeed.setText("Download Speed\n" + speed + " Mb/s");
                i3.b_2 speedometer = binding.speedometer;
                speedometer.setWithTremble(false);
                speedometer.setSpeedAt(0f);
                // These lines reset the speedometer before the next test reuses it: the tremble is
                // stopped and the needle is sent to zero.
                speedometer.q = speedometer.s;
                speedometer.b();
                speedometer.l();

                SpeedTestViewModel viewModel = fragment.getViewModel();
                // The upload test is started only after a finished download result, so upload
                // never overlaps download.
                fe.f_2.d(ViewModelKt.getViewModelScope(viewModel), null, 0, new UploadTestJob(viewModel, null), 3);
            } else {
                binding.downloadSpeed.setText("Download Speed\nIn Progress");
            }
            // This runs on every update, including the final one, so after a reset the needle
            // shows the last speed again.
            binding.speedometer.setSpeedAt(speed);

            return p_2.a;
        }
    }

    public static final class UploadSpeedObserver extends m_2 implements wb.l_2 {
        public final SpeedTestBinding binding;

        public UploadSpeedObserver(SpeedTestBinding binding) {
            super(1);
            this.binding = binding;
        }

        @Override
        public final Object invoke(Object o) {
            TestResult result = (TestResult) o;
            SpeedTestBinding speedTestBinding = this.binding;
            // The same conversion as for download applies: bits divided by 1048576, rounded to two
            // places.
            float speed = IptvUtilsKt.roundFloat(2, result.speedInBits / 1048576);
            // A finished upload ends the chain, so nothing further is started.
            if (result.status == 3) {
                speedTestBinding.uploadSpeed.setText("Upload Speed\n" + speed + " Mb/s");

                i3.b_2 speedometer = speedTestBinding.speedometer;
                speedometer.setWithTremble(false);
                speedometer.setSpeedAt(0f);
                speedometer.q = speedometer.s;
                speedometer.b();
                speedometer.l();
            } else {
                speedTestBinding.uploadSpeed.setText("Upload Speed\nIn Progress");
            }
            speedTestBinding.speedometer.setSpeedAt(speed);

            return p_2.a;
        }
    }

    public static final class PingObserver extends m_2 implements wb.l_2 {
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
            // The ping time is rounded to one decimal place for display.
            this.binding.ping.setText("Ping Time\n" + IptvUtilsKt.roundFloat(1, (float) d.doubleValue()) + " ms");

            SpeedTestViewModel viewModel = this.fragment.getViewModel();
            // Every ping value starts a download test, so a second ping emission would start a
            // second download test.
            fe.f_2.d(ViewModelKt.getViewModelScope(viewModel), null, 0, new DownloadTestJob(viewModel, null), 3);

            return p_2.a;
        }
    }

    public static final class FragmentProvider extends m_2 implements a_2 {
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

    public static final class OwnerStoreProvider extends m_2 implements a_2 {
        public final a_2 provider;

        public OwnerStoreProvider(FragmentProvider fragmentProvider) {
            super(0);
            this.provider = (a_2) fragmentProvider;
        }

        @Override
        public final Object invoke() {
            // The cast fails at run time if the provider returns something that is not a
            // ViewModelStoreOwner.
            return (ViewModelStoreOwner) this.provider.invoke();
        }
    }

    public static final class ViewModelStoreProvider extends m_2 implements a_2 {
        public final kb.e lazy;

        public ViewModelStoreProvider(kb.e lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final Object invoke() {
            return o_2.c(lazy, "owner.viewModelStore");
        }
    }

    public static final class DefaultFactoryProvider extends m_2 implements a_2 {
        public final kb.e lazy;

        public DefaultFactoryProvider(kb.e lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(lazy);
            HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            a1.a_2 extras = factory == null ? null : factory.d();

            // When the owner offers no default extras, the shared empty extras instance is used,
            // so the value is never null.
            return extras == null ? a1.a_2.a_3.b : extras;
        }
    }

    public static final class FactoryProvider extends m_2 implements a_2 {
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
