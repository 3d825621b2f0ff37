// Obfuscated name of androidx.databinding.library.baseAdapters.DataBinderMapperImpl.
package k.l.k.b;

public class a extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
