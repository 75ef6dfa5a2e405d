// Build step: rewrites an AAR built on the old support library to AndroidX, with the served
// jetifier-processor (run as a single-file program by tools/android-prep.sh).
// Usage: java -cp 'target/jetifier/*' tools/Jetify.java <in.aar> <out.aar>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
    /**
     * args[0] is the AAR to read and args[1] the AAR to write. With fewer than two arguments, an
     * ArrayIndexOutOfBoundsException stops the program before the transform runs.
     */
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
