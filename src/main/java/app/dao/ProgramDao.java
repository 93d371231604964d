/*
 * Declares the Program queries beyond BaseDao<Program> as Kotlin suspend functions seen from Java.
 * Each takes a Continuation and returns Object, which is either the result or Kotlin's suspension
 * marker.
 */
package app.dao;

import com.welbera.dataprovider.models.Program;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public abstract class ProgramDao extends BaseDao<Program> {
  @Nullable
  public abstract Object getCurrentPrograms(@NotNull Continuation params);

  @Nullable
  public abstract Object getProgramByTitle(@NotNull String title,
      @NotNull Continuation<? super Program> $completion);

  @Nullable
  public abstract Object deleteOlderThan(long time, @NotNull Continuation<? super Unit> $completion);
}
