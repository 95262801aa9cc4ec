package unnamed;

/**
 * Reports an exception caught by the app: its stack trace goes to the error stream. The seven
 * names are the same operation (the code calls each from catch blocks).
 */
public class LogUtil {

    public static void logException(Throwable t) {
        t.printStackTrace();
    }

    public static void logError(Throwable t) {
        logException(t);
    }

    public static void printStackTrace(Throwable t) {
        logException(t);
    }

    public static void error(Throwable t) {
        logException(t);
    }

    public static void printError(Throwable t) {
        logException(t);
    }

    public static void log(Throwable t) {
        logException(t);
    }

    public static void printException(Throwable t) {
        logException(t);
    }
}
