// Build tool: kotlin-parcelize-compiler is published only for the embeddable Kotlin compiler, whose
// IntelliJ classes sit under org.jetbrains.kotlin.com.intellij; kotlin-maven-plugin runs the plain
// compiler (com.intellij). This copies the plug-in jar with those class references moved back.
// Usage: java -cp <asm jars> Unshade.java in.jar out.jar
import java.io.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Unshade {
    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                // Internal names use slashes, and 21 is the length of org/jetbrains/kotlin/, so
                // org/jetbrains/kotlin/com/intellij/psi/PsiElement becomes
                // com/intellij/psi/PsiElement while other names pass unchanged.
                return name.startsWith("org/jetbrains/kotlin/com/intellij/") ? name.substring(21) : name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Reads the whole entry before the next getNextEntry call, which would skip
                // whatever is left of it.
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // Flags 0 recompute no frames or max sizes; renaming types leaves code and
                    // stack depths as they were, and ClassRemapper also renames the types inside
                    // existing frames.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(data).accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                }
                // A fresh entry holding only the name, so the size and CRC of the old entry aren't
                // applied to rewritten bytes; non-class entries are copied byte for byte.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
            }
        }
    }
}
