// Stand-in for GPUImage's filter group: draws each filter of the list in order.
package app.filter;

import java.util.List;

public final class FilterGroup extends GpuImageFilter {
    public final List<GpuImageFilter> filters;

    public FilterGroup(List<GpuImageFilter> filters) {
        this.filters = filters;
    }

    @Override
    protected void onDraw(byte[] frame, int width, int height) {
        for (GpuImageFilter filter : filters) {
            // Each filter gets the same frame, while GPUImageFilterGroup feeds each filter the
            // previous one's output.
            filter.draw(frame, width, height);
        }
    }
}
