/*
 * Gathers the app's data-binding mapper and, recursively, every mapper it depends on into one
 * list, each class at most once. Lookups ask the mappers in the order they were added, so the
 * app's own mapper is asked first and the first non-null binding wins; null means no mapper knows
 * the layout.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's merged mapper: a view is bound by the app's own mapper or else by one of the mappers it
 * depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        addMapper(new com.mivino.thermalcamera.DataBinderMapperImpl());
    }

    private void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        // Adding before recursing makes a dependency cycle stop at the class check instead of
        // recursing forever.
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
