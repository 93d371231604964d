/*
 * Deferred search: invoking it trims the captured query, wraps it in '%' and passes it to the dao
 * of the view model's search repository, returning that call's result.
 */
package app.ui.search;

import kotlin.text.StringsKt;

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
        // For example, a query of "  news " is sent as "%news%".
        SearchRepository repository = this.viewModel.searchRepository;
        // Wraps the query in '%' wildcards
        return repository.dao.search(new StringBuilder().append('%').append(StringsKt.trim((CharSequence) this.query).toString()).append('%').toString());
    }

    public final SearchViewModel viewModel;
    public final String query;
}
