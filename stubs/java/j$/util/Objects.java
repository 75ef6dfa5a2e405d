// Stand-in for D8/L8's desugared-library class j$.util.Objects (desugar_jdk_libs output, not served by any registry).
package j$.util;

import java.util.Arrays;

public final class Objects {

    private Objects() {
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
