package app.ui.home;

import android.view.KeyEvent;

import androidx.leanback.widget.BaseGridView;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Hands the key events a grid intercepts to a Kotlin function, which returns whether it consumed
 * the event. type names the interception the grid asks for; 8 is a key event, the only one.
 */
public final class ListenerAdapter implements BaseGridView.OnKeyInterceptListener {
    /**
     * Stored only. Nothing in this class reads it.
     */
    public final int type;
    @NotNull
    public final Function1<? super KeyEvent, ?> handler;

    public ListenerAdapter(int type, @NotNull Function1<? super KeyEvent, ?> handler) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public boolean onInterceptKeyEvent(KeyEvent event) {
        // The handler must return a Boolean. Another type throws ClassCastException, and null
        // throws NullPointerException when unboxed.
        return (Boolean) handler.invoke(event);
    }
}
