/*
 * Takes the message typed for a movie problem report and passes it to the details view model's
 * reportProblem, along with the movie's stream id and the category "Movies". A short toast then
 * follows. The toast is shown as soon as reportProblem returns.
 */
package app.details;

import android.widget.Toast;

import com.welbera.dataprovider.models.MovieResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportMovieAction extends Lambda implements Function1 {
    public ReportMovieAction(BaseDetailsFragment baseDetailsFragment, MovieResult movieResult) {
        super(1);
        owner = baseDetailsFragment;
        movie = movieResult;
    }

    @Override
    public final Object invoke(Object o) {
        String message = (String) o;
        Intrinsics.checkNotNullParameter(message, "message");
        owner.getDetailsViewModel().reportProblem(movie.getStreamId(), "Movies", message);
        Toast.makeText(owner.requireContext(), "Reported successfully", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
    public final BaseDetailsFragment owner;
    public final MovieResult movie;

}
