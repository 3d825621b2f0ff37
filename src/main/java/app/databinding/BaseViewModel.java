package app.databinding;

import app.provider.RepositoryProvider;

import l.a.a.c.c.b;

/**
 * Joins application injection with repository access for view models.
 */
public abstract class BaseViewModel implements ApplicationInjector, RepositoryProvider, b.b_2, l.a.b.a {
}
