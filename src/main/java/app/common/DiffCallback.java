package app.common;

/**
 * The shared item diff app.diff.DiffCallback, under the package the menu adapter names.
 */
public final class DiffCallback<T> extends app.diff.DiffCallback<T> {
}
