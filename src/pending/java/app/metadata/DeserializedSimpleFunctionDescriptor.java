/*
 * Holds a function declaration built from a serialized message, together with the name resolver,
 * type table, version requirement table and container source it was read with. Both copying
 * overrides route through copy, which keeps these five values and swaps in the new owner,
 * original, kind, source and annotations. The four flag queries all answer false.
 */
package app.metadata;

import kc.k0_2;

import od.d0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeserializedSimpleFunctionDescriptor extends nc.j_2 implements DeserializedCallable {
    @NotNull
    public final md.g_2 proto;
    @NotNull
    public final od.x nameResolver;
    @NotNull
    public final d0_2 typeTable;
    @NotNull
    public final VersionRequirementTable versionRequirementTable;
    @Nullable
    public final ContainerSource containerSource;

    @NotNull
    public final DeserializedSimpleFunctionDescriptor copy(@NotNull kc.b_2.a_2 kind, @NotNull kc.k_2 newOwner, @Nullable kc.r_2 original,
            @NotNull k0_2 source, @NotNull lc.g_2 annotations) {
        // Passes the inherited D value where the constructor expects isSuspend, so the copy's
        // suspend argument comes from this instance.
        return new DeserializedSimpleFunctionDescriptor((kc.e) newOwner, (kc.j_2) original, annotations, D, kind, proto, nameResolver,
                typeTable, versionRequirementTable, containerSource, source);
    }

    public DeserializedSimpleFunctionDescriptor(@NotNull kc.e containingDeclaration, @Nullable kc.j_2 original,
            @NotNull lc.g_2 annotations, boolean isSuspend, @NotNull kc.b_2.a_2 kind, @NotNull md.g_2 proto,
            @NotNull od.x nameResolver, @NotNull d0_2 typeTable, @NotNull VersionRequirementTable versionRequirementTable,
            @Nullable ContainerSource containerSource, @Nullable k0_2 source) {
        // A null source is replaced by k0_2.a before it reaches the superclass.
        super(containingDeclaration, original, annotations, isSuspend, kind, source != null ? source : k0_2.a);
        this.proto = proto;
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.containerSource = containerSource;
    }

    /**
     * This method and G0_2 both drop newName and delegate to copy, so they build identical
     * descriptors for the same arguments.
     */
    @Override
    public final nc.t_2 D(kc.b_2.a_2 kind, kc.k_2 newOwner, kc.r_2 original, k0_2 source, lc.g_2 annotations, bd.e newName) {
        return copy(kind, newOwner, original, source, annotations);
    }

    @Override
    public final nc.j_2 G0_2(kc.b_2.a_2 kind, kc.k_2 newOwner, kc.r_2 original, k0_2 source, lc.g_2 annotations, bd.e newName) {
        return copy(kind, newOwner, original, source, annotations);
    }

    @Override
    public final boolean M() {
        return false;
    }

    @Override
    @NotNull
    public final d0_2 getTypeTable() {
        return typeTable;
    }

    @Override
    @NotNull
    public final od.x getNameResolver() {
        return nameResolver;
    }

    @Override
    @Nullable
    public final ContainerSource getContainerSource() {
        return containerSource;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean p0() {
        return false;
    }

    @Override
    public final boolean u() {
        return false;
    }

    /**
     * Returns proto typed as dd.o_2, the return type the overridden method declares.
     */
    @Override
    public final dd.o_2 getProto() {
        return proto;
    }
}
