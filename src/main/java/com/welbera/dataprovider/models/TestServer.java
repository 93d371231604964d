/*
 * Holds one server entry read from XML by the Simple XML library, with each field filled from the
 * same-named attribute of a server element. Because the root is non-strict, extra attributes or
 * child elements are skipped rather than rejected. Equality, hashing and the text form all cover
 * the same nine fields in the same order, so two entries match only when every attribute,
 * including both coordinates, matches.
 */
package com.welbera.dataprovider.models;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "server", strict = false)
public final class TestServer {
    @Attribute(name = "url")
    @NotNull
    private String url = "";

    @Attribute(name = "lat")
    private double lat = 0.0;

    @Attribute(name = "lon")
    private double lon = 0.0;

    @Attribute(name = "name")
    @NotNull
    private String name = "";

    @Attribute(name = "country")
    @NotNull
    private String country = "";

    @Attribute(name = "cc")
    @NotNull
    private String cc = "";

    @Attribute(name = "sponsor")
    @NotNull
    private String sponsor = "";

    @Attribute(name = "id")
    private int id = 0;

    @Attribute(name = "host")
    @NotNull
    private String host = "";

    /**
     * Folds each field into a running value with the multiplier 31. Each double goes through its
     * 64-bit IEEE bit pattern, and the high 32 bits are XORed onto the low 32 so both halves
     * affect the int. For lat 0.0 the bits are all zero and add nothing, while -0.0 has only the
     * sign bit set and so adds a different value.
     */
    @Override
    public final int hashCode() {
        int result = url.hashCode() * 31;
        long latBits = Double.doubleToLongBits(lat);
        long lonBits = Double.doubleToLongBits(lon);
        result = ((result + (int) (latBits ^ latBits >>> 32)) * 31 + (int) (lonBits ^ lonBits >>> 32)) * 31;
        result = (name.hashCode() + result) * 31;
        result = (country.hashCode() + result) * 31;
        result = (cc.hashCode() + result) * 31;
        result = ((sponsor.hashCode() + result) * 31 + id) * 31;
        return host.hashCode() + result;
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("TestServer(url=").append(url).append(", lat=").append(lat).append(", lon=").append(lon)
                .append(", name=").append(name).append(", country=").append(country).append(", cc=").append(cc)
                .append(", sponsor=").append(sponsor).append(", id=").append(id).append(", host=").append(host)
                .append(')').toString();
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TestServer)) {
            return false;
        }
        TestServer server = (TestServer) o;
        if (!Intrinsics.areEqual(url, server.url)) {
            return false;
        }
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0.
        // This keeps equals in line with the bit-pattern hashing above.
        if (Double.compare(lat, server.lat) != 0) {
            return false;
        }
        if (Double.compare(lon, server.lon) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(name, server.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(country, server.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(cc, server.cc)) {
            return false;
        }
        if (!Intrinsics.areEqual(sponsor, server.sponsor)) {
            return false;
        }
        if (id != server.id) {
            return false;
        }
        if (!Intrinsics.areEqual(host, server.host)) {
            return false;
        }
        return true;
    }

}
