/*
 * A generic DiffUtil item callback shared by list adapters. DiffUtil first asks areItemsTheSame to
 * pair old and new rows, and asks areContentsTheSame only for pairs it accepted, to decide whether
 * a row must be rebound. Identity is settled per model type by a chain of instanceof checks on id
 * fields, and any pair that no branch accepts counts as two different items. Content is settled by
 * equals, so it depends on how each model defines equality.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.menu.model.SettingItem;

import com.welbera.dataprovider.models.AppItem;
import com.welbera.dataprovider.models.AppNotification;
import com.welbera.dataprovider.models.Catchup;
import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.Episode;
import com.welbera.dataprovider.models.Menu;
import com.welbera.dataprovider.models.Message;
import com.welbera.dataprovider.models.Movie;
import com.welbera.dataprovider.models.SearchResult;
import com.welbera.dataprovider.models.Series;
import com.welbera.recording.db.Recording;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class DiffCallback<T> extends DiffUtil.ItemCallback<T> {
    // Compares items of the same known type by their id.
    @Override
    public final boolean areItemsTheSame(@NotNull T oldItem, @NotNull T newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Each branch needs both items to be the same type; a Channel paired with a Movie matches
        // no branch and ends at the final return false.
        if (oldItem instanceof Channel && newItem instanceof Channel) {
            // Channels and Movies are identified by stream id; when the ids are equal, control
            // leaves the chain and reaches return true at the end.
            if (((Channel) oldItem).getStreamId() != ((Channel) newItem).getStreamId()) {
                return false;
            }
        } else {
            if (oldItem instanceof Movie && newItem instanceof Movie) {
                if (((Movie) oldItem).getStreamId() != ((Movie) newItem).getStreamId()) {
                    return false;
                }
            } else if (oldItem instanceof AppNotification && newItem instanceof AppNotification) {
                if (((AppNotification) oldItem).getId() != ((AppNotification) newItem).getId()) {
                    return false;
                }
            } else if (oldItem instanceof Series && newItem instanceof Series) {
                if (((Series) oldItem).getSeriesId() != ((Series) newItem).getSeriesId()) {
                    return false;
                }
            } else if (oldItem instanceof Episode && newItem instanceof Episode) {
                if (((Episode) oldItem).getId() != ((Episode) newItem).getId()) {
                    return false;
                }
            } else if (oldItem instanceof AppItem && newItem instanceof AppItem) {
                if (((AppItem) oldItem).getId() != ((AppItem) newItem).getId()) {
                    return false;
                }
            } else {
                if (oldItem instanceof Catchup && newItem instanceof Catchup) {
                    return false;
                } else if (oldItem instanceof Menu && newItem instanceof Menu) {
                    if (((Menu) oldItem).getMenuId() != ((Menu) newItem).getMenuId()) {
                        return false;
                    }
                } else if (oldItem instanceof SearchResult && newItem instanceof SearchResult) {
                    // Both id and type must match: two results with id 7 but different types count
                    // as different items. areEqual also treats two null types as equal.
                    if (((SearchResult) oldItem).getId() != ((SearchResult) newItem).getId() || !Intrinsics.areEqual(((SearchResult) oldItem).getType(), ((SearchResult) newItem).getType())) {
                        return false;
                    }
                } else {
                    // These last three types return their comparison directly instead of falling
                    // through to the shared return true.
                    if (oldItem instanceof SettingItem && newItem instanceof SettingItem) {
                        return ((SettingItem) oldItem).id == ((SettingItem) newItem).id;
                    }
                    if (oldItem instanceof Recording && newItem instanceof Recording) {
                        return ((Recording) oldItem).getId() == ((Recording) newItem).getId();
                    }
                    if (oldItem instanceof Message && newItem instanceof Message) {
                        return ((Message) oldItem).getId() == ((Message) newItem).getId();
                    }
                    // Reached for unlisted types and for mixed-type pairs, so DiffUtil treats them
                    // as a removal plus an insertion rather than an update.
                    return false;
                }
            }
        }

        // Reached only when a branch above found matching ids.
        return true;
    }

    // Compares items by equality.
    @Override
    public final boolean areContentsTheSame(@NotNull T oldItem, @NotNull T newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areEqual is a null-safe equals, so a model without its own equals counts as unchanged
        // only when both arguments are the same instance.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
