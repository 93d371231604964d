/*
 * Holds the speed test's observable state: download and upload results, a ping time as a Double,
 * and a testStart value, each in its own MutableLiveData that the dialog observes. The constructor
 * only creates empty holders and does not store the application or repository arguments.
 * TestResult is an immutable value that pairs a measured speed in bits with an integer status; the
 * dialog treats status 3 as finished.
 */
package app.speedtest;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.RemoteRepository;
import app.speedtest.model.TestStart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class SpeedTestViewModel extends AndroidViewModel {
    @NotNull
    public final MutableLiveData<TestResult> downloadResult;

    @NotNull
    public final MutableLiveData<TestResult> uploadResult;

    @NotNull
    public final MutableLiveData<TestStart> testStart;

    @NotNull
    public final MutableLiveData<Double> pingResult;

    public SpeedTestViewModel(@NotNull Application application, @NotNull RemoteRepository remoteRepository) {
        super(application);
        new MutableLiveData<>();
        this.downloadResult = new MutableLiveData<>();
        this.uploadResult = new MutableLiveData<>();
        this.testStart = new MutableLiveData<>();
        this.pingResult = new MutableLiveData<>();
    }

    public static final class TestResult {
        @NotNull
        public final int status;
        public final float speedInBits;

        @Override
        @NotNull
        public final String toString() {
            StringBuilder builder = new StringBuilder("TestResult(speedInBits=");
            builder.append(this.speedInBits);
            builder.append(", status=");
            builder.append(this.status);
            builder.append(')');
            return builder.toString();
        }

        /**
         * A status of 0 reaches checkNotNullParameter with null, which throws, so a stored status
         * is never 0.
         */
        public TestResult(float speedInBits, @NotNull int status) {
            super();
            if (status == 0) kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "status");
            this.speedInBits = speedInBits;
            this.status = status;
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) return true;
            if (other instanceof TestResult) {
                TestResult testResult = (TestResult) other;
                // Float.compare makes NaN equal to NaN and 0.0f different from -0.0f, which agrees
                // with the floatToIntBits used in hashCode.
                if ((Float.compare(this.speedInBits, testResult.speedInBits) == 0)) {
                    return this.status == testResult.status;
                }
                return false;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // hash = floatToIntBits(speed) * 31 + status with int overflow; for example, 1.0f
            // (bits 1065353216) with status 3 wraps to -1333788672 + 3 = -1333788669.
            int i = Float.floatToIntBits(this.speedInBits) * 31;
            return Integer.hashCode(status) + i;
        }
    }
}
