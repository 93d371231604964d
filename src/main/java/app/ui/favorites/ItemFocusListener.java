/*
 * Handles focus changes on list items for several adapters; kind decides how first and second are
 * cast and which adapter callback receives the focused item. Most branches read the item at the
 * holder's current binding position, enlarge the view on focus and reset its scale to 1.0 when
 * focus leaves. The recording branch instead holds its item directly and never changes the scale.
 * The order of the pair differs by kind, so a caller must pass first and second in the order its
 * branch casts them, or the cast throws ClassCastException.
 */
package app.ui.favorites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.model.SettingItem;
import app.movies.MovieAdapter;
import app.movies.MoviePosterAdapter;
import app.recordings2.RecordingAdapter;
import app.search.SearchAdapter;
import app.series.SeriesAdapter;
import app.ui.settings.SettingsAdapter;

import com.welbera.dataprovider.models.FavoriteWithData;
import com.welbera.dataprovider.models.MovieResult;
import com.welbera.dataprovider.models.SearchResult;
import com.welbera.dataprovider.models.SeriesResult;
import com.welbera.recording.db.Recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Focus change handler shared by several adapters; {@code kind} selects which one.
 */
public final class ItemFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 favorites, 1 movies, 2 recordings, 3 search, 4 series; any other value, including the 5
     * that SettingsAdapter passes, falls to the settings branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Kind 1 is shared by two adapters: a MoviePosterAdapter in second is sent to its own
        // focus method before the switch would cast it to MovieAdapter and fail.
        if (kind == 1 && second instanceof MoviePosterAdapter) { ((MoviePosterAdapter) second).focus(v, hasFocus, (RecyclerView.ViewHolder) first); return; }
        switch (kind) {
            case 0: {
                FavoritesAdapter.FavoriteViewHolder owner = (FavoritesAdapter.FavoriteViewHolder) first;
                FavoritesAdapter adapter = (FavoritesAdapter) second;
                // NO_POSITION means the holder is not bound to an adapter position, and a lookup
                // with it would throw, so the event is ignored.
                if (owner.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    FavoriteWithData item = adapter.items.get(owner.getBindingAdapterPosition());

                    if (hasFocus) {
                        // A 5% enlargement, so a 200 px wide poster appears 210 px wide; scale is
                        // a drawing transform, so neighbouring items do not move.
                        v.setScaleX(1.05f);
                        v.setScaleY(1.05f);

                        Function1<? super FavoriteWithData, Unit> callback = adapter.onItemFocused;
                        if (callback != null) {
                            callback.invoke(item);
                        }
                    } else {
                        v.setScaleX(1.0f);
                        v.setScaleY(1.0f);
                    }
                }
                return;
            }
            case 1: {
                MovieAdapter.MovieViewHolder owner = (MovieAdapter.MovieViewHolder) first;
                MovieAdapter adapter = (MovieAdapter) second;
                if (owner.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    MovieResult result = adapter.getItem(owner.getBindingAdapterPosition());
                    // A null result skips both the scale change and the callback.
                    if (result != null) {
                        if (hasFocus) {
                            v.setScaleX(1.05f);
                            v.setScaleY(1.05f);

                            Function1 callback = adapter.onItemFocused;
                            if (callback != null) {
                                callback.invoke(result);
                            }
                        } else {
                            v.setScaleX(1.0f);
                            v.setScaleY(1.0f);
                        }
                    }
                }
                return;
            }
            case 2: {
                // Here the adapter comes first and the item second; the item is fixed when the
                // listener is built, so no position lookup is done and losing focus changes
                // nothing.
                RecordingAdapter adapter = (RecordingAdapter) first;
                Recording item = (Recording) second;
                if (hasFocus) {
                    Function1 callback = adapter.onItemFocusListener;
                    if (callback != null) {
                        callback.invoke(item);
                    }
                }
                return;
            }
            case 3: {
                SearchAdapter adapter = (SearchAdapter) first;
                SearchAdapter.SearchViewHolder owner = (SearchAdapter.SearchViewHolder) second;
                // Like the other branches, the lookup is skipped when the holder is detached.
                if (owner.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                SearchResult result = adapter.peek(owner.getBindingAdapterPosition());
                if (result != null) {
                    if (hasFocus) {
                        v.setScaleX(1.05f);
                        v.setScaleY(1.05f);

                        Function1 callback = adapter.clickCallback;
                        if (callback != null) {
                            callback.invoke(result);
                        }
                    } else {
                        v.setScaleX(1.0f);
                        v.setScaleY(1.0f);
                    }
                }
                return;
            }
            case 4: {
                SeriesAdapter.SeriesViewHolder owner = (SeriesAdapter.SeriesViewHolder) first;
                SeriesAdapter adapter = (SeriesAdapter) second;
                if (owner.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    // peek returns an untyped value, so the series result is cast here.
                    SeriesResult result = (SeriesResult) adapter.peek(owner.getBindingAdapterPosition());
                    if (result != null) {
                        if (hasFocus) {
                            v.setScaleX(1.05f);
                            v.setScaleY(1.05f);

                            Function1 callback = adapter.onSeriesFocus;
                            if (callback != null) {
                                callback.invoke(result);
                            }
                        } else {
                            v.setScaleX(1.0f);
                            v.setScaleY(1.0f);
                        }
                    }
                }
                return;
            }
            default: {
                SettingsAdapter adapter = (SettingsAdapter) first;
                SettingsAdapter.SettingViewHolder owner = (SettingsAdapter.SettingViewHolder) second;
                if (hasFocus) {
                    // Settings rows grow by only 1%, so a 500 px wide row becomes 505 px.
                    v.setScaleX(1.01f);
                    v.setScaleY(1.01f);

                    Function2<? super Integer, ? super SettingItem, Unit> callback = adapter.onItemFocused;
                    // The scale is applied even for an unbound holder; only the callback needs a
                    // valid position.
                    if (callback != null && owner.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        Integer position = owner.getBindingAdapterPosition();
                        SettingItem item = adapter.getItem(owner.getBindingAdapterPosition());
                        callback.invoke(position, item);
                    }
                } else {
                    v.setScaleX(1.0f);
                    v.setScaleY(1.0f);
                }
                return;
            }
        }
    }

    /**
     * Initialize handler.
     * @param kind Selects the adapter whose items this handler reacts to.
     */
    public ItemFocusListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
