package app.pin3;

import androidx.lifecycle.b1_2;

import org.jetbrains.annotations.NotNull;

import app.data.settings.AppSettings;

public final class RemovePinViewModel extends b1_2 {
    @NotNull
    public final AppSettings settings;

    public RemovePinViewModel(@NotNull AppSettings settings) {
        super();
        this.settings = settings;
    }
}
