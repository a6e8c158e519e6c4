/*
 * Turns the AARs named in a list file into what javac and packaging need: classes unpacked into
 * one directory, resources and symbol files kept per library, one aapt run, and generated R and
 * BuildConfig sources. main calls unpackAar for each AAR, and unpackAar calls unpackJar for each
 * jar inside it. The order is fixed: aapt must finish before readSymbols, because it writes the
 * app's R.txt under target/rtxt. writeLibraryR then gives each library's symbols the ids from that
 * file.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run by exec-maven-plugin at generate-sources.
 * Args: the file listing the AAR paths, the target dir, the generated-sources dir, src/main.
 * It unpacks each AAR's classes.jar and libs/*.jar into target/classes and its res/ and R.txt
 * under target/aars, runs Debian's aapt once over the app's and the libraries' resources (the
 * resource APK and the app's R), writes each library's R with the app's ids, and BuildConfig.
 */
public class AndroidBuild {
    static final String APP_PACKAGE = "com.zalbenex.barcode.barcodeshopkeeperapp";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[1]), gen = Paths.get(args[2]), main = Paths.get(args[3]);
        Path classes = target.resolve("classes"), aarDir = target.resolve("aars");
        Files.createDirectories(classes);
        Files.createDirectories(gen);
        String list = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8).trim();
        List<String> resDirs = new ArrayList<>();
        Map<String, Path> libraryRTxt = new LinkedHashMap<>();
        // An empty list file means no AARs are unpacked. Otherwise the paths are split on
        // File.pathSeparator, which is ':' on Unix.
        for (String aar : list.isEmpty() ? new String[0] : list.split(File.pathSeparator)) {
            Path aarPath = Paths.get(aar);
            // Each AAR gets its own directory named after the file, so foo-1.0.aar unpacks into
            // aars/foo-1.0.
            Path out = aarDir.resolve(aarPath.getFileName().toString().replace(".aar", ""));
            String pkg = unpackAar(aarPath, out, classes);
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res").toString());
            Path rTxt = out.resolve("R.txt");
            // A library gets an R class only if its manifest names a package, its R.txt is
            // non-empty and its package differs from the app's.
            if (pkg != null && Files.exists(rTxt) && Files.size(rTxt) > 0 && !pkg.equals(APP_PACKAGE)) {
                // When two AARs name the same package, the first R.txt is kept.
                libraryRTxt.merge(pkg, rTxt, (a, b) -> a);
            }
        }

        Path symbols = target.resolve("rtxt");
        Files.createDirectories(symbols);
        // -m puts R.java under package directories in gen. --auto-add-overlay lets later -S
        // directories add resources that earlier ones lack. --output-text-symbols writes R.txt
        // into rtxt.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", main.resolve("AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString()));
        // aapt lets the leftmost -S directory win on a conflict, so the app's res is added before
        // the library directories and its resources take precedence.
        if (Files.isDirectory(main.resolve("res"))) { cmd.add("-S"); cmd.add(main.resolve("res").toString()); }
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(main.resolve("assets"))) { cmd.add("-A"); cmd.add(main.resolve("assets").toString()); }
        // inheritIO sends aapt's output to the build log. A non-zero exit stops the build before
        // any R is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> appIds = readSymbols(symbols.resolve("R.txt"));
        for (Map.Entry<String, Path> lib : libraryRTxt.entrySet()) {
            writeLibraryR(lib.getKey(), lib.getValue(), appIds, gen);
        }
        Path bc = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("BuildConfig.java");
        Files.createDirectories(bc.getParent());
        // DEBUG comes from Boolean.parseBoolean, so it is not a compile-time constant and javac
        // cannot fold away code guarded by it.
        Files.write(bc, ("package " + APP_PACKAGE + ";\n\npublic final class BuildConfig {\n"
                + "    public static final boolean DEBUG = Boolean.parseBoolean(\"true\");\n"
                + "    public static final String APPLICATION_ID = \"" + APP_PACKAGE + "\";\n}\n")
                .getBytes(StandardCharsets.UTF_8));
    }

    /** Unpacks one AAR; returns the package its manifest names. */
    static String unpackAar(Path aar, Path out, Path classes) throws IOException {
        String pkg = null;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                // readAllBytes reads only the current entry, up to the next getNextEntry.
                byte[] data = zip.readAllBytes();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // Every jar unpacks into the one classes directory, so a later AAR overwrites
                    // same-named classes from an earlier one.
                    unpackJar(data, classes);
                } else if (name.startsWith("res/") || name.equals("R.txt")) {
                    Path f = out.resolve(name);
                    Files.createDirectories(f.getParent());
                    Files.write(f, data);
                } else if (name.equals("AndroidManifest.xml")) {
                    // The package is taken from the manifest read as text. If the attribute is not
                    // found, pkg stays null and the AAR gets no R class.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(data, StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                }
            }
        }
        return pkg;
    }

    static void unpackJar(byte[] jar, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Jar manifests are skipped, since they would all land on the same path.
                if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
                Path f = classes.resolve(e.getName()).normalize();
                // An entry whose normalized path falls outside classes, such as "../x", is not
                // written.
                if (!f.startsWith(classes)) continue;
                Files.createDirectories(f.getParent());
                Files.write(f, zip.readAllBytes());
            }
        }
    }

    /** "type name" -> the value text of the app's R.txt line. */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // An R.txt line reads like "int string app_name 0x7f0e001b", which gives the key
            // "string app_name". The limit of 4 keeps a styleable value such as "{ 0x7f01, 0x7f02
            // }" whole.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) ids.put(parts[1] + " " + parts[2], parts[3]);
        }
        return ids;
    }

    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> appIds, Path gen) throws IOException {
        // TreeMap orders the nested classes by resource type name.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] parts = line.split(" ", 4);
            if (parts.length < 3) continue;
            String value = appIds.get(parts[1] + " " + parts[2]);
            // Symbols missing from the app's R.txt are dropped, and so are lines with fewer than
            // three parts.
            if (value == null) continue;
            StringBuilder sb = types.computeIfAbsent(parts[1], t -> new StringBuilder());
            // An int[] value keeps its brace form, which is valid as an array initializer.
            if (parts[0].equals("int[]")) {
                sb.append("        public static final int[] ").append(parts[2]).append(" = ").append(value).append(";\n");
            } else {
                sb.append("        public static final int ").append(parts[2]).append(" = ").append(value).append(";\n");
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        }
        src.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.write(f, src.toString().getBytes(StandardCharsets.UTF_8));
    }
}
