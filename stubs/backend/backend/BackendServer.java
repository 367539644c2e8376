/*
 * Stand-in for the app's backend (Globals.strURL), a web service that can't be had here: a small
 * server on loopback built on the JDK's HTTP server. From stubs/backend/backend.json (read relative
 * to the project dir) it answers GET <list path>/<app id> with that list in the keys the app's
 * parsers read, or {"status":false} for an unknown list or app id; serves the images in
 * stubs/backend/images; and records the tokens POSTed ("token=...") to <token path>/<app id>.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import creative.tech.funnycamera.Splash_Exit.parser.Globals;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackendServer implements HttpHandler {

    private static final File DIR = new File("stubs/backend");

    /**
     * The data file as read at start; each answer is built from it when the request comes.
     */
    public final JSONObject data;
    private final List<String> tokens = new ArrayList<String>();
    private final HttpServer server;

    private BackendServer() throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(new File(DIR, "backend.json").toPath()), "UTF-8"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /**
     * Binds a free loopback port and points Globals.strURL (and strBanner, its images/ folder) at
     * it.
     */
    public static BackendServer start() throws Exception {
        BackendServer backend = new BackendServer();
        Globals.strURL = "http://127.0.0.1:" + backend.server.getAddress().getPort() + "/";
        Globals.strBanner = Globals.strURL + "images/";
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The tokens received so far for the data file's app, oldest first.
     */
    public List<String> tokens() {
        synchronized (tokens) {
            return new ArrayList<String>(tokens);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String list = path.substring(0, Math.max(path.lastIndexOf('/'), 0));
        String appId = path.substring(path.lastIndexOf('/') + 1);
        try {
            if (list.equals("images")) {
                File image = new File(DIR, "images/" + appId);
                if (!image.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                send(exchange, "image/png", Files.readAllBytes(image.toPath()));
                return;
            }
            JSONObject answer = new JSONObject().put("status", false);
            if (appId.equals(data.getString("app_id"))) {
                if (exchange.getRequestMethod().equals("POST") && list.equals(data.getString("token_path"))) {
                    String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
                    synchronized (tokens) {
                        tokens.add(URLDecoder.decode(body.substring(body.indexOf('=') + 1), "UTF-8"));
                    }
                    answer.put("status", true);
                } else if (data.getJSONObject("lists").has(list)) {
                    answer = listAnswer(data.getJSONObject("lists").getJSONArray(list), "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/");
                }
            }
            send(exchange, "application/json", answer.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /**
     * A key whose value is missing in the data file is left out of the answer.
     */
    private JSONObject listAnswer(JSONArray names, String images) throws Exception {
        JSONArray apps = new JSONArray();
        for (int i = 0; i < names.length(); i++) {
            JSONObject app = data.getJSONObject("apps").getJSONObject(names.getString(i));
            apps.put(new JSONObject()
                    .put("application_name", app.opt("name"))
                    .put("application_link", app.opt("link"))
                    .put("icon_link", images + app.getString("icon"))
                    .put("banner", app.opt("banner"))
                    .put("desc", app.opt("description")));
        }
        return new JSONObject().put("status", true).put("privacy_link", data.opt("privacy_link"))
                .put("ac_link", data.opt("ac_link")).put("data", apps);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
