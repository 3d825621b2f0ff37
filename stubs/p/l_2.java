// Obfuscated name of kotlin.Unit (final in the library): a holds the one value, as Unit.INSTANCE does.
package p;

public final class l_2 {

    /** Unit.INSTANCE */
    public static final l_2 a = new l_2();

    private l_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
