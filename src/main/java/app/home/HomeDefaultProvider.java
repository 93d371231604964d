/*
 * A zero-argument Kotlin function object that, on each invoke, returns the paged history from the
 * view model's history repository DAO.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeDefaultProvider extends Lambda<Object> implements Function0<Object> {
    public final HomeViewModel viewModel;

    @Override
    public final Object invoke() {
        return viewModel.historyRepository.dao.pagedHistory();
    }

    public HomeDefaultProvider(HomeViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
