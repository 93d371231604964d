package focus;

import org.jetbrains.annotations.NotNull;

/**
 * The shared focus listener app.focus.FocusAction, under the package the home adapter imports.
 */
public final class FocusAction extends app.focus.FocusAction {
    /**
     * Adds nothing; the kind, target and argument go straight to the shared listener.
     */
    public FocusAction(int kind, @NotNull Object target, Object argument) {
        super(kind, target, argument);
    }
}
