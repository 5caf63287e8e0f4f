/*
 * Holds a field name together with a map of properties. Equality and hashing use both, so two
 * descriptors with the same name but different properties are not equal.
 */
package descriptor;

import com.google.firebase.encoders.FieldDescriptorBuilder;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final Map properties;
    public final String name;

    public FieldDescriptor(String str, Map map) {
        this.name = str;
        this.properties = map;
    }

    public static FieldDescriptorBuilder builder(String str) {
        return new FieldDescriptorBuilder(9, str);
    }

    /**
     * The property map is empty, so the result equals only a descriptor with the same name whose
     * map is also empty.
     */
    public static FieldDescriptor of(String str) {
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // The hash is name hash times 31 plus properties hash, built from the same two fields
        // equals compares; for example, name hash 2 and properties hash 0 give 62.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Only the map's values are printed, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
