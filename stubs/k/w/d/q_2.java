// Obfuscated name of androidx.recyclerview.widget.DiffUtil: holds its ItemCallback.
package k.w.d;

import androidx.recyclerview.widget.DiffUtil;

public final class q_2 {
    private q_2() {
    }

    /** Obfuscated name of DiffUtil.ItemCallback: a = areContentsTheSame, b = areItemsTheSame. */
    public abstract static class d<T> extends DiffUtil.ItemCallback<T> {
        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return a(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
            return b(oldItem, newItem);
        }
    }
}
