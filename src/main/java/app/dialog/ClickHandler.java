/*
 * Routes clicks from several screens through one View.OnClickListener. Each instance carries an
 * integer kind that picks a branch in onClick, a target (an adapter or view binding) and an arg (a
 * view holder, fragment or file). Most branches turn the clicked holder's adapter position into an
 * item and pass it to a callback field on the adapter, skipping the call when the callback is
 * unset. Two branches work on form text in a dialog, and the default branch moves focus on a
 * multiscreen layout. Each branch casts target and arg without checking, so the creator must pair
 * kind with matching types.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogReportStreamBinding;
import app.binding.MultiscreenBinding;
import app.binding.PasswordChangeBinding;
import ui.filepicker.FileAdapter;
import app.main.OptionsAdapter;
import app.menu.model.Option;
import app.menu2.GuideViewModel;
import app.movies.MovieAdapter;
import app.movies.MoviePosterAdapter;
import app.pin.PinDialogFragment;
import app.pin.SettingsViewModel;
import app.search.SearchAdapter;
import app.series.SeriesAdapter;
import app.ui.channels.ChannelAdapter;
import app.ui.favorites.FavoritesAdapter;
import app.ui.settings.SettingsAdapter;

import com.welbera.androidiptv.multiscreen.MultiscreenFragment;
import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.FavoriteWithData;
import com.welbera.dataprovider.models.MovieResult;
import com.welbera.dataprovider.models.SearchResult;
import com.welbera.dataprovider.models.SeriesResult;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClickHandler implements View.OnClickListener{
   /**
    * Selects the branch in onClick: 0 to 9 have their own cases, and any other value falls into
    * the multiscreen default branch.
    */
   public final int kind ;
   public final Object target;
   public final Object arg;

    public ClickHandler(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public  void onClick(View v) {
        // A holder clicked while it is being removed has no position and is skipped.
        if (arg instanceof RecyclerView.ViewHolder && ((RecyclerView.ViewHolder) arg).getBindingAdapterPosition() == RecyclerView.NO_POSITION) { return; }
        // Kind 4 is shared by two adapter types: a MoviePosterAdapter target handles the click
        // itself, and only other targets reach the MovieAdapter case below.
        if (kind == 4 && target instanceof MoviePosterAdapter) { ((MoviePosterAdapter) target).click((RecyclerView.ViewHolder) arg); return; }

        // Kind 0 is the report-stream submit button. The typed message goes to the fragment's
        // onSubmit if one is set, and the dialog closes either way, so with no callback the text
        // is dropped.
        switch (kind) { case 0: {;                   DialogReportStreamBinding binding = (DialogReportStreamBinding) target;
                       ReportStreamFragment fragment =( ReportStreamFragment)  arg;
                       String text = binding.etMessage.getText().toString();
                       Function1<String, Unit> callback = (Function1)fragment.onSubmit;
                       if (callback != null) {
                            callback.invoke(text);
                       }
                      fragment.dismiss();break; }
               case 1: { OptionsAdapter adapter = ( OptionsAdapter)(Object) target; OptionsAdapter.OptionViewHolder holder = (OptionsAdapter.OptionViewHolder) arg;
                         // The position guard at the top means get() receives a non-negative index
                         // here; a null entry just skips the listener.
                         Option item = (Option) adapter.getCurrentList().get(holder.getBindingAdapterPosition());
                         if (item != null) {
                              Function1<Option, Unit> listener = (Function1)(Object) adapter.itemClickListener;
                              if (listener != null) {
                                   listener.invoke(item);
                              }
                         } break; }
               case 2: {ChannelAdapter adapter = (ChannelAdapter) target;  ChannelAdapter.ChannelViewHolder holder = (ChannelAdapter.ChannelViewHolder) arg;
                       ChannelResult channel = (ChannelResult) adapter.peek(holder.getBindingAdapterPosition());
                       // A null channel from peek ends the click without calling the listener.
                       if (channel != null) {
                            Function1<ChannelResult, Unit> listener = (Function1)(Object) adapter.itemClickListener;
                            if (listener != null) {
                                 listener.invoke(channel);
                            }
                       }
                       break; }
               case 3: {FavoritesAdapter adapter = (FavoritesAdapter) target; FavoritesAdapter.FavoriteViewHolder holder = (FavoritesAdapter.FavoriteViewHolder)arg;
                    // Unlike the other adapter kinds this reads the list directly.
                    FavoriteWithData favorite = (FavoriteWithData) adapter.items.get(holder.getBindingAdapterPosition());
                    // The callback is invoked even when the favourite is null, so it must accept
                    // null; the other adapter branches filter nulls first.
                    Function1<FavoriteWithData, Unit> callback = (Function1)(Object) adapter.onItemSelected;
                    if (callback != null) {callback.invoke(favorite);} break; }
               case 4: {MovieAdapter adapter = (MovieAdapter)target; MovieAdapter.MovieViewHolder holder = (MovieAdapter.MovieViewHolder) arg;
                       MovieResult movie = (MovieResult) adapter.getItem(holder.getBindingAdapterPosition());
                       if (movie != null) {
                            Function1<MovieResult, Unit> listener = (Function1)(Object) adapter.onMovieClick;
                            if (listener != null) {listener.invoke(movie);}} break; }
               case 5: {SearchAdapter adapter = (SearchAdapter)target;  SearchAdapter.ChannelViewHolder holder = (SearchAdapter.ChannelViewHolder) arg;
                       SearchResult item = (SearchResult) adapter.peek(holder.getBindingAdapterPosition());
                       // Search results go to focusCallback rather than a click listener. The
                       // return has the same effect as break, since nothing follows the switch.
                       if (item != null) {Function1<SearchResult, Unit> listener = (Function1)(Object) adapter.focusCallback; if (listener != null) { listener.invoke(item);}}  return; }
               // Kind 6 forwards to onSeriesClick.
               case 6: {SeriesAdapter adapter = ( SeriesAdapter)(Object) target; SeriesAdapter.SeriesViewHolder holder = (SeriesAdapter.SeriesViewHolder)(Object) arg;
                       SeriesResult item = (SeriesResult) adapter.peek(holder.getBindingAdapterPosition());
                       if (item != null) {
                            Function1<SeriesResult, Unit> listener = (Function1)(Object) adapter.onSeriesClick;
                            if (listener != null) {listener.invoke(item);}} break; }
               case 7: {SettingsAdapter adapter = ( SettingsAdapter)(Object) target; SettingsAdapter.SettingViewHolder holder = (SettingsAdapter.SettingViewHolder) arg;
                       Function2 listener = (Function2)(Object) adapter.onItemClicked;
                       // The listener receives both the position and the item at that position,
                       // and the item is passed without a null check.
                       if (listener != null) {listener.invoke( holder.getBindingAdapterPosition(), adapter.getItem(holder.getBindingAdapterPosition())); }break; }
               // Kind 8 passes a File as arg, so the view-holder position guard at the top never
               // applies to it.
               case 8: {FileAdapter adapter = (FileAdapter) target; File item = (File)arg;
                       Function1 listener = (Function1)(Object) adapter.getOnFileSelected(); if (listener != null) {listener.invoke(item); } return; }
               case 9: {PasswordChangeBinding binding = (PasswordChangeBinding) target; PinDialogFragment fragment = ( PinDialogFragment)(Object) arg;
                    String pin = binding.password.getText().toString();
                    String confirm = binding.confirm.getText().toString();
                    // Checks stop at the first failure. With both fields blank, only the password
                    // field shows an error. With pin 1234 and confirm 1243, a toast appears,
                    // nothing is saved and the dialog stays open.
                    if (StringsKt.isBlank(pin)) {binding.password.setError("Please enter password");
                    } else if (StringsKt.isBlank(confirm)) { binding.confirm.setError("Please confirm password");
                    } else if (!Intrinsics.areEqual(pin, confirm)) {
                         Toast.makeText(fragment.requireContext(), "Password doesn't match", Toast.LENGTH_SHORT).show();
                    } else {SettingsViewModel viewModel = (SettingsViewModel) fragment.settingsViewModel.getValue();   viewModel.settings.setPin(pin);
                           GuideViewModel guideViewModel = (GuideViewModel) fragment.pinViewModel.getValue();
                       MutableLiveData isError = guideViewModel.isError;
                       isError.setValue(Boolean.valueOf(true));
                         fragment.dismiss();
                        }break; }
               // Focus works in two steps. A click while player1 lacks focus only moves focus to
               // player1, and a second click while it holds focus opens the category picker with
               // argument 2.
               default: {MultiscreenBinding binding = (MultiscreenBinding)target;   MultiscreenFragment fragment = ( MultiscreenFragment)(Object) arg;
                              if (binding.player1.hasFocus()) {
                                   fragment.showCategoryPicker(2);
                              } else {binding.player1.requestFocus();} break; }


        }

    };
}
