/*
 * Abstract reminder DAO that adds two suspend operations to BaseDao, implemented in
 * ReminderDaoImpl: one deletes reminders whose stop time has passed, and the other lists reminders
 * that start after now.
 */
package app.dao;

public abstract class ReminderDao extends app.dao.BaseDao<com.welbera.dataprovider.models.Reminder> {
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object deleteExpired(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    
    @org.jetbrains.annotations.Nullable
    public abstract java.lang.Object getUpcoming(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super java.util.List<com.welbera.dataprovider.models.Reminder>> continuation);
    
    public ReminderDao() {
        super();
    }
}
