/*
 * Hands out an AppRepository without saying how it is created.
 */
package app.provider;

import app.apk.repository.AppRepository;

public interface RepositoryProvider {

   AppRepository getRepository();
}
