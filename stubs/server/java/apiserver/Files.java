// Stand-in for the app's API server: files it serves (uploads, and drawn stand-ins for the seed's media).
package apiserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Files {

    /** Size of the generated stand-in for a seed video or package (the seed's memorySize). */
    static final int SEED_MEDIA_SIZE = 262144;

    private Files() {
    }

    static final class Stored {
        final byte[] data;
        final String type;

        Stored(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (n.endsWith(".html")) return "text/html;charset=UTF-8";
        return "application/octet-stream";
    }

    /**
     * The seed names its media under files/seed/ without shipping them: images are drawn as a
     * flat tile in a colour taken from the name, pages as a short HTML page, anything else as
     * SEED_MEDIA_SIZE bytes that are the same for the same name.
     */
    static Stored seedFile(String name) {
        String type = guessType(name);
        int seed = name.hashCode();
        if (type.startsWith("image/")) {
            return new Stored(png(96, 96, seed), "image/png");
        }
        if (type.startsWith("text/html")) {
            String title = name.substring(name.lastIndexOf('/') + 1).replace(".html", "");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1></body></html>";
            return new Stored(html.getBytes(StandardCharsets.UTF_8), type);
        }
        byte[] data = new byte[SEED_MEDIA_SIZE];
        new Random(seed).nextBytes(data);
        return new Stored(data, type);
    }

    /** A w x h RGB PNG: a flat colour with a lighter diagonal band. */
    static byte[] png(int w, int h, int seed) {
        int r = 80 + ((seed >>> 16) & 0x7f);
        int g = 80 + ((seed >>> 8) & 0x7f);
        int b = 80 + (seed & 0x7f);
        byte[] raw = new byte[h * (1 + w * 3)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                boolean band = Math.abs(x - y) < w / 8;
                raw[i++] = (byte) (band ? Math.min(255, r + 60) : r);
                raw[i++] = (byte) (band ? Math.min(255, g + 60) : g);
                raw[i++] = (byte) (band ? Math.min(255, b + 60) : b);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            z.write(buf, 0, n);
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        ByteBuffer ihdr = ByteBuffer.allocate(13);
        ihdr.putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
