// Build tool: rewrites an AAR that still refers to the old Android support library onto AndroidX,
// with the Jetifier library (what the Android Gradle plugin does with android.enableJetifier).
// Usage: java -cp <jetifier jars> Jetify.java in.aar out.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // The processor uses Jetifier's default configuration, the support-library to AndroidX
        // mapping that ships with the library.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, true, null);
        // A single FileMapping sends args[0] in and args[1] out; fewer than two arguments ends in
        // ArrayIndexOutOfBoundsException before anything is written.
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
