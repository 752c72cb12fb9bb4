// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The server's in-memory data, seeded from stubs/seed.json (the text "${origin}" in it becomes the
 * server's own origin, so image URLs point at this server). Top-level members are named
 * collections; handlers read and change them, holding the lock (synchronized on the State) while
 * they change something.
 */
public final class State {

    private final JsonObject root;
    private final String origin;
    private final AtomicLong sequence = new AtomicLong(System.currentTimeMillis() % 100000000L);

    State(String seedText, String origin) {
        this.origin = origin;
        this.root = Json.parse(seedText.replace("${origin}", origin)).getAsJsonObject();
    }

    /** The server's own origin, e.g. http://127.0.0.1:18080. */
    public String origin() {
        return origin;
    }

    /** URL of a placeholder image served by this server. */
    public String imageUrl(String name) {
        return origin + "/img/" + name + ".png";
    }

    /** A top-level array of the seed (created empty when absent). */
    public synchronized JsonArray list(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A top-level object of the seed (created empty when absent). */
    public synchronized JsonObject object(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            root.add(name, e);
        }
        return e.getAsJsonObject();
    }

    /** First element of a top-level array whose member key has the given text value, or null. */
    public synchronized JsonObject find(String listName, String key, String value) {
        for (JsonElement e : list(listName)) {
            if (e.isJsonObject() && value != null && value.equals(Json.str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A fresh numeric id (as text), unique for this server. */
    public String nextId(String prefix) {
        return prefix + sequence.incrementAndGet();
    }

    /** The seed text: property stubs.seed, else stubs/seed.json found from the working dir or the classes dir up. */
    static String loadSeedText() throws IOException {
        String prop = System.getProperty("stubs.seed");
        if (prop != null && !prop.isEmpty()) {
            return read(new File(prop));
        }
        File found = search(new File(System.getProperty("user.dir")).getAbsoluteFile());
        if (found == null) {
            try {
                found = search(new File(State.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
            } catch (URISyntaxException | RuntimeException ignore) {
                found = null;
            }
        }
        if (found == null) {
            throw new IOException("stubs/seed.json not found (set -Dstubs.seed=<file>)");
        }
        return read(found);
    }

    private static File search(File dir) {
        for (File d = dir; d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/seed.json");
            if (f.isFile()) {
                return f;
            }
            f = new File(d, "seed.json");
            if (f.isFile() && "stubs".equals(d.getName())) {
                return f;
            }
        }
        return null;
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
