package gallery;

import enums.EnumHelper;

// Maps task state ordinals to the cases handled by the observers.
public abstract class TaskStateMapping {
    public static final int[] stateMap;

    static {
        int[] map = new int[EnumHelper.values(1).length];
        try {
            // Only ordinal 0 maps to 1. Every other state stays 0 and is ignored.
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        stateMap = map;
    }
}
