/*
 * Empty interface that ApkDaoImpl implements; it declares no members.
 */
package app.pkg.store;

public interface ApkDao {
}
