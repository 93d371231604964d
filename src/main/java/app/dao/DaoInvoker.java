/*
 * Adapts a DAO and a two-argument block into a one-argument function that takes a Continuation,
 * routing to ChannelDaoImpl or ProgramDaoImpl by selector.
 */
package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DaoInvoker implements Function1 {
    // 0 runs the block on a channel DAO, anything else on a program DAO.
    public final int selector;
    public final BaseDao target;
    public final Function2 block;

    public DaoInvoker(BaseDao target, Function2 block, int selector) {
        this.selector = selector;
        this.target = target;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj) {
        // The target is cast to match the selector, so pairing 0 with a DAO that is not a
        // ChannelDaoImpl, or any other value with one that is not a ProgramDaoImpl, throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                return ChannelDaoImpl.invokeOnChannelDao((ChannelDaoImpl) this.target, this.block, (Continuation) obj);
            default:
                return ProgramDaoImpl.invokeOnProgramDao((ProgramDaoImpl) this.target, this.block, (Continuation) obj);
        }
    }
}
