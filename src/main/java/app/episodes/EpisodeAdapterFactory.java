package app.episodes;

import qa.c_2;

/**
 * Provider that builds a new EpisodeAdapter on each get call, never a shared one.
 */
public final class EpisodeAdapterFactory implements c_2 {


  @Override
  public final Object get() {
    return new EpisodeAdapter();
  }

  public static final class EpisodeAdapterHolder {
    public static final EpisodeAdapterFactory INSTANCE = new EpisodeAdapterFactory();
  }
}
