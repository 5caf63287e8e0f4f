// Stand-in for GPUImage's transform filter: holds the scale matrix and what its matrix uniform holds.
package app.filter;

public final class ScaleFilter extends GpuImageFilter {
    public float[] scaleMatrix;
    public int matrixLocation;
    // The matrix last uploaded to the shader's matrix uniform; null until the first upload.
    public float[] appliedMatrix;
}
