// The interface the data-binding compiler generates for each app: it lists instance binding adapters.
// The app's binding adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
