// Obfuscated name of com.google.android.material.bottomsheet.BottomSheetDialogFragment: bridges its callbacks and the calls made under short names.
package c.f.b.c.s;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class e extends BottomSheetDialogFragment {

    // Callbacks: the real ones hand on to the short names, which subclasses override.

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return M0(savedInstanceState);
    }

    public Dialog M0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return V(inflater, container, savedInstanceState);
    }

    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        o0(view, savedInstanceState);
    }

    public void o0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        X();
    }

    public void X() {
        super.onDestroyView();
    }

    // Calls made under the short names.

    public final void K0() {
        dismiss();
    }

    public final Context x0() {
        return requireContext();
    }

    public final LifecycleOwner F() {
        return getViewLifecycleOwner();
    }
}
