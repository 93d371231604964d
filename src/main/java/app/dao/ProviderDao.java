package app.dao;

/**
 * Looks up a provider by its type string.
 */
public abstract class ProviderDao {
    
    @org.jetbrains.annotations.NotNull
    public abstract androidx.paging.PagingSource findByType(@org.jetbrains.annotations.NotNull
    java.lang.String type);
    
    public ProviderDao() {
        super();
    }
}
