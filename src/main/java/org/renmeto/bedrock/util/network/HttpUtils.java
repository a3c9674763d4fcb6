/*
 * Sends HTTP requests through HttpURLConnection and returns the response body as a string. The
 * httpPost and httpGet overloads fill in defaults and funnel into one full overload each: a 6000
 * ms connect timeout, a 3000 ms read timeout, the UTF-8 charset, and null headers or query map.
 * That overload appends the query map to the URL and calls httpRequest. httpRequest builds the
 * connection with headers, connects, and writes the body for non-GET methods. It then reads the
 * response through responseResult, which also disconnects. The full httpPost and httpGet overloads
 * log any IOException and return null instead of throwing it.
 */
package org.renmeto.bedrock.util.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.renmeto.bedrock.util.BaseUtils;
import org.renmeto.bedrock.util.JsonUtils;

/**
 * <p>发送原生HTTP服务工具类
 *
 */
public class HttpUtils {

  private static final Logger log = LoggerFactory.getLogger(HttpUtils.class);

  /**
   * Every member is static, and the private constructor keeps instances from being created outside
   * the class.
   */
  private HttpUtils() {
  }

  /**
   * A map body is converted to JSON by JsonUtils.mapToJSON in the overload that takes a charset,
   * so both body types end up as a string.
   */
  public static String httpPost(String url, Map<String, String> headers, Map<String, ?> requestBody) {
    return httpPost(url, headers, null, requestBody);
  }

  public static String httpPost(String url, Map<String, String> headers, String requestBody) {
    return httpPost(url, headers, null, requestBody);
  }

  public static String httpPost(String url, Map<String, String> headers,
                                Map<String, ?> requestParam, Map<String, ?> requestBody) {
    return httpPost(url, headers, requestParam, requestBody, "UTF-8");
  }

  public static String httpPost(String url, Map<String, String> headers,
                                Map<String, ?> requestParam, String requestBody) {
    return httpPost(url, headers, requestParam, requestBody, "UTF-8");
  }

  public static String httpPost(String url, Map<String, String> headers,
                                Map<String, ?> requestParam, Map<String, ?> requestBody, String charset) {
    return httpPost(url, headers, requestParam, JsonUtils.mapToJSON(requestBody), charset);
  }

  public static String httpPost(String url, Map<String, String> headers,
                                Map<String, ?> requestParam, String requestBody, String charset) {
    // Both timeouts are in milliseconds, as URLConnection expects: 6000 for connecting and 3000
    // for reading.
    return httpPost(url, 6000, 3000, headers, requestParam, requestBody, charset);
  }

  public static String httpPost(String url, int connectTimeout, int readTimeout, Map<String, String> headers,
                                Map<String, ?> requestParam, String requestBody, String charset) {
    // Stays null when httpRequest throws. A null return therefore means an IOException, while an
    // HTTP error status still yields a string.
    String result = null;
    // POST请求参数设置
    url = setRequestParam(url, requestParam);
    try {
      // 结果存储
      result = httpRequest(url, connectTimeout, readTimeout, "POST", headers, requestBody, charset);
    } catch (IOException e) {
      log.error("httpPOST", e);
    }
    return result;
  }

  public static String httpGet(String url, Map<String, ?> requestParam) {
    return httpGet(url, requestParam, "UTF-8");
  }

  /**
   * A body passed to a GET overload reaches httpRequest but is never written, because httpRequest
   * sends a body only when the method is not "GET".
   */
  public static String httpGet(String url, String requestBody) {
    return httpGet(url, requestBody, "UTF-8");
  }

  public static String httpGet(String url, String requestBody, String charset) {
    return httpGet(url, null, requestBody, charset);
  }

  public static String httpGet(String url, Map<String, ?> requestParam, String requestBody) {
    return httpGet(url, null, requestParam, requestBody);
  }

  public static String httpGet(String url, Map<String, String> headers, Map<String, ?> requestParam) {
    return httpGet(url, headers, requestParam, null);
  }

  public static String httpGet(String url, Map<String, ?> requestParam, String requestBody, String charset) {
    return httpGet(url, null, requestParam, requestBody, charset);
  }

  public static String httpGet(String url, Map<String, String> headers,
                               Map<String, ?> requestParam, String requestBody) {
    return httpGet(url, headers, requestParam, requestBody, "UTF-8");
  }

  public static String httpGet(String url, Map<String, String> headers,
                               Map<String, ?> requestParam, String requestBody, String charset) {
    return httpGet(url, 6000, 3000, headers, requestParam, requestBody, charset);
  }

  /**
   * Mirrors the full httpPost overload with method "GET": query parameters go into the URL, and
   * failures are logged and return null.
   */
  public static String httpGet(String url, int connectTimeout, int readTimeout, Map<String, String> headers,
                               Map<String, ?> requestParam, String requestBody, String charset) {
    String result = null;
    // GET请求参数设置
    url = setRequestParam(url, requestParam);
    try {
      // 结果存储
      result = httpRequest(url, connectTimeout, readTimeout, "GET", headers, requestBody, charset);
    } catch (IOException e) {
      log.error("httpGet", e);
    }
    return result;
  }

  /**
   * Throws IOException instead of catching it. The method string is compared case-sensitively with
   * "GET", so only the exact text "GET" skips writing a body.
   */
  public static String httpRequest(String url, int connectTimeout, int readTimeout, String requestMethod,
                                   Map<String, String> headers, String requestBody, String charset) throws IOException {
    // HTTP 连接
    HttpURLConnection httpConn = getHttpURLConnection(url, connectTimeout, readTimeout, requestMethod, headers);
    // 开始连接
    httpConn.connect();
    // The body is written after connect() and before responseResult asks for the response code.
    if (!"GET".equals(requestMethod)) {
      // 设置 HTTP 请求体
      setRequestBody(httpConn, requestBody, charset);
    }
    // 响应处理
    return responseResult(httpConn, charset);
  }

  public static URLConnection getURLConnection(String uri, int connectTimeout, int readTimeout,
                                               Map<String, String> headers) throws IOException {
    // A malformed string throws MalformedURLException, an IOException, which the httpPost and
    // httpGet wrappers log and turn into null.
    URL url = new URL(uri);
    URLConnection urlConn = url.openConnection();
    urlConn.setConnectTimeout(connectTimeout);
    urlConn.setReadTimeout(readTimeout);

    // 添加请求头
    headers = defaultRequestHeaders(headers);
    // Each header becomes a request property, replacing any earlier value set under the same key.
    headers.forEach(urlConn::setRequestProperty);

    return urlConn;
  }

  public static HttpURLConnection getHttpURLConnection(String url, int connectTimeout, int readTimeout,
                                                       String requestMethod, Map<String, String> headers) throws IOException {
    // The cast fails with ClassCastException when the URL does not open an HttpURLConnection. That
    // exception is not an IOException, so the wrappers do not catch it.
    HttpURLConnection httpUrlConn = (HttpURLConnection) getURLConnection(url, connectTimeout, readTimeout, headers);
    httpUrlConn.setRequestMethod(requestMethod);

    // Every method except GET enables output and turns off caching, since httpRequest writes a
    // body for each of them.
    if (!"GET".equals(requestMethod)) {
      httpUrlConn.setDoOutput(true);
      httpUrlConn.setUseCaches(false);
    }
    return httpUrlConn;
  }

  public static Map<String, String> defaultRequestHeaders(Map<String, String> headers) {
    // Defaults apply only when BaseUtils.isEmpty reports the map empty. A non-empty caller map is
    // used as is with no default added, so it must carry its own Content-Type if one is needed.
    if (BaseUtils.isEmpty(headers)) {
      headers = new HashMap<>();
      headers.put("accept", "*/*");
      headers.put("connection", "Keep-Alive");
      headers.put("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
      headers.put("Content-Type", "application/json;charset=utf-8");
    }
    return headers;
  }

  public static String setRequestParam(String url, Map<String, ?> requestParam) {
    if (BaseUtils.isNotEmpty(requestParam)) {
      // A URL that already has a query string gets the pairs after "&".
      StringBuilder urlParam = new StringBuilder(url).append(url.contains("?") ? "&" : "?");
      // The start position is recorded after that separator, so the first pair gets no leading "&".
      int start = urlParam.length();
      requestParam.forEach((k, v) -> {
        // 参数之间以 & 分隔
        if (urlParam.length() > start) {
          urlParam.append("&");
        }
        // 参数名与参数值按 UTF-8 编码
        urlParam.append(URLEncoder.encode(String.valueOf(k), StandardCharsets.UTF_8)).append("=")
            .append(URLEncoder.encode(String.valueOf(v), StandardCharsets.UTF_8));
      });
      return urlParam.toString();
    }
    // Without parameters the URL comes back unchanged, with no "?" added.
    return url;
  }

  /**
   * Reads the whole body line by line and joins the lines with no separator, so line breaks in the
   * response are dropped.
   */
  public static String responseResult(HttpURLConnection httpConn, String charset) throws IOException {
    InputStream input;
    int responseCode = httpConn.getResponseCode();
    // Every 2xx code is read from the input stream. Any other code is read from the error stream,
    // so callers get the server's error body as the result.
    if (responseCode / 100 == 2) {
      input = httpConn.getInputStream();
    } else {
      input = httpConn.getErrorStream();
    }
    if (charset == null) {
      // A null charset falls back to "UTF-8", as when writing the request body.
      charset = String.valueOf(StandardCharsets.UTF_8);
    }
    // 获取相应内容体
    StringBuilder result = new StringBuilder();
    if (input != null) {
      InputStreamReader inputReader = new InputStreamReader(input, charset);
      BufferedReader br = new BufferedReader(inputReader);
      String temp;
      while (null != (temp = br.readLine())) {
        result.append(temp);
      }
      // 输入流释放
      inputRelease(input, br, inputReader);
    } else {
      // When there is no stream to read, such as an error status with no body, the result is a
      // JSON-like text built from the status code and message.
      httpResponse(httpConn, result);
    }
    // 断开连接（关闭所有连接）
    httpConn.disconnect();
    return result.toString();
  }

  public static void setRequestBody(HttpURLConnection httpConn, String requestBody, String charset) throws IOException {
    // HTTP 请求体
    OutputStream output = httpConn.getOutputStream();
    // The body is written in the charset passed to httpPost, UTF-8 when it is null. A null body is
    // sent empty.
    OutputStreamWriter outputWriter = new OutputStreamWriter(output, charset == null ? StandardCharsets.UTF_8.name() : charset);
    if (requestBody != null) {
      outputWriter.write(requestBody);
    }
    // Flushing pushes the encoded characters into the output stream before the writer and stream
    // are closed.
    outputWriter.flush();
    // 输出流释放
    outputRelease(output, outputWriter);
  }

  /**
   * Both values are quoted as strings, so status 500 with message "Internal Server Error" yields
   * {"code":"500","message":"Internal Server Error"}.
   */
  public static void httpResponse(HttpURLConnection httpConn, StringBuilder result) throws IOException {
    result.append("{")
        .append("\"").append("code").append("\"").append(":")
        .append("\"").append(httpConn.getResponseCode()).append("\"").append(",")
        .append("\"").append("message").append("\"").append(":")
        .append("\"").append(httpConn.getResponseMessage()).append("\"")
        .append("}");
  }

  /**
   * Writers are closed before the stream so any characters they still buffer are encoded into it
   * first. The stream is then closed directly as well.
   */
  public static void outputRelease(OutputStream output, Writer... writer) throws IOException {
    for (Writer value : writer) {
      value.close();
    }
    output.close();
  }

  /**
   * Readers are closed before the input stream they wrap, and the stream itself is closed last.
   */
  public static void inputRelease(InputStream input, Reader... reader) throws IOException {
    for (Reader value : reader) {
      value.close();
    }
    input.close();
  }

}
