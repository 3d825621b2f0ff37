// Obfuscated name of dagger.internal.MemoizedSentinel (final, so not extended): the same plain sentinel,
// "not built yet"; l.b.a hands it on to DoubleCheck as a real MemoizedSentinel.
package l.b;

public final class b {
}
