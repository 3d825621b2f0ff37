/*
 * Empty interface that TaskHistoryDaoImpl implements; it declares no members.
 */
package app.pkg.store;

public interface TaskHistoryDao {
}
