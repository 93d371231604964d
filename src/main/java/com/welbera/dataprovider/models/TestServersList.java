/*
 * Wraps the list of server entries parsed from a settings XML document, where the servers element
 * holds one item per TestServer. Non-strict parsing ignores every other part of the document.
 */
package com.welbera.dataprovider.models;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "settings", strict = false)
public final class TestServersList {
    /**
     * Starts with an empty list so hashCode and toString work even before the parser fills it.
     */
    public TestServersList() {
        this.servers = new ArrayList<TestServer>();
    }

    @ElementList(name = "servers")
    @NotNull
    private List<TestServer> servers;

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("TestServersList(servers=").append(servers).append(')').toString();
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TestServersList)) {
            return false;
        }
        TestServersList list = (TestServersList) o;
        if (!Intrinsics.areEqual(servers, list.servers)) {
            return false;
        }
        return true;
    }

    /**
     * Delegates to the list, so both the order and the contents of the entries decide the hash,
     * matching equals.
     */
    @Override
    public final int hashCode() {
        return servers.hashCode();
    }

}
