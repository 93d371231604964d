/*
 * Holds a list of md.y_2 requirements. Companion.create builds a table from an md.z message's j
 * list and returns the single EMPTY instance when that list has no entries.
 */
package app.metadata;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class VersionRequirementTable {
    public static final Companion Companion = new Companion();
    @NotNull
    public static final VersionRequirementTable EMPTY = new VersionRequirementTable(lb.x.i);
    public final List<md.y_2> requirements;

    public VersionRequirementTable(List<md.y_2> requirements) {
        this.requirements = requirements;
    }

    public static final class Companion {
        /**
         * Returns {@link #EMPTY} for a table without requirements, otherwise a table holding its requirements.
         */
        @NotNull
        public static VersionRequirementTable create(@NotNull md.z table) {
            VersionRequirementTable result;
            // Empty tables reuse EMPTY instead of allocating a new table. A non-empty list is kept
            // by reference, not copied.
            if (table.j.size() == 0) {
                result = VersionRequirementTable.EMPTY;
            } else {
                List<md.y_2> requirements = table.j;
                result = new VersionRequirementTable(requirements);
            }
            return result;
        }
    }
}
