/*
 * Sums the file lengths under a directory recursively and formats the total in steps of 1024.
 * Below 1024 bytes the raw double is printed. From KB to GB the value is rounded half-up to two
 * decimals through a BigDecimal built from its decimal string.
 */
package unnamed;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size of a cache directory as the settings screen shows it ("0.0Byte", "12.50KB", "3.10MB"...).
 */
public class CacheUtil {

    public static String getCacheSize(File dir) throws Exception {
        return formatSize(getFolderSize(dir));
    }

    /**
     * A path that can't be listed as a directory counts as its own length if it is a file, and as
     * 0 otherwise.
     */
    static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                size += getFolderSize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // The byte count is printed as a plain double, so 512 gives 512.0Byte.
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // For example, 12800 bytes is 12.5 KB, which becomes 12.50KB. Building from
            // Double.toString rounds the printed decimal rather than the double's binary value.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
