// Stand-in for the stdlib's Result.throwOnFailure, for both ResultFailure and the stdlib's own failures.
package unnamed;

public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        if (result instanceof ResultFailure) {
            ResultChecks.<RuntimeException>rethrow(((ResultFailure) result).exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
