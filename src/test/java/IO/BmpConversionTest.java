/*
 * Tests BmpConversion in three ways: reading a 16-bit BMP's pixels as hex text after a given
 * prefix, sending a 24-bit project image as RGB565, and sending over the serial port that the
 * PORT_PROPERTY system property names. bmp16 builds a small BMP in the temporary folder. deliver
 * runs stubs/wristband.sh on a port path there and returns what the script printed. Each test that
 * sets the property clears it in a finally block, so later tests do not see it.
 */
package IO;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import jssc.SerialPortException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BmpConversionTest {

    /**
     * JUnit gives each test a fresh folder, which holds the BMP and the port path.
     */
    @TempDir
    File dir;

    /** Writes a bottom-up 16-bit BMP of 3 x 2 pixels: each row is 6 bytes and 2 of padding. */
    File bmp16() throws IOException {
        byte[][] rows = {{0x1F, 0x00, (byte) 0xE0, 0x07, 0x00, (byte) 0xF8}, {0x34, 0x12, (byte) 0xFF, (byte) 0xFF, 0x00, 0x00}};
        // A 54-byte header (a 14-byte file header and a 40-byte info header), then 8 bytes per
        // row, so 70 bytes in all.
        ByteBuffer b = ByteBuffer.allocate(54 + 8 * rows.length).order(ByteOrder.LITTLE_ENDIAN);
        // A positive height marks the rows as bottom-up, with 16 bits per pixel; the header fields
        // not written stay zero from allocate.
        b.put((byte) 'B').put((byte) 'M').putInt(b.capacity()).putInt(0).putInt(54)
                .putInt(40).putInt(3).putInt(rows.length).putShort((short) 1).putShort((short) 16);
        for (int r = 0; r < rows.length; r++) {
            // Each row starts at its own 8-byte offset, so the two padding bytes after the six
            // pixel bytes stay zero.
            b.position(54 + r * 8);
            b.put(rows[r]);
        }
        File file = new File(dir, "16.bmp");
        Files.write(file.toPath(), b.array());
        return file;
    }

    @Test
    void reads16BitPixelsAfterTheGivenText() throws Exception {
        // The prefix comes first, then each two-byte pixel with its bytes swapped (1F 00 reads
        // 001F), in file row order and without the padding. A file that does not exist raises
        // IOException.
        assertEquals("ID001F07E0F8001234FFFF0000", BmpConversion.getImageDataFrom16Bmp(bmp16().getPath(), "ID"));
        assertThrows(IOException.class, () -> BmpConversion.getImageDataFrom16Bmp(new File(dir, "none.bmp").getPath(), ""));
    }

    /** Options > Compress with a player image chosen: its 24-bit pixels (AD D8 E6) arrive as RGB565. */
    @Test
    void sendsAProjectBmpAsRgb565() throws Exception {
        assertEquals("AEDC".repeat(10), deliver(() -> BmpConversion.transfer24BmpFileData("src/Images/Menu Images/QB.bmp", "")));
    }

    /** With the wristband stand-in running, the 16-bit data arrives at its end. */
    @Test
    void transfers16BitDataToTheWristband() throws Exception {
        File file = bmp16();
        assertEquals("P1001F07E0F8001234FFFF0000", deliver(() -> BmpConversion.transfer16BmpFileData(file.getPath(), "P1")));
    }

    @Test
    void noWristbandAtThePortIsAnError() {
        // The port path lies in an empty folder, so nothing can be opened there and the send must
        // fail with SerialPortException.
        System.setProperty(BmpConversion.PORT_PROPERTY, new File(dir, "nothing").getPath());
        try {
            assertThrows(SerialPortException.class, () -> BmpConversion.sendImageDataToWristband("00"));
        } finally {
            System.clearProperty(BmpConversion.PORT_PROPERTY);
        }
    }

    interface Send {
        void run() throws Exception;
    }

    /** Starts stubs/wristband.sh on a port in the test folder, sends, and returns what it printed. */
    String deliver(Send send) throws Exception {
        // If socat is missing the test is skipped rather than failed.
        assumeTrue(new File("/usr/bin/socat").exists(), "socat is needed for the wristband stand-in");
        String port = new File(dir, "wristband").getPath();
        Process wristband = new ProcessBuilder("bash", "stubs/wristband.sh", port).start();
        try {
            BufferedReader err = new BufferedReader(new InputStreamReader(wristband.getErrorStream()));
            // The script's first stderr line says it is listening; reading it blocks until then,
            // so the send cannot start too early.
            assertEquals("wristband listening on " + port, err.readLine());
            // A separate thread reads stdout until it has 40 characters, the length of the longest
            // expected text, or until the stream ends.
            CompletableFuture<String> received = CompletableFuture.supplyAsync(() -> {
                StringBuilder text = new StringBuilder();
                try {
                    for (int c; text.length() < 40 && (c = wristband.getInputStream().read()) != -1; ) {
                        text.append((char) c);
                    }
                } catch (IOException e) {
                    // the stand-in was stopped
                }
                return text.toString();
            });
            System.setProperty(BmpConversion.PORT_PROPERTY, port);
            send.run();
            // The pause gives the data time to arrive. The child processes are then destroyed
            // before the script itself, so stdout closes and the reader returns.
            Thread.sleep(500);
            wristband.descendants().forEach(ProcessHandle::destroy);
            wristband.destroy();
            return received.get(10, TimeUnit.SECONDS);
        } finally {
            // Repeats the cleanup in case the send or an assertion threw before the processes were
            // stopped.
            System.clearProperty(BmpConversion.PORT_PROPERTY);
            wristband.descendants().forEach(ProcessHandle::destroy);
            wristband.destroy();
        }
    }
}
