/*
 * Robolectric tests for the run method of c, which is built from a context, a byte array and a
 * path. The first test expects the bytes at that path afterwards and a.c_2 to be a directory; the
 * second expects a failed write to stay inside run.
 */
package com.taobao.accs.a;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The last byte needs a cast because 0xFF is above the byte range, so the round trip also
     * covers a negative byte.
     */
    private final byte[] data = {1, 2, 3, (byte) 0xFF};

    @Test
    public void runWritesTheDataToTheFileItNames() throws Exception {
        File file = new File(tmp.getRoot(), "blacklist");
        new c(RuntimeEnvironment.getApplication(), data, file.getPath()).run();
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        assertTrue(a.c_2.isDirectory());
    }

    @Test
    public void aFailedWriteIsLoggedNotThrown() {
        // A directory cannot be opened as a file, so the write fails inside run.
        new c(RuntimeEnvironment.getApplication(), data, tmp.getRoot().getPath()).run();
        assertTrue(tmp.getRoot().isDirectory());
    }
}
