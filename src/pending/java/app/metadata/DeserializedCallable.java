/*
 * Declares no members of its own and only combines two parent interfaces.
 */
package app.metadata;

public interface DeserializedCallable extends kc.b_2, DeserializedMember {}
