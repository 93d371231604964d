/*
 * Holds a category repository and a coroutine exception handler, both null-checked at
 * construction, plus a categories event created fresh and empty for each instance.
 */
package app.parental;

import androidx.lifecycle.ViewModel;

import app.data.settings.SingleLiveEvent;
import app.repository.CategoryRepository;
import kotlinx.coroutines.CoroutineExceptionHandler;

import com.welbera.dataprovider.models.Category;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ParentalViewModel extends ViewModel {
    @NotNull
    public final CategoryRepository repository;
    @NotNull
    public final CoroutineExceptionHandler handler;
    @NotNull
    public final SingleLiveEvent<List<Category>> categories;

    public ParentalViewModel(@NotNull CategoryRepository repository, @NotNull CoroutineExceptionHandler handler) {
        super();
        // These checks throw before any field is set, so a null argument fails construction
        // outright.
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.repository = repository;
        this.handler = handler;
        this.categories = new SingleLiveEvent<>();
    }
}
