/*
 * Takes the message typed for a series problem report and passes it to the details view model's
 * reportProblem, along with the series id and the category "Series". A short toast then follows.
 * The toast is shown as soon as reportProblem returns.
 */
package app.details;

import android.widget.Toast;

import com.welbera.dataprovider.models.SeriesResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportSeriesAction extends Lambda implements Function1 {
    public ReportSeriesAction(BaseDetailsFragment baseDetailsFragment, SeriesResult seriesResult) {
        super(1);
        owner = baseDetailsFragment;
        series = seriesResult;
    }

    @Override
    public final Object invoke(Object o) {
        String message = (String) o;
        Intrinsics.checkNotNullParameter(message, "message");
        owner.getDetailsViewModel().reportProblem(series.getSeriesId(), "Series", message);
        Toast.makeText(owner.requireContext(), "Reported successfully", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    public final BaseDetailsFragment owner;
    public final SeriesResult series;

}
