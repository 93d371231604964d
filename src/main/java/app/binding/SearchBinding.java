/*
 * Binds a search screen made of a details panel, a results list and a search input. bind requires
 * all three ids in that order and names the first absent one in the thrown exception. Otherwise it
 * hands the three views and the root to the constructor, which only stores them.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welbera.androidiptv.views.DetailsView;
import com.welbera.androidiptv.views.SearchView;
import com.qvisiondeluxe.qd.R;

public final class SearchBinding implements androidx.viewbinding.ViewBinding {
	public final ConstraintLayout rootView;
	public final DetailsView detailsView;
	public final View resultsView;
	public final SearchView searchView;

	public SearchBinding(
			ConstraintLayout rootView,
			DetailsView detailsView,
			View resultsView,
			SearchView searchView) {
		this.rootView = rootView;
		this.detailsView = detailsView;
		this.resultsView = resultsView;
		this.searchView = searchView;
	}

	public static SearchBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.details;
			DetailsView detailsView = (DetailsView) ViewBindings.findChildViewById(rootView, id);
			if (detailsView == null) {
				break missingId;
			}

			id = R.id.rv_search;
			// The results list is kept as a plain View, so any view type with this id passes and
			// callers cast it themselves.
			View resultsView = ViewBindings.findChildViewById(rootView, id);
			if (resultsView == null) {
				break missingId;
			}

			id = R.id.search_view;
			SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
			if (searchView == null) {
				break missingId;
			}

			return new SearchBinding((ConstraintLayout) rootView, detailsView, resultsView,
					searchView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
