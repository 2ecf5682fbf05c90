/*
 * Checks FileUtil's saving and its encryption. saveFilePrintWriter writes players as text lines.
 * DESencryptOrDecrypt streams data through DES from an input to an output. encrypt and decrypt use
 * AES on byte arrays, and readContentIntoByteArray and saveFile carry those bytes to and from
 * files.
 */
package IO;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import Common.Player_OLD;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilTest {

    @TempDir
    File dir;

    @Test
    void savesOneLinePerPlayerWithItsTypeAndPosition() throws Exception {
        File file = new File(dir, "play.txt");
        // Each Player_OLD built from a type, x and y is written as one line of the form type x y.
        new FileUtil().saveFilePrintWriter(new ArrayList<>(List.of(new Player_OLD("QB", 308, 235), new Player_OLD("WR", 40, 205))), file);
        assertEquals(List.of("QB 308 235", "WR 40 205"), Files.readAllLines(file.toPath()));
        // Saving again replaces the content
        new FileUtil().saveFilePrintWriter(new ArrayList<>(), file);
        // An empty list leaves a file of zero bytes, so saving overwrites the old content rather
        // than adding to it.
        assertEquals(0, Files.size(file.toPath()));
    }

    /**
     * Runs the bytes through DESencryptOrDecrypt in memory and collects the output.
     */
    static byte[] des(String key, int mode, byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileUtil.DESencryptOrDecrypt(key, mode, new ByteArrayInputStream(data), out);
        return out.toByteArray();
    }

    @Test
    void desRoundTripAndWrongKey() throws Exception {
        byte[] text = "C 308 205\nQB 308 235\n".getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = des("password", Cipher.ENCRYPT_MODE, text);
        // The 21 bytes of text are padded to three 8-byte DES blocks, so the output is 24 bytes.
        assertEquals(24, encrypted.length);
        // Only the first 21 bytes are compared, since the encrypted output is longer than the
        // text.
        assertFalse(Arrays.equals(text, Arrays.copyOf(encrypted, text.length)));
        assertArrayEquals(text, des("password", Cipher.DECRYPT_MODE, encrypted));
        assertFalse(Arrays.equals(text, des("password", Cipher.DECRYPT_MODE, des("otherkey", Cipher.ENCRYPT_MODE, text))));
        // DES keys take at least eight bytes
        assertThrows(GeneralSecurityException.class, () -> des("short", Cipher.ENCRYPT_MODE, text));
    }

    @Test
    void aesRoundTripThroughFilesAndWrongKey() throws Exception {
        byte[] iv = new byte[16];
        byte[] key = new byte[16];
        File plain = new File(dir, "plain.txt");
        Files.writeString(plain.toPath(), "DE 244 170\nLB 308 125\n");
        byte[] encrypted = FileUtil.encrypt(iv, key, FileUtil.readContentIntoByteArray(plain));
        // The 22 bytes of text are padded to two 16-byte AES blocks, which gives 32 bytes.
        assertEquals(32, encrypted.length);
        File saved = new File(dir, "aes");
        FileUtil.saveFile(encrypted, saved);
        assertArrayEquals(Files.readAllBytes(plain.toPath()), FileUtil.decrypt(iv, key, FileUtil.readContentIntoByteArray(saved)));

        byte[] otherKey = new byte[16];
        otherKey[0] = 1;
        // A key that differs in a single byte makes decrypt throw instead of returning wrong
        // bytes.
        assertThrows(GeneralSecurityException.class, () -> FileUtil.decrypt(iv, otherKey, encrypted));
    }
}
