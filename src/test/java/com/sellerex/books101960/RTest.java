/*
 * Reads every static int field of R's nested classes by reflection and checks that each id has
 * 0x7f as its top byte, that each class owns one distinct second byte, and that no id repeats.
 */
package com.sellerex.books101960;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsHavePackageAndOneTypeByteEachAndNeverRepeat() throws Exception {
        Map<Integer, String> typeOwner = new HashMap<>();
        Set<Integer> seen = new HashSet<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        for (Class<?> type : types) {
            String typeName = type.getSimpleName();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = typeName + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // Bits 16–23 mark the class, so 0x7f020001 gives 0x02, and putIfAbsent returns
                // whichever class claimed that byte first.
                String owner = typeOwner.putIfAbsent((id >> 16) & 0xff, typeName);
                assertTrue(name + " in range of " + owner, owner == null || owner.equals(typeName));
                assertTrue(name + " repeats", seen.add(id));
            }
        }
        // A nested class with no fields claims no byte, so this check fails.
        assertEquals(types.length, typeOwner.size());
    }
}
