/*
 * One click listener shared by many screens. kind picks a branch, and target and argument are cast
 * to the pair of objects that branch expects, so a listener built with a mismatched kind fails
 * with ClassCastException on click. Most branches forward to a nullable callback field on an
 * adapter, reading it at click time and doing nothing when it is unset. Others validate form
 * input, change the stored PIN or move focus. Some branches read list positions from
 * getBindingAdapterPosition at click time, while others use an item captured when the listener was
 * created.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

import com.welbera.androidiptv.login.LoginFragment;
import com.welbera.androidiptv.multiscreen.MultiscreenFragment;
import com.welbera.dataprovider.models.AppItem;
import com.welbera.dataprovider.models.AppTheme;
import com.welbera.dataprovider.models.Catchup;
import com.welbera.dataprovider.models.Category;
import com.welbera.dataprovider.models.Episode;
import com.welbera.dataprovider.models.Menu;
import com.welbera.dataprovider.models.Message;
import com.welbera.recording.db.Recording;
import com.qvisiondeluxe.qd.R;

import app.binding.LoginBinding;
import app.binding.MultiscreenBinding;
import app.binding.MessageInputBinding;
import app.binding.PasswordDialogBinding;
import app.binding.PasswordFormBinding;

import app.apps.AppAdapter;
import app.catchup.CatchupAdapter;
import app.chat.ChatAdapter;
import app.chat.ChatFragment;
import app.episodes.EpisodeAdapter;
import app.menu.MenuAdapter;
import app.menu.model.ContextMenu;
import app.parental.CategoryAdapter;
import app.pin2.PinSettingsViewModel;
import app.pin2.UpdatePinDialog;
import app.pin3.RemovePinDialog;
import app.pin3.RemovePinViewModel;
import app.menu2.GuideViewModel;
import app.recordings2.RecordingAdapter;
import app.themes.ThemeAdapter;
import app.ui.home2.HomeAdapter;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ItemClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 13 each have a case, and every other value falls
     * to default.
     */
    public final int kind;
    /**
     * Cast per branch; branch 10 takes the view holder as target and the adapter as argument, the
     * reverse of the other holder-based branches.
     */
    public final Object target;
    public final Object argument;

    public ItemClickDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Branch 0 handles context menu rows: target is the adapter and argument the row's
            // view holder.
            case 0: {
                ContextMenuDialog.ContextMenuAdapter adapter = (ContextMenuDialog.ContextMenuAdapter) this.target;
                ContextMenuDialog.ContextMenuAdapter.ContextMenuViewHolder holder = (ContextMenuDialog.ContextMenuAdapter.ContextMenuViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                Function1<? super ContextMenu, Unit> onItemClick = adapter.onItemClick;
                if (onItemClick != null) {
                    // The item is looked up from the adapter's current list at click time, so it
                    // matches the row as currently bound rather than as it was when the listener
                    // was made.
                    ContextMenu item = adapter.getCurrentList().get(holder.getBindingAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(item, "getItem(bindingAdapterPosition)");
                    onItemClick.invoke(item);
                    return;
                }
                return;
            }
            case 1: {
                // Branch 1 handles the login form: target is the form binding and argument the
                // fragment.
                LoginBinding binding = (LoginBinding) this.target;
                LoginFragment fragment = (LoginFragment) this.argument;
                KProperty<Object>[] properties = LoginFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String username = binding.username.getText().toString();
                String password = binding.password.getText().toString();
                // isBlank treats empty and whitespace-only text alike: with username "  " the
                // username field shows an error and the password is not checked yet.
                if (StringsKt.isBlank(username)) {
                    binding.username.setError("Enter username");
                    return;
                } else if (StringsKt.isBlank(password)) {
                    // Only reached with a non-blank username, so at most one field shows an error
                    // per click.
                    binding.password.setError("Enter Password");
                    return;
                } else {
                    // Both values go to login untrimmed; " bob " is passed with its spaces.
                    fragment.login(username, password);
                    return;
                }
            }
            case 2: {
                final AppAdapter adapter = (AppAdapter) this.target;
                final AppItem app = (AppItem) this.argument;
                final int viewType = AppAdapter.AppViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function1<? super AppItem, Unit> onAppClick = adapter.onAppClick;
                if (onAppClick != null) {
                    // The AppItem was captured when the listener was built, not looked up by
                    // position.
                    onAppClick.invoke(app);
                    return;
                }
                return;
            }
            case 3: {
                final CatchupAdapter adapter = (CatchupAdapter) this.target;
                final CatchupAdapter.CatchupViewHolder holder = (CatchupAdapter.CatchupViewHolder) this.argument;
                final int viewType = CatchupAdapter.CatchupViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // A null item is ignored without calling the callback.
                final Catchup catchup = (Catchup) adapter.getItem(holder.getBindingAdapterPosition());
                if (catchup != null) {
                    // The callback is fetched only after a non-null item is found.
                    final Function1<? super Catchup, Unit> onCatchupClick = adapter.onCatchupClick;
                    if (onCatchupClick != null) {
                        onCatchupClick.invoke(catchup);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            case 4: {
                final ChatAdapter adapter = (ChatAdapter) this.target;
                final ChatAdapter.ChatViewHolder holder = (ChatAdapter.ChatViewHolder) this.argument;
                final int viewType = ChatAdapter.ChatViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // The callback is checked before the list lookup, so with no callback the position
                // is never read.
                final Function1<? super Message, Unit> onMessageClick = adapter.onMessageClick;
                if (onMessageClick != null) {
                    final Message message = (Message) adapter.getCurrentList().get(holder.getBindingAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(message, "getItem(bindingAdapterPosition)");
                    onMessageClick.invoke(message);
                    return;
                }
                return;
            }
            case 5: {
                // Branch 5: target is the chat fragment, argument the input binding.
                final ChatFragment fragment = (ChatFragment) this.target;
                final MessageInputBinding messageInputBinding = (MessageInputBinding) this.argument;
                final KProperty<Object>[] properties = ChatFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(messageInputBinding, "$this_apply");
                // The input text is sent as is, including empty or blank text; this branch does no
                // check of its own.
                fragment.sendMessage(messageInputBinding.input.getText().toString());
                return;
            }
            case 6: {
                final HomeAdapter adapter = (HomeAdapter) this.target;
                final HomeAdapter.PosterViewHolder holder = (HomeAdapter.PosterViewHolder) this.argument;
                final int viewType = HomeAdapter.PosterViewHolder.VIEW_TYPE_VERTICAL;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // A null item is skipped; otherwise the callback gets the position, read a second
                // time, together with the item.
                final Object item = adapter.peek(holder.getBindingAdapterPosition());
                if (item != null) {
                    final Function2<? super Integer, Object, Unit> onItemClicked = adapter.onItemClicked;
                    if (onItemClicked != null) {
                        onItemClicked.invoke(holder.getBindingAdapterPosition(), item);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            case 7: {
                final MenuAdapter adapter = (MenuAdapter) this.target;
                final MenuAdapter.MenuViewHolder holder = (MenuAdapter.MenuViewHolder) this.argument;
                final int viewType = MenuAdapter.MenuViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // The callback receives both the position and the Menu at that position, for
                // example (2, the third menu item).
                final Function2<? super Integer, ? super Menu, Unit> clickListener = adapter.clickListener;
                if (clickListener != null) {
                    // The position is boxed to Integer to fit the Function2 signature.
                    final Integer position = holder.getBindingAdapterPosition();
                    final Menu menu = (Menu) adapter.getCurrentList().get(holder.getBindingAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(menu, "getItem(bindingAdapterPosition)");
                    clickListener.invoke(position, menu);
                    return;
                }
                return;
            }
            case 8: {
                final RecordingAdapter adapter = (RecordingAdapter) this.target;
                final Recording recording = (Recording) this.argument;
                final int viewType = RecordingAdapter.RecordingViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(recording, "$item");
                // As in branch 2, the Recording comes from creation time, not from the current
                // position.
                final Function1<? super Recording, Unit> onItemClickListener = adapter.onItemClickListener;
                if (onItemClickListener != null) {
                    onItemClickListener.invoke(recording);
                    return;
                }
                return;
            }
            case 9: {
                final EpisodeAdapter adapter = (EpisodeAdapter) this.target;
                final Episode episode = (Episode) this.argument;
                final int defaultValue = EpisodeAdapter.EpisodeViewHolder.defaultValue;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(episode, "$episode");
                // The Episode is likewise the one captured when the listener was built.
                final Function1<? super Episode, Unit> clickCallback = adapter.clickCallback;
                if (clickCallback != null) {
                    clickCallback.invoke(episode);
                    return;
                }
                return;
            }
            case 10: {
                final CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) this.target;
                final CategoryAdapter adapter = (CategoryAdapter) this.argument;
                final int viewType = CategoryAdapter.CategoryViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // Touch clicks only; on TV the category is not opened from here.
                if (!holder.binding.root.getContext().getResources().getBoolean(R.bool.isTV)) {
                    // A null category at the position is ignored, as is a missing callback.
                    final Category category = (Category) adapter.getCurrentList().get(holder.getBindingAdapterPosition());
                    if (category != null) {
                        final Function1<? super Category, Unit> categoryClickListener = adapter.categoryClickListener;
                        if (categoryClickListener != null) {
                            categoryClickListener.invoke(category);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 11: {
                // Branch 11 reads both view models through RemovePinDialog's delegated properties.
                final RemovePinDialog removePinDialog = (RemovePinDialog) this.target;
                final PasswordDialogBinding passwordDialogBinding = (PasswordDialogBinding) this.argument;
                final KProperty<Object>[] properties = RemovePinDialog.delegatedProperties;
                Intrinsics.checkNotNullParameter(removePinDialog, "this$0");
                Intrinsics.checkNotNullParameter(passwordDialogBinding, "$this_apply");
                // The entered text must equal the stored PIN exactly with no trimming, so "1234 "
                // does not match "1234".
                if (!Intrinsics.areEqual(((RemovePinViewModel) removePinDialog.settingsViewModel.getValue()).settings.getPin(), passwordDialogBinding.password.getText().toString())) {
                    // On a mismatch the field is cleared before the error is shown, so the user
                    // retypes the whole PIN.
                    passwordDialogBinding.password.setText("");
                    passwordDialogBinding.password.setError("Please enter valid PIN");
                    return;
                } else {
                    ((RemovePinViewModel) removePinDialog.settingsViewModel.getValue()).settings.setPin("");
                    ((GuideViewModel) removePinDialog.pinViewModel.getValue()).isError.setValue(true);
                    // Dismissed only after the stored PIN is replaced with an empty string and
                    // isError is set to true.
                    removePinDialog.dismiss();
                    return;
                }
            }
            case 12: {
                final PasswordFormBinding passwordFormBinding = (PasswordFormBinding) this.target;
                // Branch 12 reads the stored PIN and the error flag through UpdatePinDialog's view
                // models.
                final UpdatePinDialog updatePinDialog = (UpdatePinDialog) this.argument;
                final KProperty<Object>[] properties = UpdatePinDialog.bindingProperties;
                Intrinsics.checkNotNullParameter(passwordFormBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(updatePinDialog, "this$0");
                final String oldPin = passwordFormBinding.oldPassword.getText().toString();
                final String newPin = passwordFormBinding.newPassword.getText().toString();
                final String confirmPin = passwordFormBinding.confirmPassword.getText().toString();
                // Checks run in order and stop at the first failure: the old, new and confirm
                // fields, then the stored PIN, then whether new and confirm match.
                if (StringsKt.isBlank(oldPin)) {
                    passwordFormBinding.oldPassword.setError("Please enter old PIN");
                    return;
                } else if (StringsKt.isBlank(newPin)) {
                    passwordFormBinding.newPassword.setError("Please enter new PIN");
                    return;
                } else if (confirmPin.length() == 0) {
                    passwordFormBinding.confirmPassword.setError("Please confirm new PIN");
                    return;
                } else if (!Intrinsics.areEqual(((PinSettingsViewModel) updatePinDialog.pinViewModel.getValue()).settings.getPin(), oldPin)) {
                    // requireContext throws if the dialog is no longer attached to a context.
                    Toast.makeText(updatePinDialog.requireContext(), "Invalid Old PIN", Toast.LENGTH_LONG).show();
                    return;
                } else if (!Intrinsics.areEqual(newPin, confirmPin)) {
                    Toast.makeText(updatePinDialog.requireContext(), "PIN doesn't match", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    if(Intrinsics.areEqual(((PinSettingsViewModel) updatePinDialog.pinViewModel.getValue()).settings.getPin(), oldPin)){
                        ((PinSettingsViewModel) updatePinDialog.pinViewModel.getValue()).settings.setPin(newPin);
                    }
                    // The success toast is shown before dismissing, while the dialog's context is
                    // still attached.
                    Toast.makeText(updatePinDialog.requireContext(), "PIN updated", Toast.LENGTH_LONG).show();
                    ((GuideViewModel) updatePinDialog.resolverViewModel.getValue()).isError.setValue(true);
                    // isError is set to true on the resolver view model before the dialog closes.
                    updatePinDialog.dismiss();
                    return;
                }
            }
            case 13: {
                final ThemeAdapter adapter = (ThemeAdapter) this.target;
                final AppTheme theme = (AppTheme) this.argument;
                final int viewType = ThemeAdapter.ThemeViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                final Function1<? super AppTheme, Unit> onThemeClick = adapter.onThemeClick;
                if (onThemeClick != null) {
                    // The AppTheme was captured when the listener was built.
                    onThemeClick.invoke(theme);
                    return;
                }
                return;
            }
            default: {
                // Default branch: target is the multiscreen binding, argument the fragment.
                final MultiscreenBinding binding = (MultiscreenBinding) this.target;
                final MultiscreenFragment fragment = (MultiscreenFragment) this.argument;
                final KProperty<Object>[] properties = MultiscreenFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A first click only moves focus to focusView; a click while it already has focus
                // opens the category picker with 1.
                if (binding.focusView.hasFocus()) {
                    fragment.showCategoryPicker(1);
                    return;
                } else {
                    binding.focusView.requestFocus();
                    return;
                }
            }
        }
    }

}
