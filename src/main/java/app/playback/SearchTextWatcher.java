/*
 * Reports the search field's whole text to the SearchView's onTextChanged callback after each
 * edit. The callback is read on every call, so one set later is still used.
 */
package app.playback;

import android.text.Editable;
import android.text.TextWatcher;

import com.welbera.androidiptv.views.SearchView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchView searchView;

    public SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        Function1<String, Unit> onTextChanged = this.searchView.getOnTextChanged();
        if (onTextChanged != null) {
            // String.valueOf turns a null Editable into the text "null". When no callback is set,
            // the change is ignored.
            onTextChanged.invoke(String.valueOf(editable));
        }
    }

    /**
     * Left empty, as is onTextChanged below: only the finished text after each edit is reported.
     */
    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }
}
