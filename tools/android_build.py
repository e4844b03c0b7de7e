#!/usr/bin/env python3
"""The Android build steps that Maven has no plugin for, run by pom.xml before compiling.

The AARs that pom.xml copies to target/aar are unpacked: their classes into target/classes, their res/ to aapt2.
Debian's aapt2 links src/main/res with them into target/resources.ap_, keeping the ids of the committed R classes
(com/weltavan/parfum/R.java, androidx/recyclerview/R.java) through a --stable-ids file made from them. Each other
library gets an R class of its own symbols (from its R.txt) with the linked ids. Robolectric finds the table and the
manifest through com/android/tools/test_config.properties.
Usage: android_build.py FRAMEWORK_RES_APK
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1]
NEWER_ATTRS = r'<attr name="android:lStar"\s*/>|<item name="android:lStar">[^<]*</item>'  # API 31 attrs
FRAMEWORK_API = 29  # Debian's framework-res.apk is Android 10's: resources for later versions can't link against it
TARGET = "target"
APP_PACKAGE = "com.weltavan.parfum"
COMMITTED_R = ["src/main/java/com/weltavan/parfum/R.java", "src/main/java/androidx/recyclerview/R.java"]


def unpack(aar, out, seen_files):
    """Classes go to target/classes; res/ (less file resources another AAR already gave, and those for a later
    Android than the framework's), R.txt and the manifest go to out."""
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                    jar.extractall(f"{TARGET}/classes", [n for n in jar.namelist()
                                   if not n.endswith("module-info.class") and not n.startswith("META-INF/versions/")])
            elif entry.startswith("res/") and not entry.endswith("/"):
                api = re.search(r"-v(\d+)/", entry)
                if (api and int(api.group(1)) > FRAMEWORK_API) or (
                        not entry.startswith("res/values") and entry in seen_files):
                    continue
                seen_files.add(entry)
                z.extract(entry, out)
                if entry.startswith("res/values"):
                    path = f"{out}/{entry}"
                    text = open(path, encoding="utf-8").read()
                    open(path, "w", encoding="utf-8").write(re.sub(NEWER_ATTRS, "", text))
            elif entry in ("R.txt", "AndroidManifest.xml"):
                z.extract(entry, out)


def stable_ids(path):
    """aapt2's --stable-ids lines from the committed R classes; a style's '_' stands for '.' in its name."""
    lines = []
    for source in COMMITTED_R:
        kind = None
        for line in open(source, encoding="utf-8"):
            m = re.search(r"class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.search(r"public static int (\w+) = (\d+);", line)
            if m and kind not in ("R", "styleable"):
                name = m.group(1).replace("_", ".") if kind == "style" else m.group(1)
                lines.append(f"{APP_PACKAGE}:{kind}/{name} = 0x{int(m.group(2)):08x}\n")
    open(path, "w").writelines(lines)


def write_r_class(package, symbols, linked, out_dir):
    classes = {}
    for kind, name in symbols:
        # A styleable's index of an android attribute newer than the framework points at the library's own
        # attribute of that name (ColorStateListItem_android_lStar -> ColorStateListItem_lStar).
        key = (kind, name) if (kind, name) in linked else (kind, name.replace("_android_", "_"))
        if key in linked:
            type_, value = linked[key]
            value = "new int[] " + value if type_ == "int[]" else value
            classes.setdefault(kind, []).append(f"    public static {type_} {name} = {value};\n")
    path = f"{out_dir}/{package.replace('.', '/')}/R.java"
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for kind, fields in sorted(classes.items()):
            f.write(f"  public static final class {kind} {{\n{''.join(fields)}  }}\n")
        f.write("}\n")


def main():
    aapt = f"{TARGET}/aapt"
    os.makedirs(aapt, exist_ok=True)
    seen_files, compiled, libraries = set(), [], {}
    for aar in sorted(glob.glob(f"{TARGET}/aar/*.aar")):
        out = aar[:-4]
        stamp = f"{out}/.unpacked"
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(out, ignore_errors=True)
            unpack(aar, out, seen_files)
            if os.path.isdir(f"{out}/res"):
                subprocess.run(["aapt2", "compile", "--dir", f"{out}/res", "-o", f"{out}/res.zip"], check=True)
            open(stamp, "w").close()
        else:
            seen_files.update(os.path.relpath(p, out) for p in glob.glob(f"{out}/res/*/*"))
        if os.path.exists(f"{out}/res.zip"):
            compiled += ["-R", f"{out}/res.zip"]
        package = re.search(r'package="([^"]+)"', open(f"{out}/AndroidManifest.xml").read()).group(1)
        if os.path.exists(f"{out}/R.txt"):
            libraries.setdefault(package, []).extend(tuple(line.split()[1:3]) for line in open(f"{out}/R.txt"))

    subprocess.run(["aapt2", "compile", "--dir", "src/main/res", "-o", f"{aapt}/app.zip"], check=True)
    stable_ids(f"{aapt}/stable-ids.txt")
    subprocess.run(["aapt2", "link", "-o", f"{TARGET}/resources.ap_", "-I", FRAMEWORK,
                    "--manifest", "src/main/AndroidManifest.xml", "--auto-add-overlay", "--non-final-ids",
                    "--stable-ids", f"{aapt}/stable-ids.txt", "--output-text-symbols", f"{aapt}/R.txt",
                    *compiled, f"{aapt}/app.zip"], check=True)

    linked = {}
    for line in open(f"{aapt}/R.txt"):
        type_, kind, name, value = line.rstrip("\n").split(" ", 3)
        linked[(kind, name)] = (type_, value)
    out_dir = f"{TARGET}/generated-sources/r"
    shutil.rmtree(out_dir, ignore_errors=True)
    for package, symbols in libraries.items():
        if package not in (APP_PACKAGE, "androidx.recyclerview"):
            write_r_class(package, symbols, linked, out_dir)

    config = f"{TARGET}/classes/com/android/tools/test_config.properties"
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_merged_manifest={os.path.abspath('src/main/AndroidManifest.xml')}\n"
                f"android_resource_apk={os.path.abspath(TARGET + '/resources.ap_')}\n"
                f"android_custom_package={APP_PACKAGE}\n")


main()
