/*
 * Runs HttpUtils against a JDK HttpServer bound to a loopback port picked by the OS. The server is
 * started before each test and stopped after it. /echo replies with the method, raw query, X-Token
 * header and body; /raw sends the request bytes back unchanged; other contexts return fixed
 * statuses and bodies. Expected strings are built from these replies.
 */
package org.renmeto.bedrock.util.network;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class HttpUtilsTest {

    private HttpServer server;

    private String base;

    /**
     * For an empty body the length is -1, which tells HttpServer there is no response body,
     * whereas 0 would mean chunked output.
     */
    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @BeforeEach
    void start() throws IOException {
        // Port 0 lets the OS choose a free port; base is built from the bound port once the server
        // has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // 回显请求方法、查询参数、请求头与请求体
        server.createContext("/echo", exchange -> answer(exchange, 200, exchange.getRequestMethod()
                + " " + exchange.getRequestURI().getRawQuery()
                + " " + exchange.getRequestHeaders().getFirst("X-Token")
                + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        server.createContext("/missing", exchange -> answer(exchange, 404, "no such page"));
        server.createContext("/broken", exchange -> answer(exchange, 500, ""));
        server.createContext("/created", exchange -> answer(exchange, 201, "made"));
        // 原样回送请求体的字节
        server.createContext("/raw", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    @Test
    void getsAndPostsWithParametersHeadersAndBodies() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("a", 1);
        params.put("b", "x");
        Map<String, String> headers = Map.of("X-Token", "t1");

        // The reply reads "method query header body". The parameters appear in LinkedHashMap
        // order, a missing header shows as null, and a GET has no body, leaving a trailing space.
        assertEquals("GET a=1&b=x null ", HttpUtils.httpGet(base + "/echo", params));
        assertEquals("GET a=1&b=x t1 ", HttpUtils.httpGet(base + "/echo", headers, params));
        // A Map body is sent as JSON text and adds no query string.
        assertEquals("POST null t1 {\"k\":\"v\"}", HttpUtils.httpPost(base + "/echo", headers, Map.of("k", "v")));
        // The four-argument post sends the parameters as a query and the string as the body.
        assertEquals("POST a=1&b=x t1 plain", HttpUtils.httpPost(base + "/echo", headers, params, "plain"));
    }

    @Test
    void encodesParametersAndBodiesAndWritesBodiesForEveryMethod() throws IOException {
        // New parameters are appended to the existing query with &. Values are form-encoded in
        // UTF-8: a space becomes + and & and = are percent-escaped.
        assertEquals("GET p=1&q=%E4%B8%AD+%26%3D null ", HttpUtils.httpGet(base + "/echo?p=1", Map.of("q", "中 &=")));
        // The body is encoded in GBK and the reply decoded in GBK, so the raw echo returns the
        // same text.
        assertEquals("中文", HttpUtils.httpPost(base + "/raw", null, null, "中文", "GBK"));
        // A body is written for PUT too, not only for POST.
        assertEquals("PUT null null put", HttpUtils.httpRequest(base + "/echo", 6000, 3000, "PUT", null, "put", "UTF-8"));
    }

    @Test
    void nonOkAnswersGiveTheErrorBodyOrTheStatus() {
        // A 404 gives its error body, and a 201 gives its body as well.
        assertEquals("no such page", HttpUtils.httpGet(base + "/missing", (Map<String, ?>) null));
        assertEquals("made", HttpUtils.httpPost(base + "/created", null, "body"));
        // A 500 with an empty body gives JSON of the status code and its reason phrase.
        assertEquals("{\"code\":\"500\",\"message\":\"Internal Server Error\"}", HttpUtils.httpPost(base + "/broken", null, "body"));
        // Once the server is stopped the connection fails, and httpGet returns null.
        server.stop(0);
        assertNull(HttpUtils.httpGet(base + "/echo", (Map<String, ?>) null));
    }
}
