// Obfuscated name of dagger.hilt.android.internal.lifecycle.HiltViewModelFactory: its entry point.
package l.a.a.c.b;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import javax.inject.Provider;

public final class d {

    private d() {
    }

    // HiltViewModelFactory.ViewModelFactoriesEntryPoint: getHiltViewModelMap() hands on to a().
    public interface b extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {

        Map<String, ? extends Provider<?>> a();

        @Override
        @SuppressWarnings("unchecked")
        default Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return (Map<String, Provider<ViewModel>>) (Map) a();
        }
    }
}
