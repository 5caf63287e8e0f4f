// Stand-in for androidx.activity.result.contract.ActivityResultContracts:
// RequestMultiplePermissions turns the system's answer into a map of permission to granted.
package androidx.activity.result.contract;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultContracts {

    public static final class RequestMultiplePermissions {

        public Map<String, Boolean> parseResult(String[] permissions, int[] grantResults) {
            Map<String, Boolean> result = new LinkedHashMap<>();
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                result.put(permissions[i], grantResults[i] == 0);
            }
            return result;
        }
    }
}
