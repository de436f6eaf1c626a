package org.cocos2dx.cpp;

import com.android.billingclient.api.BillingClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the maker's receipt-verify server: an HTTP server on 127.0.0.1 at the port of the
 * http.proxyPort setting, which points the code's receipt URL here. It reads q (Base64 JSON): request 300
 * answers Base64 of {"result":"ok"} only when the billing store issued that purchase data with that
 * signature (token), else {"result":"fail"}; request 310 is kept in the billing log.
 */
public class ReceiptVerifyServer {
	/** The billing log: each request 310 received. */
	public static final List<JSONObject> BILLING_LOG = Collections.synchronizedList(new ArrayList<>());
	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if (server == null) {
			int port = Integer.parseInt(System.getProperty("http.proxyPort"));
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.createContext("/", ReceiptVerifyServer::handle);
			server.start();
		}
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		int status = 200;
		String result = "fail";
		try {
			if (query == null || !query.startsWith("q=")) {
				throw new JSONException("no q");
			}
			JSONObject request = new JSONObject(decode(query.substring(2)));
			switch (request.getInt("request")) {
				case 300:
					if (BillingClient.issued(decode(request.getString("purchasedata")), request.getString("token"))) {
						result = "ok";
					}
					break;
				case 310:
					BILLING_LOG.add(request);
					result = "ok";
					break;
				default:
					status = 400;
			}
		} catch (JSONException | IllegalArgumentException e) {
			status = 400;
		}
		String answer = "{\"result\":\"" + result + "\"}";
		byte[] body = Base64.getEncoder().encode(answer.getBytes(StandardCharsets.UTF_8));
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String decode(String base64) {
		return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
	}
}
