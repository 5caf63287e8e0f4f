// Stand-in for AndroidX's MathUtils: clamp keeps a value within min and max.
package androidx.core.math;

public class MathUtils {

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
