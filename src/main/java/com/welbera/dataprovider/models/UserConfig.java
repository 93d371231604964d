/*
 * Holds client configuration built from nine values passed to a single constructor: links, display
 * text, a version, an enabled flag and a theme number with its link. The class has no setters, so
 * its fields keep their constructor values, and themeUrl is the only value checked against null.
 * Equality and hashing follow the constructor's parameter order, which differs from the field
 * declaration order.
 */
package com.welbera.dataprovider.models;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserConfig {
    private int version;
    @Nullable
    private String introVideo;
    @Nullable
    private String registerUrl;
    private boolean enabled;
    @Nullable
    private String logo;
    @Nullable
    private String welcomeMessage;
    @Nullable
    private String fileUrl;
    private int theme;
    /**
     * The one non-null field. The constructor throws if it is given null, so hashCode can call it
     * without a check.
     */
    @NotNull
    private String themeUrl;

    public final boolean isEnabled()
    {
        return this.enabled;
    }

    @Nullable
    public final String getFileUrl()
    {
        return this.fileUrl;
    }

    @Nullable
    public final String getIntroVideo()
    {
        return this.introVideo;
    }

    @Nullable
    public final String getLogo()
    {
        return this.logo;
    }

    @Nullable
    public final String getRegisterUrl()
    {
        return this.registerUrl;
    }

    public final int getTheme()
    {
        return this.theme;
    }

    @NotNull
    public final String getThemeUrl()
    {
        return this.themeUrl;
    }

    public final int getVersion()
    {
        return this.version;
    }

    /**
     * Parameters come in the order introVideo, registerUrl, version, enabled and then the rest,
     * unlike the field order above, so callers must follow this list rather than the declarations.
     * Only themeUrl is checked; the others may be null where marked nullable.
     */
    public UserConfig(
              @Nullable String introVideo,
              @Nullable String  registerUrl,
              int version,
              boolean enabled,
              @Nullable String logo,
              @Nullable String welcomeMessage,
              @Nullable String fileUrl,
              int theme,
              @NotNull String themeUrl
              ) {
        super();
        // The check runs before any field is set, so a null themeUrl fails before anything is
        // stored.
        Intrinsics.checkParameterIsNotNull(themeUrl, "themeUrl");
        this.introVideo = introVideo;
        this.registerUrl = registerUrl;
        this.version = version;
        this.enabled = enabled;
        this.logo = logo;
        this.welcomeMessage = welcomeMessage;
        this.fileUrl = fileUrl;
        this.theme = theme;
        this.themeUrl = themeUrl;
    }

    @Nullable
    public final String getWelcomeMessage() {
        return this.welcomeMessage;
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("UserConfig(introVideo=").append(introVideo).append(", registerUrl=").append(registerUrl)
                .append(", version=").append(version).append(", enabled=").append(enabled).append(", logo=")
                .append(logo).append(", welcomeMessage=").append(welcomeMessage).append(", fileUrl=").append(fileUrl)
                .append(", theme=").append(theme).append(", themeUrl=").append(themeUrl).append(')').toString();
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserConfig)) {
            return false;
        }
        UserConfig config = (UserConfig) o;
        if (!Intrinsics.areEqual(introVideo, config.introVideo)) {
            return false;
        }
        if (!Intrinsics.areEqual(registerUrl, config.registerUrl)) {
            return false;
        }
        if (version != config.version) {
            return false;
        }
        if (enabled != config.enabled) {
            return false;
        }
        if (!Intrinsics.areEqual(logo, config.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(welcomeMessage, config.welcomeMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(fileUrl, config.fileUrl)) {
            return false;
        }
        if (theme != config.theme) {
            return false;
        }
        if (!Intrinsics.areEqual(themeUrl, config.themeUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes in constructor order with the multiplier 31, treating each null string as 0 and the
     * boolean as 1 or 0.
     */
    @Override
    public final int hashCode() {
        String introVideo = this.introVideo;
        int result = (introVideo == null ? 0 : introVideo.hashCode()) * 31;
        String registerUrl = this.registerUrl;
        result = ((result + (registerUrl == null ? 0 : registerUrl.hashCode())) * 31 + version) * 31;
        // Five multiplications by 31 follow this step. So two configs that differ only in enabled
        // have hashes that differ by 31 to the fifth power, wrapped to int.
        result = (result + (this.enabled ? 1 : 0)) * 31;
        String logo = this.logo;
        result = (result + (logo == null ? 0 : logo.hashCode())) * 31;
        String welcomeMessage = this.welcomeMessage;
        result = (result + (welcomeMessage == null ? 0 : welcomeMessage.hashCode())) * 31;
        String fileUrl = this.fileUrl;
        result = ((result + (fileUrl != null ? fileUrl.hashCode() : 0)) * 31 + theme) * 31;
        return themeUrl.hashCode() + result;
    }


}
