/*
 * Binds RecordedFile items to gallery_cell views through their GalleryCellBinding. submitList
 * swaps in the whole list and tells observers everything changed. onCreateView inflates a cell and
 * returns the binding's root. onBindView reads the binding back from the root's dataBinding tag,
 * sets the item and runs the binding at once. Failures in any step are reported rather than
 * thrown.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mivino.thermalcamera.R;

import java.util.ArrayList;
import java.util.List;

import app.model.RecordedFile;
import bindings.GalleryCellBinding;
import listeners.ItemClickListener;
import reporting.CrashReporter;

/**
 * One gallery_cell per recording; a click on a cell hands its position to the click listener.
 */
public final class GalleryAdapter extends RecyclerView.Adapter {
    public final ItemClickListener clickListener;
    public List<RecordedFile> items = new ArrayList<>();

    public GalleryAdapter(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void submitList(List<RecordedFile> list) {
        try {
            // The list is kept as given, not copied, so later changes to it show on the next bind.
            this.items = list;
            mObservable.notifyChanged();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final View onCreateView(ViewGroup parent) {
        try {
            View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_cell, parent, false);
            return DataBindingUtil.sMapper.getDataBinder(cell, R.layout.gallery_cell).mRoot;
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
            return null;
        }
    }

    @Override
    public final void onBindView(View view, int position) {
        try {
            GalleryCellBinding binding = (GalleryCellBinding) view.getTag(R.id.dataBinding);
            binding.viewModel = items.get(position);
            synchronized (binding) {
                // Bit 1 is the bit executeBindings checks before loading, so without it the image
                // would not load; executePendingBindings then runs that load synchronously.
                binding.dirtyFlags |= 1L;
            }
            binding.executePendingBindings();
            // The listener reports the position this view was bound at.
            view.setOnClickListener(v -> clickListener.onClick(position));
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}
