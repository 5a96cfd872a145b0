// Stand-in for the registration server (the real one cannot be had): an HTTP server on 127.0.0.1
// that takes the form post at /appreg.ashx, keeps each registered device (by mei and mac) and
// answers "200" for a new device and "202" for one it already has.
package regserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RegistrationServer {
	private final HttpServer http;
	private final Map<String, Map<String, String>> devices = new LinkedHashMap<String, Map<String, String>>();
	private final List<Map<String, String>> posts = new ArrayList<Map<String, String>>();

	private RegistrationServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/appreg.ashx", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		http.start();
	}

	public static RegistrationServer start(int port) throws IOException {
		return new RegistrationServer(port);
	}

	public void stop() {
		http.stop(0);
	}

	/** The forms posted so far, oldest first. */
	public synchronized List<Map<String, String>> posts() {
		return new ArrayList<Map<String, String>>(posts);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String body;
		int status = 200;
		if (!"POST".equals(exchange.getRequestMethod())) {
			status = 405;
			body = "POST only";
		} else {
			Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			synchronized (this) {
				posts.add(form);
				String device = form.get("mei") + "/" + form.get("mac");
				body = devices.containsKey(device) ? "202" : "200";
				devices.put(device, form);
			}
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return fields;
	}
}
