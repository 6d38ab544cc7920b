package unnamed;

/** The server answered 401: the login is wrong or has expired. */
public final class UnauthorizedException extends RuntimeException {
}
