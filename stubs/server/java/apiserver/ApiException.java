// Stand-in for the app's API server: a refusal answered as the {code, msg} envelope the app reads.
package apiserver;

final class ApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** The app treats 401 as a missing or expired token (HttpCoroutineErrorImpl). */
    static final int TOKEN = 401;
    static final int BAD_REQUEST = 400;
    static final int NOT_FOUND = 404;

    final int code;

    ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    static ApiException bad(String msg) {
        return new ApiException(BAD_REQUEST, msg);
    }

    static ApiException notFound(String msg) {
        return new ApiException(NOT_FOUND, msg);
    }
}
