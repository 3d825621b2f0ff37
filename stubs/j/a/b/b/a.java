// Obfuscated name of an R8 merge target: static members of data binding, Room, fragment-ktx and navigation.
package j.a.b.b;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class a {

    private a() {
    }

    /** TextViewBindingAdapter.setText. */
    public static void t0(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** CursorUtil.getColumnIndexOrThrow. */
    public static int H(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Room.databaseBuilder. */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> x(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }

    /** FragmentViewModelLazyKt.createViewModelLazy (by viewModels()); a null factory means the fragment's default. */
    @SuppressWarnings("unchecked")
    public static <VM extends ViewModel> Lazy<VM> w(Fragment fragment, KClass<VM> viewModelClass, Function0 storeProducer,
                                                      Function0 factoryProducer) {
        final Lazy<VM> lazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                factoryProducer);
        return new Lazy<VM>() {
            @Override
            public VM getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    /** Navigation.findNavController(View). */
    public static NavController C(View view) {
        return Navigation.findNavController(view);
    }
}
