// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Placeholder images: GET /img/<name>.png answers a 120x120 PNG, a colour picked from the name with
 * a lighter centre square, so different images look different.
 */
final class Images implements Router.RawHandler {

    static final String PREFIX = "/img/";
    private static final int SIZE = 120;

    @Override
    public void handle(HttpExchange exchange, State state) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PREFIX.length());
        byte[] png = png(name);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.getResponseHeaders().set("Cache-Control", "max-age=3600");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(png);
        }
    }

    static byte[] png(String name) throws IOException {
        int h = name.hashCode();
        int r = 64 + ((h >> 16) & 0x7f), g = 64 + ((h >> 8) & 0x7f), b = 64 + (h & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < SIZE; y++) {
            raw.write(0);
            for (int x = 0; x < SIZE; x++) {
                boolean inner = x > SIZE / 4 && x < SIZE * 3 / 4 && y > SIZE / 4 && y < SIZE * 3 / 4;
                raw.write(inner ? (r + 255) / 2 : r);
                raw.write(inner ? (g + 255) / 2 : g);
                raw.write(inner ? (b + 255) / 2 : b);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, SIZE);
        writeInt(ihdr, SIZE);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
