// Obfuscated name of androidx.appcompat.app.AppCompatActivity: bridges the default factory.
package k.b.k;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public class j_2 extends AppCompatActivity {

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return o();
    }

    public ViewModelProvider.Factory o() {
        return super.getDefaultViewModelProviderFactory();
    }
}
