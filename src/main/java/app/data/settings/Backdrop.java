/*
 * Value holder for a nullable image and video reference whose equality, hash and text form are all
 * built from both fields, so two backdrops with the same pair compare equal and hash alike.
 */
package app.data.settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Backdrop {

    @Nullable
    public final String image;

    @Nullable
    public final String video;

    public Backdrop(@Nullable String str, @Nullable String str2) {
        this.image = str;
        this.video = str2;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Backdrop)) {
            return false;
        }
        Backdrop backdrop = (Backdrop) obj;
        // Both comparisons are null-safe; two nulls count as equal.
        if (!Intrinsics.areEqual(this.image, backdrop.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.video, backdrop.video)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.image;
        int i = 0;
        // The hash is the image hash times 31 plus the video hash, with null counting as 0; e.g.
        // both null gives 0, and a null image with video "a" gives 97.
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.video;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return iHashCode + i;
    }

    @NotNull
    public final String toString() {
        return "Backdrop(image=" + this.image + ", video=" + this.video + ')';
    }
}
