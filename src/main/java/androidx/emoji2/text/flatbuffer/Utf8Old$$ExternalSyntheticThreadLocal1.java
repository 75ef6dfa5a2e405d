/*
 * Gives each thread its own value, built by the stored Supplier the first time that thread calls
 * get(); later calls in that thread reuse it.
 */
package androidx.emoji2.text.flatbuffer;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.function.Supplier;

// ThreadLocal whose initial value is created lazily by the given Supplier.
@SynthesizedClassV2(apiLevel = -2, kind = 23, versionHash = "ca0727df5424d7dbe8130b84c893bab740d5b93f87ea9a63d1ef9e98ed0890e3")
public final class Utf8Old$$ExternalSyntheticThreadLocal1 extends ThreadLocal {
    public final Supplier initialValueSupplier;

    public Utf8Old$$ExternalSyntheticThreadLocal1(Supplier supplier) {
        this.initialValueSupplier = supplier;
    }

    @Override
    protected Object initialValue() {
        // Called again for a thread only after remove(); a null result is kept as that thread's
        // value.
        return initialValueSupplier.get();
    }
}
