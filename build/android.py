#!/usr/bin/env python3
"""The Android part of the Maven build, which Maven can't do itself.

Run from the project's root in generate-sources, after copy-dependencies put the AARs into
target/aars:
- unpacks each AAR's classes.jar into target/classes (Maven puts no AAR on a class path);
- copies src/main/java less the files listed in build/excluded.txt into target/src;
- runs Debian's aapt on the manifest and src/main/res, with the libraries' default values
  merged in where they link, making R for the app and for each library package, and target/resources.ap_;
- writes com/android/tools/test_config.properties, where Robolectric finds the manifest, the
  resource apk and the package.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 else "/usr/share/android-framework-res/framework-res.apk"
TARGET = "target"
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
LIB_RES = os.path.join(TARGET, "lib-res")
R_DIR = os.path.join(TARGET, "generated-sources", "r")
SRC = os.path.join(TARGET, "src")
MANIFEST = "src/main/AndroidManifest.xml"
PACKAGE = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)


def framework_attrs():
    dump = subprocess.run(["aapt", "d", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", dump))


def unpack_aars():
    known = framework_attrs()
    packages = []
    os.makedirs(CLASSES, exist_ok=True)
    for name in sorted(os.listdir(AARS)):
        if not name.endswith(".aar"):
            continue
        path = os.path.join(AARS, name)
        with zipfile.ZipFile(path) as aar:
            names = set(aar.namelist())
            manifest = aar.read("AndroidManifest.xml").decode("utf-8", "replace")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if "R.txt" in names and aar.read("R.txt").strip():
                packages.append(package)
            if "res/values/values.xml" in names:
                out = os.path.join(LIB_RES, name[:-4], "values")
                os.makedirs(out, exist_ok=True)
                values = aar.read("res/values/values.xml").decode("utf-8")
                # aapt2's shorthand, which aapt doesn't read
                values = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', values)
                # framework attributes newer than Android 10's
                values = re.sub(r'<attr name="android:(\w+)"\s*/>',
                                lambda m: m.group(0) if m.group(1) in known else "", values)
                values = re.sub(r'<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>', "", values, flags=re.S)
                with open(os.path.join(out, "values.xml"), "w", encoding="utf-8") as f:
                    f.write(values)
            stamp = os.path.join(CLASSES, "META-INF", "aar", name + ".unpacked")
            if "classes.jar" in names and not os.path.exists(stamp):
                with aar.open("classes.jar") as raw, zipfile.ZipFile(raw) as jar:
                    jar.extractall(CLASSES)
                os.makedirs(os.path.dirname(stamp), exist_ok=True)
                open(stamp, "w").close()
    return packages


def copy_sources():
    excluded = set()
    if os.path.exists("build/excluded.txt"):
        for line in open("build/excluded.txt"):
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.add(os.path.normpath(line))
    wanted = set()
    for root, _, files in os.walk("src/main/java"):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), "src/main/java")
            if os.path.normpath(os.path.join("src/main/java", rel)) not in excluded:
                wanted.add(rel)
    for root, _, files in os.walk(R_DIR):
        for f in files:
            wanted.add(os.path.relpath(os.path.join(root, f), R_DIR))
    for root, _, files in os.walk(SRC, topdown=False):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), SRC)
            if rel not in wanted:
                os.remove(os.path.join(root, f))
    for rel in wanted:
        src = os.path.join("src/main/java", rel)
        if not os.path.exists(src):
            src = os.path.join(R_DIR, rel)
        dst = os.path.join(SRC, rel)
        if os.path.exists(dst) and os.path.getmtime(dst) == os.path.getmtime(src) \
                and os.path.getsize(dst) == os.path.getsize(src):
            continue
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(src, dst)


def aapt(packages, lib_dirs):
    os.makedirs(R_DIR, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-S", "src/main/res"]
    for d in lib_dirs:
        cmd += ["-S", d]
    extra = sorted(set(packages) - {PACKAGE})
    cmd += ["-I", FRAMEWORK, "-J", R_DIR, "-F", os.path.join(TARGET, "resources.ap_"),
            "--extra-packages", ":".join(extra)]
    return subprocess.run(cmd, capture_output=True, text=True)


def main():
    packages = unpack_aars()
    lib_dirs = [os.path.join(LIB_RES, d) for d in sorted(os.listdir(LIB_RES))] if os.path.isdir(LIB_RES) else []
    # A library whose values don't link against Android 10's framework alone (the View-based
    # ones, whose values name their layouts and drawables) is left out.
    while True:
        result = aapt(packages, lib_dirs)
        failing = {d for d in lib_dirs if d + "/" in result.stderr}
        if result.returncode == 0 or not failing:
            break
        lib_dirs = [d for d in lib_dirs if d not in failing]
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)
    copy_sources()
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    root = os.path.abspath(".")
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s/%s\n" % (root, MANIFEST))
        f.write("android_resource_apk=%s/%s/resources.ap_\n" % (root, TARGET))
        f.write("android_custom_package=%s\n" % PACKAGE)


if __name__ == "__main__":
    main()
