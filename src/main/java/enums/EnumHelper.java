/*
 * Static helpers for enum values and ordinals: values always returns AppTaskInfo.State's
 * constants, and ordinal requires an Enum.
 */
package enums;

import task.AppTaskInfo;

public final class EnumHelper {

    /**
     * Kind 1, the only kind used, is AppTaskInfo's state.
     */
    public static Object[] values(int kind) {
        return AppTaskInfo.State.values();
    }

    public static int ordinal(Object value) {
        return ((Enum) value).ordinal();
    }
}
