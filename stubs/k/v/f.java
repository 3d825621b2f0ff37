// Obfuscated name of androidx.preference.PreferenceFragmentCompat: bridges the Fragment names it is used with.
package k.v;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

public abstract class f extends PreferenceFragmentCompat {

    @Override
    public void onDestroyView() {
        X();
    }

    public void X() {
        super.onDestroyView();
    }

    public final Context x0() {
        return requireContext();
    }

    public final FragmentActivity w0() {
        return requireActivity();
    }
}
