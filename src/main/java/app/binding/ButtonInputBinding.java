/*
 * Holds a button, a text input and a label together so they can be passed as one value; it looks
 * nothing up and has no root view.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ButtonInputBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  public ButtonInputBinding(@NonNull Button button, @NonNull EditText input,
      @NonNull TextView label) {
    this.button = button;
    this.input = input;
    this.label = label;
  }
}
