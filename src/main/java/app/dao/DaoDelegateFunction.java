package app.dao;

/**
 * Hands a DAO, a block and the given continuation to the static helper of MovieDao2 or SeriesDaoImpl.
 */
public final class DaoDelegateFunction implements wb.l_2 {

    public final wb.p_2 block;
    public final BaseDao dao;
    /**
     * Any value other than 0 casts dao to SeriesImpl, so a mismatched dao throws
     * ClassCastException.
     */
    public final int kind; // 0: MovieDao2, otherwise SeriesDaoImpl

    public DaoDelegateFunction(BaseDao dao, wb.p_2 block, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.block = block;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                // The argument is taken to be the continuation.
                return MovieDao2.runBlock((MovieDao2) dao, block, (ob.d_2) o);
            default:
                return SeriesDaoImpl.runBlock((SeriesDaoImpl) dao, block, (ob.d_2) o);
        }
    }
}
