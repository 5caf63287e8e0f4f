// Stand-in for GPUImage's single-parameter adjustment filters: keeps its kind and level.
package app.filter;

public final class LevelFilter extends GpuImageFilter {
    public final int kind;
    public final float level;

    public LevelFilter(int kind, float level) {
        this.kind = kind;
        this.level = level;
    }
}
