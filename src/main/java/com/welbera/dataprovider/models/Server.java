/*
 * Holds a server's connection settings as bound from JSON and builds a base URL from them.
 * getBaseUrl chooses the port according to the protocol. equals, hashCode and toString cover all
 * six fields. When the JSON omits them, serverProtocol defaults to "http" and every port starts at
 * 0.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Server {
    @NotNull
    @SerializedName(value = "url")
    private String url = "";
    @SerializedName(value = "port")
    private long port = 0L;
    @SerializedName(value = "https_port")
    private long httpsPort = 0L;
    @NotNull
    @SerializedName(value = "server_protocol")
    private String serverProtocol = "http";
    @SerializedName(value = "rtmp_port")
    private long rtmpPort = 0L;
    @NotNull
    @SerializedName(value = "timezone")
    private String timezone = "";

    @NotNull
    public final String getBaseUrl() {
        long selectedPort;
        if (Intrinsics.areEqual(this.serverProtocol, "https")) {
            selectedPort = this.httpsPort;
        } else {
            selectedPort = this.port;
        }

        return this.serverProtocol + "://" + this.url + ":" + selectedPort + "/";
    }

    @NotNull
    public final String getTimezone() {
        return this.timezone;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Server)) {
            return false;
        } else {
            Server server = (Server)o;
            if (!Intrinsics.areEqual(this.url, server.url)) {
                return false;
            } else if (this.port != server.port) {
                return false;
            } else if (this.httpsPort != server.httpsPort) {
                return false;
            } else if (!Intrinsics.areEqual(this.serverProtocol, server.serverProtocol)) {
                return false;
            } else if (this.rtmpPort != server.rtmpPort) {
                return false;
            } else {
                return Intrinsics.areEqual(this.timezone, server.timezone);
            }
        }
    }

    public int hashCode() {
        // Each long port is folded to an int by XORing its high and low 32 bits, the same as
        // Long.hashCode, before it joins the multiply-by-31 chain in field order.
        return (
                (
                        ((((this.url.hashCode() * 31 + (int) (this.port ^ this.port >>> 32)) * 31 + (int) (this.httpsPort ^ this.httpsPort >>> 32)) * 31 + this.serverProtocol.hashCode()) * 31) + (int) (this.rtmpPort ^ this.rtmpPort >>> 32)) * 31 + this.timezone.hashCode());
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Server(url=");
        sb.append(this.url);
        sb.append(", port=");
        sb.append(this.port);
        sb.append(", httpsPort=");
        sb.append(this.httpsPort);
        sb.append(", serverProtocol=");
        sb.append(this.serverProtocol);
        sb.append(", rtmpPort=");
        sb.append(this.rtmpPort);
        sb.append(", timezone=");
        sb.append(this.timezone);
        sb.append(')');
        return sb.toString();
    }
}
