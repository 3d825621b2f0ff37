package app.databinding;

import l.a.a.b.a;
import l.a.a.c.c.b;

/**
 * Implements the fragment-level injection interfaces listed.
 */
public abstract class BaseFragment implements a, l.a.a.c.c.a.a_2, b.d, l.a.b.a {
}
