/*
 * Declares the channel queries that a Room-backed implementation supplies: suspend lookups of ids,
 * programs and channel results, Flow observers, mapper getters and a visibility update. Each
 * suspend method takes a Continuation and returns Object, the Kotlin convention in which the
 * result is either the value or a suspension marker.
 */
package app.dao;

import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.Program;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ChannelDao extends BaseDao<Channel> {
    @Nullable
    public abstract Object findAllChannelIds(@NotNull Continuation<? super List<Integer>> continuation);

    @Nullable
    public abstract Object findAllIds(@NotNull Continuation<? super List<Integer>> continuation);

    @Nullable
    public abstract Object findIdsByCategory(int categoryId, @NotNull Continuation<? super List<Integer>> continuation);

    @Nullable
    public abstract Object findProgram(int id, @NotNull Continuation<? super Program> continuation);

    @Nullable
    public abstract Object findResultById(int id, @NotNull Continuation<? super ChannelResult> continuation);

    /**
     * Looks up several channel results in one call; the ids arrive as a primitive int array, not a
     * list.
     */
    @Nullable
    public abstract Object findResultsByIds(@NotNull int[] ids, @NotNull Continuation<? super List<ChannelResult>> continuation);

    @NotNull
    public abstract ChannelResultMapper2 getChannelDao();

    @NotNull
    public abstract ChannelResultMapper3 getCategoryDao(int categoryId);

    @NotNull
    public abstract ChannelResultMapper6 getEpgDao();

    @NotNull
    public abstract ChannelResultMapper5 getRecordDao();

    @NotNull
    public abstract ChannelResultMapper1 getRecordDaoById(int id);

    @NotNull
    public abstract ChannelResultMapper4 getStreamDao();

    @NotNull
    public abstract Flow observeAll();

    @NotNull
    public abstract Flow observeByCategory(int categoryId);

    @NotNull
    public abstract ArrayList searchByName(@Nullable String name);

    /**
     * The programs of the channel with this EPG channel id, from an hour ago to a day ahead, in
     * start order (the searchByName query; the guide calls it by this name).
     */
    @NotNull
    public ArrayList getPrograms(@Nullable String epgChannelId) {
        // A plain delegate: any change to the searchByName query also changes what the guide gets
        // here, and a null id is passed through unchanged.
        return searchByName(epgChannelId);
    }

    /**
     * Suspend update over a list of channel ids that yields Unit once done.
     */
    @Nullable
    public abstract Object updateVisibility(@NotNull List<Integer> ids, @NotNull Continuation<? super Unit> continuation);
}
