package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Hands a DAO, a block and the given continuation to the static helper of MovieDao2 or SeriesDaoImpl.
 */
public final class DaoDelegateFunction implements Function1 {

    public final Function2 block;
    public final BaseDao dao;
    /**
     * Any value other than 0 casts dao to SeriesImpl, so a mismatched dao throws
     * ClassCastException.
     */
    public final int kind; // 0: MovieDao2, otherwise SeriesDaoImpl

    public DaoDelegateFunction(BaseDao dao, Function2 block, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.block = block;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                // The argument is taken to be the continuation.
                return MovieDao2.runBlock((MovieDao2) dao, block, (Continuation) o);
            default:
                return SeriesDaoImpl.runBlock((SeriesDaoImpl) dao, block, (Continuation) o);
        }
    }
}
