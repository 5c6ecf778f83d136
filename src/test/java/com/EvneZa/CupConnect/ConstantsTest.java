/*
 * Checks that generated build constants agree with each other, and uses reflection over R's nested
 * classes to check the layout of generated resource IDs.
 */
package com.EvneZa.CupConnect;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
    @Test
    public void buildConfigNamesItsPackageAndVersion() {
        assertEquals(R.class.getPackageName(), BuildConfig.APPLICATION_ID);
        assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
        String[] v = BuildConfig.VERSION_NAME.split("\\.");
        // Version name 1.2.3 gives 1*10000 + 2*100 + 3 = 10203, and the name needs at least three
        // numeric parts.
        int code = Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100 + Integer.parseInt(v[2]);
        assertEquals(code, BuildConfig.VERSION_CODE);
    }

    @Test
    public void resourceIdsAreUniqueAndTyped() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            int type = -1;
            for (Field f : c.getDeclaredFields()) {
                int id = f.getInt(null);
                String name = c.getSimpleName() + "." + f.getName();
                // The top byte must be 0x7f, and bits 16 to 23 hold the type.
                assertEquals(name, 0x7f, id >>> 24);
                assertTrue(name, ids.add(id));
                // The first field sets its class's type, which no earlier class may have used, and
                // later fields must match it.
                if (type < 0) {
                    type = id >> 16 & 0xff;
                    assertTrue(name, types.add(type));
                }
                assertEquals(name, type, id >> 16 & 0xff);
            }
        }
    }
}
