package parser;

import app.dao.ProgramDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Provides the XMLTV Parser from the HTTP client, the guide URL and the programme DAO.
 */
public final class ParserFactory implements Factory<Parser> {
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<String> urlProvider;
    public final Provider<ProgramDao> programDaoProvider;

    public ParserFactory(Provider clientProvider, Provider urlProvider, Provider programDaoProvider) {
        this.clientProvider = clientProvider;
        this.urlProvider = urlProvider;
        this.programDaoProvider = programDaoProvider;
    }

    @Override
    public Parser get() {
        return new Parser(clientProvider.get(), urlProvider.get(), programDaoProvider.get());
    }
}
