/*
 * Describes how a list is ordered as a field name plus a direction, and renders that as text such
 * as "name ASC" or "lastModified DESC". Ascending and Descending take a Kotlin property reference
 * and keep only its name. The nested Movies and Shows holders offer ready-made singletons for A to
 * Z, Z to A and date-added orders over Movie and Series. Default has a blank field, so its text is
 * empty.
 */
package com.welbera.dataprovider.models;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.text.StringsKt;

public abstract class SortOrder {
    @NotNull
    private String field;
    private boolean isDescending;

    @NotNull
    public final String toString() {
        // A blank field, including one made only of whitespace, yields "" with no direction.
        // Otherwise the field and "ASC" or "DESC" are joined by a single space.
        return !StringsKt.isBlank(this.field)
                ? new StringBuilder().append(this.field).append(' ').append(this.isDescending ? "DESC" : "ASC").toString() : "";
    }

    public SortOrder(String field, boolean isDescending) {
        this.field = field;
        this.isDescending = isDescending;
    }

    /**
     * Its empty field makes toString return "", so it stands for no explicit order.
     */
    public static final class Default extends SortOrder {
        public static final SortOrder.Default INSTANCE = new SortOrder.Default();

        public Default() {
            super("", false);
        }
    }

    public static class Ascending extends SortOrder {
        // Validates the property reference before its name is handed to the super constructor.
        private static String checkedName(PropertyReference1Impl field) {
            Intrinsics.checkNotNullParameter(field, "field");
            return field.getName();
        }

        /**
         * Only the reference's name survives. SortOrder itself never calls the reference's get
         * method.
         */
        public Ascending(@NotNull PropertyReference1Impl field) {
            super(checkedName(field), false);
        }
    }

    public static class Descending extends SortOrder {
        // Validates the property reference before its name is handed to the super constructor.
        private static String checkedName(PropertyReference1Impl field) {
            Intrinsics.checkNotNullParameter(field, "field");
            return field.getName();
        }

        public Descending(@NotNull PropertyReference1Impl field) {
            super(checkedName(field), true);
        }
    }

    /**
     * Holds no state and only groups the movie orders, each nested class exposing one INSTANCE.
     */
    public static final class Movies {
        public static final SortOrder.Movies INSTANCE = new SortOrder.Movies();

        public static final class AtoZ extends SortOrder.Ascending {
            public static final SortOrder.Movies.AtoZ INSTANCE = new SortOrder.Movies.AtoZ();

            public AtoZ() {
                super(
                        new PropertyReference1Impl(Movie.class, "name", "getName()Ljava/lang/String;", 0) {
                            @Nullable
                            public Object get(@Nullable Object receiver) {
                                return ((Movie)receiver).getName();
                            }
                        }
                );
            }
        }

        public static final class DateAdded extends SortOrder.Descending {
            public static final SortOrder.Movies.DateAdded INSTANCE = new SortOrder.Movies.DateAdded();

            public DateAdded() {
                super(
                        new PropertyReference1Impl(Movie.class, "added", "getAdded()J", 0) {
                            @Nullable
                            public Object get(@Nullable Object receiver) {
                                return ((Movie)receiver).getAdded();
                            }
                        }
                );
            }
        }

        public static final class ZtoA extends SortOrder.Descending {
            public static final SortOrder.Movies.ZtoA INSTANCE = new SortOrder.Movies.ZtoA();

            public ZtoA() {
                // Reuses the "name" reference with Descending, which gives "name DESC".
                super(
                        new PropertyReference1Impl(Movie.class, "name", "getName()Ljava/lang/String;", 0) {
                            @Nullable
                            public Object get(@Nullable Object receiver) {
                                return ((Movie)receiver).getName();
                            }
                        }
                );
            }
        }
    }

    /**
     * Mirrors Movies over Series, ordering by name and lastModified.
     */
    public static final class Shows {
        public static final SortOrder.Shows INSTANCE = new SortOrder.Shows();

        public static final class AtoZ extends SortOrder.Ascending {
            public static final SortOrder.Shows.AtoZ INSTANCE = new SortOrder.Shows.AtoZ();

            public AtoZ() {
                super(
                        new PropertyReference1Impl(Series.class, "name", "getName()Ljava/lang/String;", 0) {
                            @Nullable
                            public Object get(@Nullable Object receiver) {
                                return ((Series)receiver).getName();
                            }
                        }
                );
            }
        }

        public static final class DateAdded extends SortOrder.Descending {
            public static final SortOrder.Shows.DateAdded INSTANCE = new SortOrder.Shows.DateAdded();

            public DateAdded() {
                super(
                        new PropertyReference1Impl(Series.class, "lastModified", "getLastModified()I", 0) {
                            @Nullable
                            public Object get(@Nullable Object receiver) {
                                return ((Series)receiver).getLastModified();
                            }
                        }
                );
            }
        }

        public static final class ZtoA extends SortOrder.Descending {
            public static final SortOrder.Shows.ZtoA INSTANCE = new SortOrder.Shows.ZtoA();

            public ZtoA() {
                // Same "name" reference as Shows.AtoZ but descending, so it renders as "name
                // DESC".
                super(
                        new PropertyReference1Impl(Series.class, "name", "getName()Ljava/lang/String;", 0) {
                            @Nullable
                            public Object get(@Nullable Object receiver) {
                                return ((Series)receiver).getName();
                            }
                        }
                );
            }
        }
    }
}
