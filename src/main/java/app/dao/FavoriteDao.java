/*
 * Abstract favorites DAO that extends BaseDao with coroutine queries: rows changed after a
 * timestamp, an observable joined list, a membership check and the highest order for a type. Each
 * suspend method takes a Continuation and returns Object, following Kotlin's compiled suspend
 * signature.
 */
package app.dao;

public abstract class FavoriteDao extends app.dao.BaseDao<com.welbera.dataprovider.models.Favorite> {
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getUpdatedSince(long since, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super java.util.List<? extends com.welbera.dataprovider.models.Favorite>> continuation);
    
    @org.jetbrains.annotations.NotNull
    public abstract kotlinx.coroutines.flow.Flow observeAll();
    
    /**
     * Completes with true or false depending on whether an unremoved favorite with this type and
     * reference exists.
     */
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object isFavorite(@org.jetbrains.annotations.NotNull
    java.lang.String type, int reference, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super java.lang.Boolean> continuation);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getMaxOrder(@org.jetbrains.annotations.NotNull
    java.lang.String type, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super java.lang.Integer> continuation);
    
    public FavoriteDao() {
        super();
    }
}
