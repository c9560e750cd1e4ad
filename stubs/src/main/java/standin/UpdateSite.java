// Stand-in of the plug-in site's update API for the plug-in's runs and tests; not the real site.
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * A small HTTP server on 127.0.0.1 answering GET /legacy/update.php?resource=ID with the latest
 * version it was started with for ID, or "Invalid resource" for any other id. Other paths get 404.
 */
public final class UpdateSite {

	public static final String PATH = "/legacy/update.php";

	private final HttpServer server;
	private final Map<String, String> versions;

	private UpdateSite(HttpServer server, Map<String, String> versions) {
		this.server = server;
		this.versions = versions;
	}

	/** Starts the site; port 0 takes any free port. */
	public static UpdateSite start(int port, Map<String, String> versions) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		final UpdateSite site = new UpdateSite(server, new HashMap<String, String>(versions));
		server.createContext(PATH, new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				site.answer(ex);
			}
		});
		server.start();
		return site;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange ex) throws IOException {
		int code = 200;
		String body;
		if (!"GET".equals(ex.getRequestMethod()) || !PATH.equals(ex.getRequestURI().getPath())) {
			code = 404;
			body = "Not found";
		} else {
			String id = null;
			String query = ex.getRequestURI().getRawQuery();
			if (query != null) {
				for (String pair : query.split("&")) {
					if (pair.startsWith("resource=")) {
						id = pair.substring("resource=".length());
					}
				}
			}
			String version = id == null ? null : versions.get(id);
			body = version == null ? "Invalid resource" : version;
		}
		byte[] bytes = body.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** Args: PORT ID=VERSION... (e.g. 8765 12385=2.0). Runs until the process is ended. */
	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.err.println("usage: UpdateSite PORT ID=VERSION...");
			System.exit(2);
		}
		Map<String, String> versions = new HashMap<String, String>();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			if (eq <= 0) {
				System.err.println("not ID=VERSION: " + args[i]);
				System.exit(2);
			}
			versions.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		UpdateSite site = start(Integer.parseInt(args[0]), versions);
		System.out.println("Update site on http://127.0.0.1:" + site.port() + PATH + "?resource=%resource%");
	}
}
