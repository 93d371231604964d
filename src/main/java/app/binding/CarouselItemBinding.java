/*
 * Inflates the carousel item layout and holds its poster image and title text. inflate builds the
 * view without attaching it and requires both children. It wraps them with layout type 0, and
 * getRoot casts the stored root back to ConstraintLayout for every type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

public final class CarouselItemBinding implements androidx.viewbinding.ViewBinding {
	public final int layoutType;
	public final ViewGroup rootView;
	public final View posterView;
	public final View movieTitleView;
	// The root under the name the row holders read it by.
	public final ViewGroup root;

	public static CarouselItemBinding inflate(LayoutInflater inflater,
			ViewGroup parent) {
		// Passing parent with attachToRoot false lets the inflater build layout params from the
		// parent while leaving the attaching to the caller.
		View root = inflater.inflate(R.layout.carousel_item, parent, false);
		int id;
		missingId: {
			id = R.id.img_poster;
			ImageView posterView = (ImageView) ViewBindings.findChildViewById(root, id);
			if (posterView == null) {
				break missingId;
			}

			id = R.id.txt_movie_title;
			TextView movieTitleView = (TextView) ViewBindings.findChildViewById(root, id);
			if (movieTitleView == null) {
				break missingId;
			}

			// Type 0 is the only value inflate produces. The root cast throws ClassCastException
			// if the layout root is not a ConstraintLayout.
			return new CarouselItemBinding((ConstraintLayout) root, posterView, movieTitleView, 0);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	// Every layout type has a ConstraintLayout root.
	public ConstraintLayout getRoot() {
		switch (layoutType) {
			case 0:
				return (ConstraintLayout) rootView;
			case 1:
				return (ConstraintLayout) rootView;
			default:
				return (ConstraintLayout) rootView;
		}
	}

	public CarouselItemBinding(
			ViewGroup rootView,
			View posterView,
			View movieTitleView,
			int layoutType) {
		this.layoutType = layoutType;
		this.rootView = rootView;
		this.posterView = posterView;
		this.movieTitleView = movieTitleView;
		this.root = rootView;
	}
}
