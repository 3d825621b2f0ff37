// Obfuscated name of androidx.recyclerview.widget.ListAdapter: bridges its callbacks.
package k.w.d;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class v<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {

    public v(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent, viewType);
    }

    public abstract VH e(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        d(holder, position);
    }

    public abstract void d(VH holder, int position);

    @Override
    public long getItemId(int position) {
        return b(position);
    }

    public long b(int position) {
        return super.getItemId(position);
    }

    public final void f(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }

    public final void h(List<T> list) {
        submitList(list);
    }
}
