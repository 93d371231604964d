package app.dao;

import com.welbera.dataprovider.models.Program;

import app.repository.CurrentProgramsParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ProgramDao extends BaseDao<Program> {
  @Nullable
  public abstract Object getCurrentPrograms(@NotNull CurrentProgramsParams params);

  @Nullable
  public abstract Object getProgramByTitle(@NotNull String title,
      @NotNull ob.d_2<? super Program> $completion);

  /**
   * time is compared with startTimestamp, so programs that started before it are removed even if
   * still running.
   */
  @Nullable
  public abstract Object deleteOlderThan(long time, @NotNull ob.d_2<? super kb.p_2> $completion);
}
