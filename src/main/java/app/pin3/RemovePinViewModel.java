/*
 * Holds the AppSettings passed in at construction as the remove-pin dialog's own view model,
 * adding no behaviour of its own.
 */
package app.pin3;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import app.data.settings.AppSettings;

public final class RemovePinViewModel extends ViewModel {
    @NotNull
    public final AppSettings settings;

    public RemovePinViewModel(@NotNull AppSettings settings) {
        super();
        this.settings = settings;
    }
}
