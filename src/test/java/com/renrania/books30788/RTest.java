/*
 * Reads every public field of each nested class of R as an int id and checks that its top byte is
 * 0x7f, that one nested class uses a single second byte and no repeated ids, and that no two
 * nested classes share that byte.
 */
package com.renrania.books30788;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreAppIdsOfOneTypePerClassAndUnique() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> nested : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            Integer type = null;
            for (Field field : nested.getFields()) {
                int id = field.getInt(null);
                String name = nested.getSimpleName() + "." + field.getName();
                // The unsigned shift keeps the sign bit out, so 0x7f040012 gives 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                // For 0x7f040012 this yields 0x04.
                int idType = (id >> 16) & 0xff;
                if (type == null) {
                    type = idType;
                }
                assertEquals(name, (int) type, idType);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            // A nested class with no fields adds null here, so a second such class fails this
            // check.
            assertTrue(nested.getSimpleName() + " shares its type", types.add(type));
        }
    }
}
