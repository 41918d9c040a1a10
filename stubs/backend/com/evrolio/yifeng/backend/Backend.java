// Stand-in for the app's REST server (net/ApiClinetService): JDK HttpServer + Gson on 127.0.0.1, in-memory state.
package com.evrolio.yifeng.backend;

import com.evrolio.yifeng.business.FileUploadBusiness;
import com.evrolio.yifeng.net.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers POST/GET {@code <url()>api/<name>} with the app's envelope
 * {"header":{"errorcode","errorinfo"},"body":...}, always with HTTP 200 for a known path.
 * Endpoints are added with {@link #on}; each feature's endpoints live in one class with a
 * static register(Backend) that {@link #start(File)} calls.
 */
public class Backend {
    public static final File SEED = new File("stubs/backend/com/evrolio/yifeng/backend/seed.json");
    static final Gson GSON = new Gson();

    /** One endpoint: reads the request (JSON body with the query parameters added) and the state, returns the body. */
    public interface Endpoint {
        Object handle(JsonObject request, State state) throws Fail;
    }

    /** Thrown by an endpoint to answer with an error header. */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String info) {
            super(info);
            this.code = code;
        }
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final State state;
    private final HttpServer server;

    private Backend(State state) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/Web/", this::serve);
    }

    /** Starts on a free loopback port with the state read from {@link #SEED}. */
    public static Backend start() throws IOException {
        return start(SEED);
    }

    public static Backend start(File seed) throws IOException {
        Backend backend = new Backend(State.load(seed));
        UserApi.register(backend);
        BmsApi.register(backend);
        PartnerStockApi.register(backend);
        PayApi.register(backend);
        MainApi.register(backend);
        StationOrderApi.register(backend);
        MyOrderApi.register(backend);
        WorkApi.register(backend);
        AlarmApi.register(backend);
        backend.server.start();
        return backend;
    }

    public Backend on(String path, Endpoint endpoint) {
        synchronized (endpoints) {
            endpoints.put(path, endpoint);
        }
        return this;
    }

    public State state() {
        return state;
    }

    /** The base URL, e.g. http://127.0.0.1:PORT/Web/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Web/";
    }

    /** Points the app's settings (ApiClient base URL, upload URL) here and drops the ApiClient singleton. */
    public Backend pointApp() {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, url());
        System.setProperty(FileUploadBusiness.UPLOAD_URL_PROPERTY, url() + "api/uploadpic");
        ApiClient.mApiClient = null;
        return this;
    }

    /** Lets the app's calls in flight answer, and runs their callbacks on the main looper. */
    public void settle() {
        ApiClient app = ApiClient.mApiClient;
        if (app != null) {
            try {
                java.lang.reflect.Field client = ApiClient.class.getDeclaredField("okHttpClient");
                client.setAccessible(true);
                okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(app)).dispatcher();
                long end = System.currentTimeMillis() + 5000;
                do {
                    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                } while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Settles first, so that no answer lands in the next test's start. */
    public void stop() {
        settle();
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/Web/".length());
        Endpoint endpoint;
        synchronized (endpoints) {
            endpoint = endpoints.get(path);
        }
        if (endpoint == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonObject request = parseRequest(exchange);
        JsonObject header = new JsonObject();
        JsonElement body;
        try {
            Object result;
            synchronized (state) {
                result = endpoint.handle(request, state);
            }
            header.addProperty("errorcode", "1000");
            header.addProperty("errorinfo", "");
            body = result == null ? new JsonObject() : GSON.toJsonTree(result);
        } catch (Fail fail) {
            header.addProperty("errorcode", fail.code);
            header.addProperty("errorinfo", fail.getMessage());
            body = new JsonObject();
        }
        JsonObject envelope = new JsonObject();
        envelope.add("header", header);
        envelope.add("body", body);
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Each part of a multipart/form-data body as a property: its name -> its bytes one char a byte
     * (ISO-8859-1), and name.filename -> the file name it was sent under.
     */
    private static JsonObject parseMultipart(String type, byte[] body) {
        JsonObject request = new JsonObject();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        for (String part : text.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            String headers = end < 0 ? "" : part.substring(0, end);
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            request.addProperty(name.group(1), part.substring(end + 4, part.length() - 2));
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                request.addProperty(name.group(1) + ".filename", file.group(1));
            }
        }
        return request;
    }

    private static JsonObject parseRequest(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            return parseMultipart(type, buffer.toByteArray());
        }
        String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8).trim();
        JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
        JsonObject request = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        if (parsed != null && !parsed.isJsonObject()) {
            request.add("body", parsed);
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    request.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return request;
    }
}
