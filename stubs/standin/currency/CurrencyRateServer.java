// Stand-in for the public currency rate web service that CurrencyWebServiceTask asks: a small HTTP
// service on loopback answering GET <path>?FromCurrency=USD&ToCurrency=EUR with one double element.
package standin.currency;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class CurrencyRateServer {

	public static final String PATH = "/CurrencyConvertor.asmx/ConversionRate";

	private final HttpServer server;
	private final Properties rates = new Properties();

	/**
	 * Starts the service on 127.0.0.1; port 0 takes a free port.
	 */
	public CurrencyRateServer(int port) throws IOException {
		try (InputStream in = CurrencyRateServer.class.getResourceAsStream("rates.properties")) {
			rates.load(in);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, this::answer);
		server.start();
	}

	/**
	 * The address to give CurrencyWebServiceTask.URL.
	 */
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * Units of the target currency per unit of the source, rounded to 4 places; -1 for a code
	 * that is not in the data file.
	 */
	double rate(String from, String to) {
		String fromValue = from == null ? null : rates.getProperty(from);
		String toValue = to == null ? null : rates.getProperty(to);
		if (fromValue == null || toValue == null) {
			return -1;
		}
		return Math.round(Double.parseDouble(toValue) / Double.parseDouble(fromValue) * 10000) / 10000d;
	}

	private void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), pair.substring(eq + 1));
				}
			}
		}
		double rate = rate(query.get("FromCurrency"), query.get("ToCurrency"));
		String text = rate == -1 ? "-1" : String.valueOf(rate);
		byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<double>" + text + "</double>")
				.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * Runs the service on its own: the port is the first argument (8080 when none is given).
	 */
	public static void main(String[] args) throws IOException {
		CurrencyRateServer server = new CurrencyRateServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Currency rate stand-in at " + server.getUrl());
	}
}
