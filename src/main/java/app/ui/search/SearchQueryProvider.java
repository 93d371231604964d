package app.ui.search;

import text.rangesplit.p_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.repository.SearchRepository;

public final class SearchQueryProvider extends Lambda implements Function0 {
    public SearchQueryProvider(SearchViewModel viewModel, String query) {
        super(0);
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        // Runs the DAO search on each call; nothing is cached between invocations.
        SearchRepository repository = this.viewModel.searchRepository;
        // Wraps the query in '%' wildcards
        return repository.dao.search(androidx.activity.e.i('%').append(p_2.S(this.query).toString()).append('%').toString());
    }

    public final SearchViewModel viewModel;
    public final String query;
}
