package IO;

import Common.Player_OLD;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Saves players to text files and encrypts or decrypts files with DES or AES.
 */
public class FileUtil {

    /**
     * Writes one line per player: its type and its x and y position.
     */
    public void saveFilePrintWriter(ArrayList<Player_OLD> players, File file) throws FileNotFoundException, UnsupportedEncodingException {
        try (PrintWriter writer = new PrintWriter(file, "UTF-8")) {
            for (Player_OLD player : players) {
                writer.println(player.getType() + " " + player.getPosition().x + " " + player.getPosition().y);
            }
        }
    }

    /**
     * Encrypts or decrypts the input stream into the output stream with DES under the key. mode is
     * Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE. Both streams are closed.
     */
    public static void DESencryptOrDecrypt(String key, int mode, InputStream is, OutputStream os) throws GeneralSecurityException, IOException {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
        try (InputStream in = is; OutputStream out = new CipherOutputStream(os, cipher)) {
            in.transferTo(out);
        }
    }

    public static byte[] readContentIntoByteArray(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public static void saveFile(byte[] data, File file) throws IOException {
        Files.write(file.toPath(), data);
    }

    public static byte[] encrypt(byte[] iv, byte[] key, byte[] data) throws GeneralSecurityException {
        return aes(Cipher.ENCRYPT_MODE, iv, key, data);
    }

    public static byte[] decrypt(byte[] iv, byte[] key, byte[] data) throws GeneralSecurityException {
        return aes(Cipher.DECRYPT_MODE, iv, key, data);
    }

    private static byte[] aes(int mode, byte[] iv, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
