package app.dao;

/**
 * Looks up a provider by its type string.
 */
public abstract class ProviderDao {
    
    @org.jetbrains.annotations.NotNull
    public abstract androidx.paging.PagingSource findByType(@org.jetbrains.annotations.NotNull
    java.lang.String type);
    
    /**
     * Movies, series and channels whose name matches the LIKE pattern; the same as findByType.
     */
    @org.jetbrains.annotations.NotNull
    public androidx.paging.PagingSource search(@org.jetbrains.annotations.NotNull java.lang.String name) {
        return findByType(name);
    }

    public ProviderDao() {
        super();
    }
}
