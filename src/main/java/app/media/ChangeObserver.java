/*
 * A single LiveData observer whose behaviour is picked by the kind given at construction. Kinds 0
 * and 1 reload a SeriesFragment's list. Kind 2 switches an EpisodesFragment to new episode
 * arguments. Any other kind hooks a FragmentViewBindingDelegate onto an emitted lifecycle. The
 * target must match the kind, because each branch casts it to that class and a mismatch throws
 * ClassCastException on the first change.
 */
package app.media;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.series.episodes.EpisodeProgress;
import app.series.episodes.EpisodeViewModel;
import app.series.episodes.EpisodesFragment;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;
import com.welbera.androidiptv.utils.FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1;

import java.util.ArrayList;

import series.SeriesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public ChangeObserver(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch(this.kind) {
            case 0: {
                SeriesFragment seriesListFragment0 = (SeriesFragment)this.target;
                Intrinsics.checkNotNullParameter(seriesListFragment0, "this$0");
                // Only Integer values trigger a reload, and null or other types are ignored. The
                // sort order is read from the view model at this moment and is null if that
                // LiveData has no value yet.
                if(obj != null && (obj instanceof Integer)) {
                    seriesListFragment0.loadSeries(((int)(((Integer)obj))), seriesListFragment0.getViewModel().sortOrderLiveData.getValue());
                    return;
                }
                break;
            }
            case 1: {
                SeriesFragment seriesFragment0 = (SeriesFragment)this.target;
                int v = SeriesFragment.classMarker;
                Intrinsics.checkNotNullParameter(seriesFragment0, "this$0");
                if(obj != null && (obj instanceof Integer)) {
                    seriesFragment0.loadSeries(((int)(((Integer)obj))), seriesFragment0.getViewModel().sortOrderLiveData.getValue());
                    return;
                }
                break;
            }
            case 2: {
                EpisodesFragment episodesFragment0 = (EpisodesFragment)this.target;
                int v1 = EpisodesFragment.defaultCount;
                Intrinsics.checkNotNullParameter(episodesFragment0, "this$0");
                if(obj instanceof EpisodeProgress) {
                    EpisodeViewModel episodeViewModel0 = episodesFragment0.getEpisodesViewModel();
                    EpisodeProgress episodeProgress0 = (EpisodeProgress)obj;
                    episodeViewModel0.progress = episodeProgress0;
                    // The adapter is emptied before the new arguments are set, so rows from the
                    // previous selection are cleared before observers of argsLiveData react.
                    episodesFragment0.episodesAdapter.submitList(new ArrayList());
                    EpisodeViewModel episodeViewModel1 = episodesFragment0.getEpisodesViewModel();
                    episodeViewModel1.argsLiveData.setValue(episodeProgress0);
                    return;
                }
                break;
            }
            default: {
                FragmentViewBindingDelegate fragmentViewBindingDelegate0 = (FragmentViewBindingDelegate)this.target;
                // A value that is not a LifecycleOwner throws here; a null value passes the cast
                // and is skipped below.
                LifecycleOwner lifecycleOwner0 = (LifecycleOwner)obj;
                Intrinsics.checkNotNullParameter(fragmentViewBindingDelegate0, "this$0");
                if(lifecycleOwner0 != null) {
                    lifecycleOwner0.getLifecycle().addObserver(new FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1(fragmentViewBindingDelegate0));
                }
                break;
            }
        }
    }
}
