// Stand-in for a GPUImage filter subclass that leaves the image unchanged.
package app.util;

public final class PassThroughFilter extends app.filter.GpuImageFilter {
}
