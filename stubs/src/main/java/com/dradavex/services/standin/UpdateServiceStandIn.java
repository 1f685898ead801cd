// Stand-in for the vendor's "check for updates" web service (http://product.example/nts/), which cannot
// be had: a local HTTP server on 127.0.0.1 that answers the program's CfuNts from the version it is sent
// and the latest version it was started with. Start: UpdateServiceStandIn <port> <latestVersion>.
package com.dradavex.services.standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

/**
 * Answers GET ?&lt;application id&gt;=&lt;version&gt; with the lines "latest=&lt;latest version&gt;" and
 * "update=true|false" (true when the latest version is newer than the one sent), or "fault=..." when
 * no version or one that is not a version was sent.
 */
public final class UpdateServiceStandIn {

	private UpdateServiceStandIn() {
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("Update service stand-in (latest version " + args[1] + ") at http://127.0.0.1:"
				+ server.getAddress().getPort() + "/nts/");
	}

	/** Starts the server on the loopback address; port 0 takes a free port. */
	public static HttpServer start(int port, String latestVersion) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			String reply;
			if (query == null || query.indexOf('=') < 0) {
				reply = "fault=No version sent\n";
			} else {
				String version = URLDecoder.decode(query.split("&")[0].split("=", 2)[1], "UTF-8");
				try {
					reply = "latest=" + latestVersion + "\nupdate=" + (compare(latestVersion, version) > 0) + "\n";
				} catch (NumberFormatException e) {
					reply = "fault=Not a version: " + version + "\n";
				}
			}
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/** Compares dotted versions number by number: 1.10 is newer than 1.9, 1.2 equals 1.2.0. */
	static int compare(String a, String b) {
		String[] x = a.trim().split("\\.");
		String[] y = b.trim().split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}
}
