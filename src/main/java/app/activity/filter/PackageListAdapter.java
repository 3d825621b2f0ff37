/*
 * Shows a list of Apk items in a RecyclerView. The adapter diffs submitted lists with
 * ApkDiffCallback, inflates one PackageItemBinding per view holder and binds items by position.
 * Each holder keeps the shared view model, so a tap on a row calls selectPackage with that row's
 * package name.
 */
package app.activity.filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PackageItemBinding;

import com.jalvorix.ps.model.Apk;
import com.jalvorix.ps.presentation.list.PackageListViewModel;

public final class PackageListAdapter extends ListAdapter<Apk, RecyclerView.ViewHolder> {

    public final PackageListViewModel viewModel;

    public PackageListAdapter(PackageListViewModel packageListViewModel) {
        super(new ApkDiffCallback());
        viewModel = packageListViewModel;

        setHasStableIds(true); // set stable id enabled
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PackageItemBinding binding = PackageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PackageViewHolder(binding, viewModel);
    }

    // the item at this position in the adapter's current list supplies the stable id
    @Override
    public long getItemId(int position){
        // The id is the package name's hash widened to long, so a package keeps the same id when
        // its position changes between submitted lists.
        return getItem(position).getPackageName().hashCode();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Apk item = getItem(position);
        ((PackageViewHolder)holder).bind(item);
    }

    public static final class PackageViewHolder extends RecyclerView.ViewHolder {
        public final PackageItemBinding binding;
        public final PackageListViewModel viewModel;

        public PackageViewHolder(PackageItemBinding  binding, PackageListViewModel viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;

            // a tap on the item selects its package in the view model
            binding.root.setOnClickListener(view -> {
                // The item is read at tap time from the binding, so a recycled holder reports the
                // row it now shows. A tap before the first bind does nothing.
                Apk apk = binding.mApk;
                if (apk != null) {
                    viewModel.selectPackage(apk.getPackageName());
                }
            });
        }

        public void bind(Apk item) {
            binding.setApk(item);
            // Applies the new item at once rather than on the next frame, so the row holds its
            // data before it is laid out.
            binding.executePendingBindings();
        }
    }
}
