package IO;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;

import jssc.SerialPort;
import jssc.SerialPortException;
import jssc.SerialPortList;

/**
 * Reads the pixels of 16-bit and 24-bit BMP files as 16-bit hex text and sends that text to the
 * wristband over a serial port. The port is the system property "wristband.port".
 */
public class BmpConversion {

    public static final String PORT_PROPERTY = "wristband.port";

    /**
     * Returns imageData followed by the pixels of a 16-bit BMP, four hex digits a pixel, rows in
     * file order.
     */
    public static String getImageDataFrom16Bmp(String bmpPath, String imageData) throws IOException {
        return readPixels(bmpPath, imageData);
    }

    public static String[] getPortNames() {
        return SerialPortList.getPortNames();
    }

    public static void sendImageDataToWristband(String imageData) throws SerialPortException {
        SerialPort port = new SerialPort(System.getProperty(PORT_PROPERTY, "/tmp/wristband"));
        port.openPort();
        try {
            port.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            port.writeString(imageData);
        } finally {
            port.closePort();
        }
    }

    public static void transfer16BmpFileData(String bmpPath, String imageData) throws IOException, SerialPortException {
        sendImageDataToWristband(getImageDataFrom16Bmp(bmpPath, imageData));
    }

    /**
     * Sends a 24-bit BMP with each pixel turned into 16-bit RGB565.
     */
    public static void transfer24BmpFileData(String bmpPath, String imageData) throws IOException, SerialPortException {
        sendImageDataToWristband(readPixels(bmpPath, imageData));
    }

    /**
     * 16-bit pixels are taken as they are; 24-bit ones (blue, green, red) are packed into RGB565.
     */
    private static String readPixels(String bmpPath, String imageData) throws IOException {
        ByteBuffer bmp = ByteBuffer.wrap(Files.readAllBytes(Paths.get(bmpPath))).order(ByteOrder.LITTLE_ENDIAN);
        int offset = bmp.getInt(10), width = bmp.getInt(18), height = Math.abs(bmp.getInt(22));
        int bytesPerPixel = bmp.getShort(28) / 8;
        // Each row is padded to a multiple of four bytes
        int rowSize = (width * bytesPerPixel + 3) & ~3;
        StringBuilder data = new StringBuilder(imageData);
        for (int row = 0; row < height; row++) {
            for (int x = 0; x < width; x++) {
                int p = offset + row * rowSize + x * bytesPerPixel;
                int pixel = bytesPerPixel == 2 ? bmp.getShort(p) & 0xFFFF
                        : ((bmp.get(p + 2) & 0xF8) << 8) | ((bmp.get(p + 1) & 0xFC) << 3) | ((bmp.get(p) & 0xF8) >> 3);
                data.append(String.format("%04X", pixel));
            }
        }
        return data.toString();
    }
}
