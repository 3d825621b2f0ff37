// Obfuscated name of androidx.fragment.app.Fragment: bridges its callbacks.
package k.n.d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

public class m_2 extends Fragment {

    // Callbacks: the real ones hand on to the short names, which subclasses override.

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return V(inflater, container, savedInstanceState);
    }

    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        W();
    }

    public void W() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        X();
    }

    public void X() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        N(activity);
    }

    public void N(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        O(context);
    }

    public void O(Context context) {
        super.onAttach(context);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return Z(savedInstanceState);
    }

    public LayoutInflater Z(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public void onResume() {
        k0();
    }

    public void k0() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        o0(view, savedInstanceState);
    }

    public void o0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Context getContext() {
        return n();
    }

    public Context n() {
        return super.getContext();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return o();
    }

    public ViewModelProvider.Factory o() {
        return super.getDefaultViewModelProviderFactory();
    }

    // Calls made under the short names.

    public final Context x0() {
        return requireContext();
    }

    public final FragmentActivity w0() {
        return requireActivity();
    }

    public final LifecycleOwner F() {
        return getViewLifecycleOwner();
    }

    public final String D(int resId) {
        return getString(resId);
    }

    public final void D0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public final void I0(Intent intent) {
        startActivity(intent);
    }
}
