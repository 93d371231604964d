package app.parental;

import androidx.lifecycle.b1_2;

import app.data.settings.SingleLiveEvent;
import app.repository.CategoryRepository;
import app.tasks.TaskHandler;

import com.welbera.dataprovider.models.Category;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ParentalViewModel extends b1_2 {
    @NotNull
    public final CategoryRepository repository;
    @NotNull
    public final TaskHandler handler;
    @NotNull
    public final SingleLiveEvent<List<Category>> categories;

    public ParentalViewModel(@NotNull CategoryRepository repository, @NotNull TaskHandler handler) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.repository = repository;
        this.handler = handler;
        this.categories = new SingleLiveEvent<>();
    }
}
