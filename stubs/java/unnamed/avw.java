// Stands in for the obfuscated desugar shim (ThrowableExtension.printStackTrace); hands on to LogUtil.
package unnamed;

public class avw {
    public static void a(Throwable t) {
        LogUtil.printStackTrace(t);
    }
}
