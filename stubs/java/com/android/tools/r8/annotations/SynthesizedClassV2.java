// Stand-in for R8's SynthesizedClassV2 marker annotation (not served by any registry):
// the members that the R8-synthesized class in the tree sets, nothing else.
package com.android.tools.r8.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SynthesizedClassV2 {
    int apiLevel();

    int kind();

    String versionHash();
}
