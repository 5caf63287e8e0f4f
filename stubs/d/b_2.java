// Stand-in for ActivityResultContracts.RequestMultiplePermissions (obfuscated): a() turns the
// system's answer into a map of permission to granted.
package d;

import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 {

    public Map<String, Boolean> a(String[] permissions, int[] grantResults) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            result.put(permissions[i], grantResults[i] == 0);
        }
        return result;
    }
}
