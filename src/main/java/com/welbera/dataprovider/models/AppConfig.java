/*
 * Gson-mapped application configuration whose fields take the snake_case JSON keys named in each
 * annotation. toUserConfig copies a subset of them into a UserConfig and fills defaults for a null
 * version and the integer enabled flag. Equality and hashing cover all thirteen fields, comparing
 * reference fields in a null-tolerant way.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppConfig {
    @SerializedName(value = "app_name")
    @NotNull
    private String appName;
    @SerializedName(value = "app_id")
    @NotNull
    private String appId;
    @SerializedName(value = "apk_file")
    @Nullable
    private String fileUrl;
    @SerializedName(value = "logo")
    @Nullable
    private String logo;
    @SerializedName(value = "intro_video")
    @Nullable
    private String introVideo;
    @SerializedName(value = "registration_link")
    @Nullable
    private String registrationLink;
    /**
     * Boxed so it can be null, which toUserConfig turns into version 1.
     */
    @SerializedName(value = "version")
    @Nullable
    private Integer version;
    /**
     * Integer flag that toUserConfig turns into a boolean, so any non-zero value counts as
     * enabled, e.g. 2 becomes true and 0 false.
     */
    @SerializedName(value = "enabled")
    private int enabled;
    @SerializedName(value = "force_update")
    private int forceUpdate;
    @SerializedName(value = "store_update")
    private int storeUpdate;
    @SerializedName(value = "welcome_message")
    @Nullable
    private String welcomeMessage;
    @SerializedName(value = "theme_id")
    private int defaultTheme;
    @SerializedName(value = "theme_download_url")
    @NotNull
    private String themeUrl;

    @NotNull
    public final UserConfig toUserConfig() {
        // Arguments follow the UserConfig constructor's order, and appName, appId, forceUpdate and
        // storeUpdate are not carried over. A null version becomes 1 and a non-zero enabled
        // becomes true.
        return new UserConfig(this.introVideo, this.registrationLink, this.version != null ? this.version : 1, this.enabled != 0, this.logo, this.welcomeMessage, this.fileUrl, this.defaultTheme, this.themeUrl);
    }

    @Override
    public final int hashCode() {
        // Hash over all thirteen fields in declaration order, computed as h*31 + next. Each null
        // reference adds 0 and int fields enter as their own values.
        return (((((((((((this.appName.hashCode() * 31 + this.appId.hashCode()) * 31 + (this.fileUrl == null ? 0 : this.fileUrl.hashCode())) * 31 + (this.logo == null ? 0 : this.logo.hashCode())) * 31 + (this.introVideo == null ? 0 : this.introVideo.hashCode())) * 31 + (this.registrationLink == null ? 0 : this.registrationLink.hashCode())) * 31 + (this.version == null ? 0 : this.version.hashCode())) * 31 + this.enabled) * 31 + this.forceUpdate) * 31 + this.storeUpdate) * 31 + (this.welcomeMessage == null ? 0 : this.welcomeMessage.hashCode())) * 31 + this.defaultTheme) * 31 + this.themeUrl.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "AppConfig(appName=" + this.appName + ", appId=" + this.appId + ", fileUrl=" + this.fileUrl + ", logo=" + this.logo + ", introVideo=" + this.introVideo + ", registrationLink=" + this.registrationLink + ", version=" + this.version + ", enabled=" + this.enabled + ", forceUpdate=" + this.forceUpdate + ", storeUpdate=" + this.storeUpdate + ", welcomeMessage=" + this.welcomeMessage + ", defaultTheme=" + this.defaultTheme + ", themeUrl=" + this.themeUrl + ')';
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AppConfig)) {
            return false;
        } else {
            // Intrinsics.areEqual compares references that may be null and treats two nulls as
            // equal, matching hashCode's null-as-0 rule. The boxed version is compared by value,
            // not identity.
            return Intrinsics.areEqual(this.appName, ((AppConfig)o).appName) && Intrinsics.areEqual(this.appId, ((AppConfig)o).appId) && Intrinsics.areEqual(this.fileUrl, ((AppConfig)o).fileUrl) && Intrinsics.areEqual(this.logo, ((AppConfig)o).logo) && Intrinsics.areEqual(this.introVideo, ((AppConfig)o).introVideo) && Intrinsics.areEqual(this.registrationLink, ((AppConfig)o).registrationLink) && Intrinsics.areEqual(this.version, ((AppConfig)o).version) && this.enabled == ((AppConfig)o).enabled && this.forceUpdate == ((AppConfig)o).forceUpdate && this.storeUpdate == ((AppConfig)o).storeUpdate && Intrinsics.areEqual(this.welcomeMessage, ((AppConfig)o).welcomeMessage) && this.defaultTheme == ((AppConfig)o).defaultTheme && Intrinsics.areEqual(this.themeUrl, ((AppConfig)o).themeUrl);
        }
    }
}
