/*
 * Stand-in for the Lifehaker hack server, which can't be had: a small working replacement on the
 * JDK's built-in HTTP server, on loopback. It serves the hacks of hacks.txt beside it (one
 * "category<TAB>hack" a line, read from the project root):
 *   POST /get_hacks  form field "number": the hacks after the first "number", as {"Hacks":[...]}
 *   GET  /count      counts one more install and answers the new count
 * Start: java stubs/hackserver/HackServer.java <port>
 */
package hackserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class HackServer {

    private final HttpServer server;
    private final List<String[]> hacks = new ArrayList<>();
    private int installs;

    public HackServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/hackserver/hacks.txt"), StandardCharsets.UTF_8)) {
            String[] hack = line.split("\t", 2);
            if (hack.length == 2) {
                hacks.add(hack);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/get_hacks", exchange -> answer(exchange, hacksAfter(exchange)));
        server.createContext("/count", exchange -> answer(exchange, String.valueOf(countInstall())));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized int installs() {
        return installs;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized int countInstall() {
        return ++installs;
    }

    private synchronized String hacksAfter(HttpExchange exchange) throws IOException {
        int number = 0;
        for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (field.startsWith("number=")) {
                number = Integer.parseInt(field.substring("number=".length()));
            }
        }
        StringBuilder json = new StringBuilder("{\"Hacks\":[");
        for (int i = number; i < hacks.size(); i++) {
            json.append(i > number ? "," : "")
                    .append("{\"categoryname\":").append(quote(hacks.get(i)[0]))
                    .append(",\"hack\":").append(quote(hacks.get(i)[1])).append('}');
        }
        return json.append("]}").toString();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HackServer server = new HackServer(Integer.parseInt(args[0]));
        System.out.println("Hack server stand-in on http://127.0.0.1:" + server.port());
    }
}
