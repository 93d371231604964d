/*
 * Contract that turns an input string and a ResolveOption into a ResolveResult.
 */
package app.exception;

import app.model.ResolveResult;

public interface Resolver {
    ResolveResult resolve(String input, ResolveOption option);
}
