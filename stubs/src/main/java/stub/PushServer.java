package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Smart Push 서버의 스탠드인(stand-in). 실제 서버는 단말에 푸시를 보내는 서버라 여기서는 구할 수 없으므로
 * 라이브러리가 보내는 요청을 받아 인증키 발급, 대상 ID 확인, msgTag 번호 부여까지만 하고 응답한다.
 * 실행: PushServer PORT ID,ID,...
 */
@SuppressWarnings("unchecked")
public class PushServer {

	private final HttpServer server;
	/** 등록된 단말 ID */
	private final Set<String> devices;
	/** 발급한 인증키 */
	private final Set<String> authKeys = Collections.synchronizedSet(new HashSet<String>());
	private final AtomicInteger msgTag = new AtomicInteger();

	public PushServer(int port, Collection<String> devices) throws IOException {
		this.devices = new HashSet<String>(devices);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		HttpHandler json = new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, handleJson(exchange.getRequestURI().getPath(), read(exchange)).toJSONString());
			}
		};
		for (String path : new String[] {"/auth/sendAuth", "/push/broadcast", "/push/named", "/push/reserve/broadcast", "/push/exNamed", "/push/newsflash"}) {
			server.createContext(path, json);
		}
		server.createContext("/push/disaster", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, handleDisaster(read(exchange)));
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private JSONObject handleJson(String path, String body) {
		JSONObject result = new JSONObject();
		Object parsed = null;
		try {
			if (body.startsWith("msg=")) {
				parsed = JSONValue.parse(URLDecoder.decode(body.substring(4), "UTF-8"));
			}
		} catch (Exception e) {
			parsed = null;
		}
		if (!(parsed instanceof JSONObject)) {
			result.put("resultCode", 501);
			return result;
		}
		JSONObject request = (JSONObject) parsed;

		if ("/auth/sendAuth".equals(path)) {
			if (isEmpty(request.get("userId")) || isEmpty(request.get("pwd"))) {
				result.put("resultCode", 505);
			} else {
				String authKey = UUID.randomUUID().toString();
				authKeys.add(authKey);
				result.put("resultCode", 200);
				result.put("authKey", authKey);
			}
			return result;
		}

		if (isEmpty(request.get("appkey"))) {
			result.put("resultCode", 502);
			return result;
		}
		if (!authKeys.contains(request.get("authKey"))) {
			result.put("resultCode", 520);
			return result;
		}
		if (isEmpty(request.get("msg"))) {
			result.put("resultCode", 501);
			return result;
		}

		ArrayList<String> targets = new ArrayList<String>();
		if ("/push/named".equals(path) || "/push/exNamed".equals(path)) {
			JSONArray invalid = new JSONArray();
			if (request.get("t_ids") instanceof JSONArray) {
				for (Object target : (JSONArray) request.get("t_ids")) {
					for (Object id : target instanceof JSONObject ? ((JSONObject) target).keySet() : Arrays.asList(target)) {
						if (devices.contains(String.valueOf(id))) {
							targets.add(String.valueOf(id));
						} else {
							invalid.add(String.valueOf(id));
						}
					}
				}
			}
			result.put("InvalidId", invalid);
			if (targets.isEmpty()) {
				result.put("resultCode", 509);
				return result;
			}
		} else {
			targets.addAll(devices);
		}

		String tag = String.valueOf(msgTag.incrementAndGet());
		result.put("resultCode", 200);
		result.put("msgTag", tag);
		System.out.println(path + " msgTag=" + tag + " targets=" + targets + " msg=" + request.get("msg"));
		return result;
	}

	private String handleDisaster(String body) throws IOException {
		HashMap<String, String> pairs = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				pairs.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		if (isEmpty(pairs.get("MESSAGE"))) {
			return "NO";
		}
		System.out.println("/push/disaster targets=" + devices + " msg=" + pairs.get("MESSAGE"));
		return "OK";
	}

	private static boolean isEmpty(Object value) {
		return value == null || value.toString().isEmpty();
	}

	private static String read(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return new String(out.toByteArray(), "UTF-8");
	}

	private static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		PushServer server = new PushServer(Integer.parseInt(args[0]), Arrays.asList(args.length > 1 ? args[1].split(",") : new String[0]));
		System.out.println("Smart Push stand-in listening on http://127.0.0.1:" + server.getPort());
	}
}
