/*
 * Wraps a failed HTTP response in an unchecked exception whose message reads like "HTTP 404: Not
 * Found".
 */
package app.network;

import okhttp3.Response;

public final class HttpException extends RuntimeException {
  public HttpException(Response response) {
    super("HTTP " + response.code() + ": " + response.message());
  }
}
