#!/usr/bin/env python3
"""The build's own step, run by Maven in generate-sources (see pom.xml).

1. Stages the sources: target/staged/java holds hard links to every file under src/main/java
   except those that kept-out.txt names (kotlin-maven-plugin has no per-file excludes).
2. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into
   target/classes, their resources are rewritten into a form Debian's aapt (aapt 1) reads.
3. Links the app's and the AARs' resources with aapt against Debian's framework-res.apk into the
   resource table (target/resources.ap_), writes the R classes and compiles them into
   target/classes, and writes com/android/tools/test_config.properties for Robolectric.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
TARGET = os.path.join(ROOT, "target")
STAGED = os.path.join(TARGET, "staged", "java")
CLASSES = os.path.join(TARGET, "classes")
AARS = os.path.join(TARGET, "aars")
AAR_OUT = os.path.join(TARGET, "aar")
GENERATED_R = os.path.join(TARGET, "generated-sources", "r")
RESOURCES_APK = os.path.join(TARGET, "resources.ap_")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
APP_ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"

# R packages the code imports besides the manifest's package and the AARs' packages.
EXTRA_R_PACKAGES = [
    "com.galvemex.logan.userinterface.android",
    "com.galvemex.hansaton.rcapp",
]
# Packages whose R.java the first commit holds: their numbers stay as written (res/values/public.xml).
# androidx.navigation.common is not among them: aapt 1 puts attrs at type 0x01, so the 0x7f04....
# attrs of that R.java cannot be kept; aapt writes that class (the first commit's is kept out).
FIRST_COMMIT_R_PACKAGES = {
    "androidx.compose.ui.viewbinding",
    "com.google.android.play.corecommon",
    "com.galvemex.sonovamobilesdk_library",
    "com.galvemex.coreutilities.android",
    "com.galvemex.communicationchanneldispatcher.android",
    "com.galvemex.optima.userinterface.requireinterface.android",
    "com.galvemex.logan.patientinsights.requireinterface.android",
}


def kept_out():
    """Paths relative to src/main/java from kept-out.txt: a file, a folder ('x/'), or the files
    directly in a folder ('x/*'). A line '!path/file' puts one file back into the build though a
    folder line keeps its siblings out."""
    paths = []
    with open(os.path.join(ROOT, "kept-out.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                paths.append(line)
    return paths


def stage():
    entries = kept_out()
    kept_in = {p[1:] for p in entries if p.startswith("!")}
    excluded = [p for p in entries if not p.startswith("!")]
    files = set()
    for folder, _, names in os.walk(SRC):
        for name in names:
            rel = os.path.relpath(os.path.join(folder, name), SRC)
            if rel not in kept_in and any(rel == p or (p.endswith("/") and rel.startswith(p))
                   or (p.endswith("/*") and os.path.dirname(rel) == p[:-2]) for p in excluded):
                continue
            files.add(rel)
    for folder, _, names in os.walk(STAGED):
        for name in names:
            rel = os.path.relpath(os.path.join(folder, name), STAGED)
            if rel not in files:
                os.remove(os.path.join(folder, name))
    for rel in files:
        src, dst = os.path.join(SRC, rel), os.path.join(STAGED, rel)
        if os.path.exists(dst) and os.path.samefile(src, dst):
            continue
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        if os.path.exists(dst):
            os.remove(dst)
        try:
            os.link(src, dst)
        except OSError:
            shutil.copy2(src, dst)
    print(f"prepare: {len(files)} sources staged, {len(excluded)} entries kept out")


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK_RES],
                         capture_output=True, text=True, check=True).stdout
    return set(re.findall(r"android:attr/([A-Za-z0-9_]+)", out))


def unzip_classes(jar):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if entry.endswith("/") or entry == "META-INF/MANIFEST.MF" or re.match(
                    r"META-INF/.*\.(SF|RSA|DSA)$", entry):
                continue
            dst = os.path.join(CLASSES, entry)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            with z.open(entry) as s, open(dst, "wb") as d:
                shutil.copyfileobj(s, d)


def normalise_res(res, macros, api29):
    """Rewrites an AAR's res/ in place into what aapt 1 reads (see ../shared/ANDROID-BUILD.md)."""
    for name in os.listdir(res):
        qualified = re.search(r"-v(\d+)(-|$)", name)
        if qualified and int(qualified.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, name))
    for folder, _, names in os.walk(res):
        values = os.path.basename(folder).startswith("values")
        for name in names:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(folder, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            text = re.sub(r"<macro name=\"[^\"]+\">.*?</macro>\s*", "", text, flags=re.S)
            text = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            unknown = lambda m: m.group(1) not in api29
            text = re.sub(r"\s*<attr name=\"android:([A-Za-z0-9_]+)\"[^>]*/>",
                          lambda m: "" if unknown(m) else m.group(0), text)
            text = re.sub(r"\s*<item name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>",
                          lambda m: "" if unknown(m) else m.group(0), text, flags=re.S)
            text = re.sub(r"\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"",
                          lambda m: "" if unknown(m) else m.group(0), text)
            if values:
                text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<attr\b[^>]*name=\"android:[^>]*>",
                              lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), text)
                text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                              r'<item name="\1" type="dimen">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def unpack_aars():
    """Returns [(manifest package, res folder or None)] of every AAR."""
    if not os.path.isdir(AARS):
        return []
    aars = sorted(f for f in os.listdir(AARS) if f.endswith(".aar"))
    stamp = os.path.join(AAR_OUT, ".done")
    fresh = not os.path.exists(stamp) or open(stamp).read().split() != aars
    if fresh:
        shutil.rmtree(AAR_OUT, ignore_errors=True)
        os.makedirs(AAR_OUT)
        for aar in aars:
            dst = os.path.join(AAR_OUT, aar[:-4])
            with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
                z.extractall(dst)
            jars = [os.path.join(dst, "classes.jar")]
            libs = os.path.join(dst, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    unzip_classes(jar)
        macros = {}
        for aar in aars:
            for folder, _, names in os.walk(os.path.join(AAR_OUT, aar[:-4], "res")):
                for name in names:
                    if name.endswith(".xml"):
                        with open(os.path.join(folder, name), encoding="utf-8") as f:
                            macros.update(re.findall(r"<macro name=\"([^\"]+)\">(.*?)</macro>", f.read(), re.S))
        api29 = framework_attrs()
        for aar in aars:
            res = os.path.join(AAR_OUT, aar[:-4], "res")
            if os.path.isdir(res):
                normalise_res(res, macros, api29)
        with open(stamp, "w") as f:
            f.write("\n".join(aars))
    result = []
    for aar in aars:
        dst = os.path.join(AAR_OUT, aar[:-4])
        with open(os.path.join(dst, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r"package=\"([^\"]+)\"", f.read()).group(1)
        res = os.path.join(dst, "res")
        has_res = os.path.isdir(res) and any(os.scandir(res))
        result.append((package, res if has_res else None))
    return result


def write_r(package, symbols, values, path):
    """Writes package.R with the given (type, kind, name) symbols, their values from values."""
    classes = {}
    for kind, typ, name in symbols:
        classes.setdefault(typ, []).append((kind, name))
    lines = [f"package {package};", "", "public final class R {"]
    for typ in sorted(classes):
        lines.append(f"    public static final class {typ} {{")
        for kind, name in classes[typ]:
            value = values.get((typ, name))
            if value is None:
                continue
            if kind == "int[]":
                lines.append(f"        public static final int[] {name} = {{ {value.strip('{} ')} }};")
            else:
                lines.append(f"        public static final int {name} = {value};")
        lines.append("    }")
    lines.append("}")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def read_symbols(path):
    """R.txt rows 'int[] styleable Name { ... }' / 'int attr name 0x7f..' as (kind, type, name) -> value."""
    rows = {}
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.split(" ", 3)
            if len(parts) == 4:
                rows[(parts[0], parts[1], parts[2])] = parts[3].strip()
    return rows


def styleable_children(rows):
    """{array name: {child name: index}} of the styleables in R.txt rows."""
    arrays = {name: {} for (kind, typ, name) in rows if kind == "int[]" and typ == "styleable"}
    for (kind, typ, name), value in rows.items():
        if kind == "int" and typ == "styleable":
            parents = [a for a in arrays if name.startswith(a + "_")]
            if parents:
                arrays[max(parents, key=len)][name] = int(value)
    return arrays


def ids(value):
    return [int(v, 16) for v in value.strip("{} ").replace(",", " ").split()]


def add_dropped_framework_attrs(symbols, library_rows):
    """Puts back into the styleables the framework attrs newer than API 29 that the AAR resources
    were stripped of (e.g. android:lStar): the libraries' code reads their indices, and the
    runtime framework knows them."""
    children = styleable_children(symbols)
    for rows in library_rows:
        for array, lib_children in styleable_children(rows).items():
            lib_ids = ids(rows[("int[]", "styleable", array)])
            key = ("int[]", "styleable", array)
            if key not in symbols:
                continue
            missing = {c: lib_ids[i] for c, i in lib_children.items()
                       if c[len(array) + 1:].startswith("android_") and ("int", "styleable", c) not in symbols}
            if not missing:
                continue
            old = ids(symbols[key])
            by_child = {c: old[i] for c, i in children[array].items()}
            by_child.update(missing)
            new = sorted(set(old) | set(missing.values()))
            symbols[key] = "{ " + ", ".join(f"0x{v:08x}" for v in new) + " }"
            for c, attr in by_child.items():
                symbols[("int", "styleable", c)] = str(new.index(attr))
            children[array] = {c: new.index(attr) for c, attr in by_child.items()}


def link_resources(aars):
    with open(MANIFEST, encoding="utf-8") as f:
        app_package = re.search(r"package=\"([^\"]+)\"", f.read()).group(1)
    shutil.rmtree(GENERATED_R, ignore_errors=True)
    os.makedirs(GENERATED_R)
    os.makedirs(os.path.join(TARGET, "aapt-r"), exist_ok=True)
    aapt_r = os.path.join(TARGET, "aapt-r")
    command = ["aapt", "package", "-f", "-m", "-J", aapt_r, "-M", MANIFEST, "-S", APP_RES]
    for _, res in aars:
        if res:
            command += ["-S", res]
    command += ["--auto-add-overlay", "-I", FRAMEWORK_RES, "-F", RESOURCES_APK,
                "--output-text-symbols", TARGET]
    if os.path.isdir(APP_ASSETS):
        command += ["-A", APP_ASSETS]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("prepare: aapt failed")
    # As the Android build does: the app's R holds every symbol, each library's R those of its R.txt.
    symbols = read_symbols(os.path.join(TARGET, "R.txt"))
    libraries = {}
    for package, res in aars:
        r_txt = os.path.join(os.path.dirname(res), "R.txt") if res else None
        if r_txt and os.path.exists(r_txt):
            libraries.setdefault(package, {}).update(read_symbols(r_txt))
    add_dropped_framework_attrs(symbols, libraries.values())
    values = {(typ, name): value for (_, typ, name), value in symbols.items()}
    packages = {app_package: list(symbols)}
    for package in EXTRA_R_PACKAGES:
        packages[package] = list(symbols)
    for package, rows in libraries.items():
        if package not in FIRST_COMMIT_R_PACKAGES:
            packages.setdefault(package, []).extend(rows)
    for package, rows in packages.items():
        write_r(package, rows, values, os.path.join(GENERATED_R, *package.split("."), "R.java"))
    compile_r()
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={RESOURCES_APK}\n"
                f"android_merged_manifest={MANIFEST}\n"
                f"android_merged_assets={APP_ASSETS}\n"
                f"android_custom_package={app_package}\n")
    print(f"prepare: resources linked, R classes for {len(packages)} packages")


def compile_r():
    """Compiles the R classes into target/classes, once for each set of resources."""
    digest = hashlib.sha256()
    sources = []
    for folder, _, names in sorted(os.walk(GENERATED_R)):
        for name in sorted(names):
            path = os.path.join(folder, name)
            sources.append(path)
            with open(path, "rb") as f:
                digest.update(path.encode() + f.read())
    stamp = os.path.join(TARGET, "r-classes.sha256")
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest():
        return
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", CLASSES] + sources, check=True)
    # Java classes inline the ids: without its incremental state, maven-compiler-plugin compiles them again.
    shutil.rmtree(os.path.join(TARGET, "maven-status"), ignore_errors=True)
    with open(stamp, "w") as f:
        f.write(digest.hexdigest())


if __name__ == "__main__":
    stage()
    link_resources(unpack_aars())
