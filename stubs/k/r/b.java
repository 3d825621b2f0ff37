// Obfuscated name of androidx.lifecycle.AndroidViewModel: bridges onCleared.
package k.r;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class b extends AndroidViewModel {
    public b(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        a();
    }

    public void a() {
        super.onCleared();
    }
}
