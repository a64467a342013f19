/*
 * Runs once per build from a base directory, with main first setting the shared base and target
 * paths that every helper resolves against. Each AAR in aars/all is unpacked once, its classes
 * merged into classes or test-classes, and its res rewritten by fixRes; for main AARs only, the
 * res folders and manifest packages are collected. The collected lists then feed aapt, which runs
 * after copySources and before the test config is written, since that config names the
 * resources.ap_ file aapt produces. list, read, delete and unzip are small file helpers shared by
 * all steps.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before compiling: unpacks the AARs onto the class path, makes their res
 * readable by Debian's aapt v1, links all res with aapt (R.java + resources.ap_), copies the sources
 * that are not on pom.xml's left-out list, and writes Robolectric's test_config.properties.
 * Usage: java Prep.java BASEDIR
 */
public class Prep {
    /**
     * Both are set only by main, so copySources, aapt and fixRes must not run before main has
     * assigned them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // The base directory argument is required; with no argument this throws
        // ArrayIndexOutOfBoundsException.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // An AAR in aars/all whose file name is not in this set counts as test-only; a missing
        // aars/main folder gives an empty set, so every AAR is treated as test-only.
        Set<String> main = names(target.resolve("aars/main"));
        List<Path> resDirs = new ArrayList<>();
        // TreeSet drops duplicates and keeps the order sorted, so the --extra-packages value is
        // the same on every run.
        Set<String> packages = new TreeSet<>();
        for (Path aar : list(target.resolve("aars/all"))) {
            // For example "foo-1.2.aar" becomes "foo-1.2" and is unpacked into target/aar/foo-1.2.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = target.resolve("aar/" + name);
            boolean test = !main.contains(aar.getFileName().toString());
            // The .done marker is created only after every step below succeeds, so a failure
            // partway through leaves no marker and the next run redoes this AAR; deleting the
            // folder forces a fresh unpack.
            if (!Files.exists(out.resolve(".done"))) {
                unzip(aar, out);
                // Test-only AARs put their classes in test-classes, so the main compile never sees
                // them.
                Path classesDir = target.resolve(test ? "test-classes" : "classes");
                if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), classesDir);
                for (Path jar : list(out.resolve("libs"))) unzip(jar, classesDir);
                fixRes(out.resolve("res"));
                Files.createFile(out.resolve(".done"));
            }
            // Test-only AARs add classes only; their res is not linked and their package is not
            // collected.
            if (test) continue;
            Path res = out.resolve("res");
            Path rtxt = out.resolve("R.txt");
            // An empty res folder is treated as having no res.
            boolean hasRes = Files.isDirectory(res) && list(res).size() > 0;
            // An AAR with a non-empty R.txt but no res still gets its package listed, because
            // --extra-packages makes aapt write an R class in each listed package.
            if (hasRes || (Files.exists(rtxt) && Files.size(rtxt) > 0)) {
                // Only the first package attribute is taken; if none matches, the AAR adds no
                // package. A missing manifest makes read throw.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(out.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
            if (hasRes) resDirs.add(res);
        }
        copySources();
        aapt(resDirs, packages);
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // All paths are absolute; this file is where Robolectric looks for the manifest, the
        // linked resources and the assets.
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.bravovik.remoteforrca\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n");
    }

    /** Copies src/main/java to target/src-main, leaving out the files named in pom.xml's left-out list. */
    static void copySources() throws IOException {
        String pom = read(base.resolve("pom.xml"));
        // DOTALL lets the list span several lines; the match is non-greedy and only the first
        // leftOut element is used.
        Matcher m = Pattern.compile("<leftOut>(.*?)</leftOut>", Pattern.DOTALL).matcher(pom);
        Set<String> leftOut = new HashSet<>();
        // Entries are split on whitespace and compared with the relativized path string, so they
        // must be paths relative to src/main/java, such as a/B.java, written with the platform
        // separator.
        if (m.find()) for (String l : m.group(1).split("\\s+")) if (!l.isBlank()) leftOut.add(l.trim());
        Path src = base.resolve("src/main/java"), dst = target.resolve("src-main");
        // The destination is wiped first, so a file newly added to the list does not linger from
        // an earlier run; this also lets the copy below run without REPLACE_EXISTING.
        delete(dst);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString();
                if (leftOut.contains(rel)) continue;
                Path out = dst.resolve(rel);
                Files.createDirectories(out.getParent());
                Files.copy(f, out);
            }
        }
    }

    static void aapt(List<Path> resDirs, Set<String> packages) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        // Wiping the folder removes R classes of packages that are no longer listed.
        delete(gen);
        Files.createDirectories(gen);
        // With several -S folders, aapt gives the earliest precedence, so the app's src/main/res
        // overrides AAR resources of the same name, and --auto-add-overlay lets later folders add
        // names the first lacks. The framework-res.apk at that fixed path must exist.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "-S", base.resolve("src/main/res").toString()));
        // list returns sorted paths, so the order of the AAR res folders, and therefore their
        // precedence, is stable from run to run.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString());
        }
        // Packages are joined with colons, for example {a.b, c.d} gives "a.b:c.d".
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output went to the console through inheritIO; any non-zero exit stops the build
        // here.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        try (Stream<Path> files = Files.walk(gen)) {
            for (Path f : files.filter(x -> x.toString().endsWith("R.java")).collect(Collectors.toList())) {
                String s = read(f);
                // Group 1 keeps an optional "final " and group 2 the value. For example "public
                // static final int ColorStateListItem_lStar=3;" gets a following line "public
                // static final int ColorStateListItem_android_lStar=3;". fixRes removed the
                // android:lStar declaration, so this supplies that constant with lStar's value.
                Matcher m = Pattern.compile("public static (final )?int ColorStateListItem_lStar\\s*=\\s*([^;]+);").matcher(s);
                // The contains check keeps the extra line from being added when the constant
                // already exists.
                if (m.find() && !s.contains("ColorStateListItem_android_lStar"))
                    Files.writeString(f, s.replace(m.group(0), m.group(0)
                            + "\n        public static " + (m.group(1) == null ? "" : m.group(1))
                            + "int ColorStateListItem_android_lStar=" + m.group(2) + ";"));
            }
        }
    }

    /** Rewrites the forms of the newer AARs' res that aapt v1 rejects. */
    static void fixRes(Path res) throws IOException {
        // An AAR without a res folder needs no rewriting.
        if (!Files.isDirectory(res)) return;
        for (Path dir : list(res)) {
            Matcher v = Pattern.compile("-v(\\d+)").matcher(dir.getFileName().toString());
            // The first "-v" followed by digits is checked, so "values-v31" and "values-night-v31"
            // are deleted while "drawable-v21" is kept.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) { delete(dir); continue; }
        }
        // Macros from every XML file of this AAR are collected before any rewrite, so a reference
        // in one file can use a macro defined in another.
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        try (Stream<Path> files = Files.walk(res)) {
            xmls = files.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // The trailing \s* also removes the whitespace after a definition, so deleting it leaves
        // no blank line.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : xmls) {
            Matcher m = macro.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        for (Path f : xmls) {
            String s = read(f), o = s;
            String dir = f.getParent().getFileName().toString();
            if (dir.startsWith("values")) {
                // For example <id name="x"/> becomes <item type="id" name="x"/>.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // This line and the next drop the format attribute from android: attrs whether it
                // comes before or after the name.
                s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                // The matching R constant is added back by aapt() after linking.
                s = s.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                // Definitions are removed only after all of them have been collected above.
                s = macro.matcher(s).replaceAll("");
                // Percent dimens become generic items, for example <dimen name="w">50%</dimen>
                // becomes <item name="w" type="dimen">50%</item>.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            }
            // Turning @id/ into @+id/ makes a layout declare any id it only references.
            if (dir.startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
            // This applies to every XML file, not only values folders. The \b stops @macro/foo
            // from matching inside @macro/foobar, and quoteReplacement keeps $ and \ in values
            // literal.
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replaceAll("@macro/" + Pattern.quote(e.getKey()) + "\\b", Matcher.quoteReplacement(e.getValue()));
            // Only changed files are rewritten.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = out.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside out, such as "../x", are skipped.
                if (!p.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                // Several jars can unpack into the same classes folder, so a later entry
                // overwrites an earlier one with the same name.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static Set<String> names(Path dir) throws IOException {
        return list(dir).stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list, so callers need no existence check; sorting makes
        // every walk order fixed.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    static String read(Path f) throws IOException { return new String(Files.readAllBytes(f), StandardCharsets.UTF_8); }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists children before their parents, so each folder is empty when it
            // is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
