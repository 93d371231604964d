package app.channels;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.reminder.ChannelLiveDataObserver;

/**
 * Loads the channels of the category picked in the categories pane (MainViewModel's
 * categoryLiveData) into the channel grid; values that are not a category id are ignored.
 */
public final class CategoryObserver implements Observer<Object> {
    public final ChannelGridFragment fragment;

    public CategoryObserver(ChannelGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        if (!(value instanceof Integer)) {
            return;
        }
        // The view's lifecycle owner is used, so these observers end with the view, not with the
        // fragment.
        ChannelViewModel viewModel = fragment.getViewModel();
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        // loadChannels replaces the paged live data, so the grid stops following the previous
        // category's pager and observes the new one.
        viewModel.pagedChannels.removeObservers(owner);
        viewModel.loadChannels((Integer) value);
        // Must be read after loadChannels. The live data whose observers were removed above
        // belongs to the previous category.
        LiveData pagedChannels = viewModel.pagedChannels;
        pagedChannels.observe(owner, new ChannelLiveDataObserver(11, new PagingDataObserver(fragment)));
    }
}
