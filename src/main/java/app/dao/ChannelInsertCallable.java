/*
 * Inserts one Channel through the DAO's insert adapter inside a database transaction and returns
 * the id from insertAndReturnId as a boxed Long.
 */
package app.dao;

import com.welbera.dataprovider.models.Channel;

import java.util.concurrent.Callable;

public final class ChannelInsertCallable implements Callable {
  public final ChannelDaoImpl dao;

  public final Channel channel;

  public ChannelInsertCallable(ChannelDaoImpl dao, Channel channel) {
    super();
    this.dao = dao;
    this.channel = channel;
  }

  @Override
  public final Object call() {
    long _tmp;
    dao.db.beginTransaction();
    try {
      _tmp = dao.insertAdapter.insertAndReturnId(channel);
      // Marking success lets endTransaction commit; if the insert throws, this is skipped and the
      // transaction rolls back.
      dao.db.setTransactionSuccessful();
      return _tmp;
    } finally {
      dao.db.endTransaction();
    }
  }
}
