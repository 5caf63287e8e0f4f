/*
 * Checks that FieldDescriptor's equality, hash and text depend on both its name and its properties
 * map, and that of and builder keep the name.
 */
package descriptor;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.Map;
import org.junit.Test;

public class FieldDescriptorTest {

    @Test
    public void equalityHashAndTextFollowNameAndProperties() {
        Map<Object, Object> props = Collections.singletonMap("tag", 7);
        FieldDescriptor plain = FieldDescriptor.of("id");
        FieldDescriptor tagged = new FieldDescriptor("id", props);
        assertEquals(new FieldDescriptor("id", Collections.emptyMap()), plain);
        assertEquals(new FieldDescriptor("id", props).hashCode(), tagged.hashCode());
        assertEquals(new FieldDescriptor("id", props), tagged);
        assertNotEquals(plain, tagged);
        assertNotEquals(plain.hashCode(), tagged.hashCode());
        assertNotEquals(FieldDescriptor.of("other"), plain);
        // toString prints the property values in brackets without their keys, so the tag key does
        // not appear.
        assertEquals("FieldDescriptor{name=id, properties=[7]}", tagged.toString());
        assertEquals("id", FieldDescriptor.builder("id").name);
    }
}
