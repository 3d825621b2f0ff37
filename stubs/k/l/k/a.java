// Obfuscated name of androidx.databinding.library.R.id: the view tag that holds a binding.
package k.l.k;

public final class a {
    private a() {
    }

    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;
}
