package parser;

import app.dao.ProgramDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Provides the XMLTV Parser from the HTTP client, the guide URL and the programme DAO. The app
 * component builds it as switching id 2, its only id.
 */
public final class ParserFactory implements Factory<Parser> {
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<String> urlProvider;
    public final Provider<ProgramDao> programDaoProvider;
    public final int id;

    public ParserFactory(Provider clientProvider, Provider urlProvider, Provider programDaoProvider) {
        // The three-argument form fixes id 2, the only id get() accepts.
        this(clientProvider, urlProvider, programDaoProvider, 2);
    }

    public ParserFactory(Provider clientProvider, Provider urlProvider, Provider programDaoProvider, int id) {
        this.clientProvider = clientProvider;
        this.urlProvider = urlProvider;
        this.programDaoProvider = programDaoProvider;
        this.id = id;
    }

    @Override
    public Parser get() {
        // Any other id fails here at get(), not when the factory is built.
        if (id != 2) {
            throw new AssertionError(id);
        }
        return new Parser(clientProvider.get(), urlProvider.get(), programDaoProvider.get());
    }
}
