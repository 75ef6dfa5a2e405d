// Stand-in for D8/L8's desugared-library class j$.util.DesugarTimeZone (desugar_jdk_libs output, not served by any registry).
package j$.util;

import java.util.TimeZone;

public final class DesugarTimeZone {

    private DesugarTimeZone() {
    }

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
