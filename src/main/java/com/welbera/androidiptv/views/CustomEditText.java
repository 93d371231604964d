/*
 * Edit text that passes a released Back key to its editor-action listener before the input method
 * handles the key. This lets one listener react both to editor actions and to Back.
 */
package com.welbera.androidiptv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomEditText extends AppCompatEditText {
    @Nullable
    public TextView.OnEditorActionListener editorActionListener;

    @Override
    public final boolean onKeyPreIme(int keyCode, @NotNull KeyEvent keyEvent) {
        TextView.OnEditorActionListener onEditorActionListener;
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Only ACTION_UP triggers the call, so one press reaches the listener once. The action id
        // passed is android.R.id.closeButton, which the listener must check to tell Back apart
        // from real editor actions.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP && (onEditorActionListener = this.editorActionListener) != null && onEditorActionListener != null) {
            onEditorActionListener.onEditorAction(this, android.R.id.closeButton, keyEvent);
        }
        // The listener's return value is ignored, and the event still goes to super.
        return super.onKeyPreIme(keyCode, keyEvent);
    }

    @Override
    public void setOnEditorActionListener(@Nullable TextView.OnEditorActionListener onEditorActionListener) {
        // Kept in a field because onKeyPreIme needs to reach the same listener.
        this.editorActionListener = onEditorActionListener;
        super.setOnEditorActionListener(onEditorActionListener);
    }

    public CustomEditText(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
