/*
 * Provides one shared instance of its nested implementation through INSTANCE.
 */
package app.singleton;

public interface ObjectHolder {
    final class ObjectHolderImpl implements ObjectHolder {
        public static final ObjectHolder.ObjectHolderImpl INSTANCE = new ObjectHolder.ObjectHolderImpl();
    }
}
