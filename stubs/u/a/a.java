// Obfuscated name of timber.log.Timber: its nested d is the TREE_OF_SOULS tree that R8 called in place of the static Timber.x(..) calls; each member hands on to that tree.
package u.a;

import timber.log.Timber;

public final class a {

    /**
     * Timber.TREE_OF_SOULS. Calling it through Timber.asTree() keeps the stack depth the
     * DebugTree reads its tag from, so the tag is still the calling class.
     */
    public static final class d {
        /** Timber.d(message, args). */
        public static void a(String message, Object... args) {
            Timber.asTree().d(message, args);
        }

        /** Timber.e(message, args). */
        public static void b(String message, Object... args) {
            Timber.asTree().e(message, args);
        }

        /** Timber.e(throwable). */
        public static void c(Throwable t) {
            Timber.asTree().e(t);
        }

        /** Timber.i(message, args). */
        public static void f(String message, Object... args) {
            Timber.asTree().i(message, args);
        }

        /** Timber.v(message, args). */
        public static void i(String message, Object... args) {
            Timber.asTree().v(message, args);
        }
    }
}
