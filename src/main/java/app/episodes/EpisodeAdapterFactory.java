/*
 * Dagger factory whose get builds a new EpisodeAdapter on each call; the holder keeps one shared
 * factory instance.
 */
package app.episodes;

import dagger.internal.Factory;

public final class EpisodeAdapterFactory implements Factory {


  @Override
  public final Object get() {
    return new EpisodeAdapter();
  }

  public static final class EpisodeAdapterHolder {
    public static final EpisodeAdapterFactory INSTANCE = new EpisodeAdapterFactory();
  }
}
