package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the game's update server, on this machine at the address that the strings
 * z2r_product_host and z2r_updata_info name. The POST of productId, versionFlag and channelNo
 * gets the version XML of the newest release, the last that stubs/releases.txt lists for that
 * product and channel, or 404 when it holds none; /download/ serves a release's file from stubs/releases/
 * with its Content-Length.
 */
public class UpdateServer {
	public static final int PORT = 18090;
	private static final Path ROOT = Paths.get("stubs");
	private final HttpServer server;

	private UpdateServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
		server.createContext("/update/version", this::version);
		server.createContext("/download/", this::download);
		server.start();
	}

	public static UpdateServer start() throws IOException {
		return new UpdateServer();
	}

	public void stop() {
		server.stop(0);
	}

	private void version(HttpExchange exchange) throws IOException {
		HashMap<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		String[] newest = null;
		List<String> lines = Files.readAllLines(ROOT.resolve("releases.txt"), StandardCharsets.UTF_8);
		for (String line : lines) {
			String[] release = line.trim().split("\\s+");
			if (release.length == 5 && release[0].equals(form.get("productId")) && release[1].equals(form.get("channelNo"))) {
				newest = release;
			}
		}
		if (newest == null) {
			send(exchange, 404, new byte[0]);
			return;
		}
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<version>"
				+ "<versionName>" + newest[2] + "</versionName>"
				+ "<downloadUrl>http://localhost:" + PORT + "/download/" + newest[0] + "-" + newest[2] + ".apk</downloadUrl>"
				+ "<forceUpdate>" + newest[3] + "</forceUpdate>"
				+ "<level>" + newest[4] + "</level></version>";
		send(exchange, 200, xml.getBytes(StandardCharsets.UTF_8));
	}

	private void download(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/download/".length());
		Path file = ROOT.resolve("releases").resolve(name);
		if (!Files.isRegularFile(file)) {
			send(exchange, 404, new byte[0]);
			return;
		}
		send(exchange, 200, Files.readAllBytes(file));
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
