#!/usr/bin/env python3
"""The Android part of the Maven build, which Maven can't do itself.

Run from the project's root in generate-sources, after copy-dependencies put the AARs into
target/aars:
- unpacks each AAR's classes.jar into target/classes (Maven puts no AAR on a class path), and
  removes the app's own classes of the last compile from there;
- copies src/main/java less the files listed in build/excluded.txt into target/src;
- runs Debian's aapt on the manifest and src/main/res, with each library's res/ (rewritten where
  it uses aapt2-only syntax or framework attributes newer than Android 10's) merged in where it
  links, else its default values alone, making R for the app and for each library package, and
  target/resources.ap_;
- writes com/android/tools/test_config.properties, where Robolectric finds the manifest, the
  resource apk and the package.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 else "/usr/share/android-framework-res/framework-res.apk"
TARGET = "target"
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
LIB_RES = os.path.join(TARGET, "lib-res")
LIB_RES_VALUES = os.path.join(TARGET, "lib-res-values")
R_DIR = os.path.join(TARGET, "generated-sources", "r")
SRC = os.path.join(TARGET, "src")
MANIFEST = "src/main/AndroidManifest.xml"
PACKAGE = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)


def framework_attrs():
    dump = subprocess.run(["aapt", "d", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", dump))


def newer_than_framework(folder):
    """A resource folder qualified for an API level above Android 10's (29)."""
    m = re.search(r"-v(\d+)$", folder)
    return bool(m) and int(m.group(1)) > 29


def macros_of(aar):
    """aapt2's <macro>s of a library, {name: value}; aapt has none, so they're expanded here."""
    found = {}
    for entry in aar.namelist():
        if entry.startswith("res/values") and entry.endswith(".xml"):
            text = aar.read(entry).decode("utf-8")
            for name, value in re.findall(r'<macro name="(\w+)">(.*?)</macro>', text, flags=re.S):
                found[name] = value.strip()
    return found


def expand_macros(text, macros):
    for _ in range(5):
        expanded = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if expanded == text:
            break
        text = expanded
    return text


def filter_values(values, attrs):
    # a framework attribute can't be given a format again
    values = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', values)
    # aapt2's shorthand, which aapt doesn't read
    values = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', values)
    # framework attributes newer than Android 10's, declared or set in a style
    values = re.sub(r'<attr name="android:(\w+)"\s*/>',
                    lambda m: m.group(0) if m.group(1) in attrs else "", values)
    values = re.sub(r'<item name="android:(\w+)"[^>]*?(/>|>.*?</item>)',
                    lambda m: m.group(0) if m.group(1) in attrs else "", values, flags=re.S)
    # aapt2 takes a fraction in a <dimen>; aapt wants it written as an <item>
    values = re.sub(r'<dimen name="(\w+)">([-\d.]+%p?)</dimen>',
                    r'<item name="\1" type="dimen">\2</item>', values)
    values = re.sub(r'<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>', "", values, flags=re.S)
    return values


def filter_xml(text, attrs):
    """Drops from a layout, drawable, colour... the framework attributes Android 10 lacks."""
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in attrs else "", text)
    # aapt2 takes an id that the same file defines further down; aapt wants it created first
    return re.sub(r'"@id/', '"@+id/', text)


AAPT_NS = "http://schemas.android.com/aapt"
INLINE_TYPE = {"drawable": "drawable", "animation": "animator", "interpolator": "interpolator",
               "fillColor": "color", "strokeColor": "color"}


def extract_inline(text, folder, base):
    """aapt2's <aapt:attr> inline resources, which aapt doesn't read: each one becomes a file of
    its own (returned as {relative path: text}) and the attribute a reference to it."""
    import xml.etree.ElementTree as ET
    for prefix, uri in (("android", "http://schemas.android.com/apk/res/android"),
                        ("app", "http://schemas.android.com/apk/res-auto"),
                        ("tools", "http://schemas.android.com/tools"), ("aapt", AAPT_NS)):
        ET.register_namespace(prefix, uri)
    root = ET.fromstring(text)
    qualifiers = folder.split("-", 1)[1] if "-" in folder else ""
    extra = {}
    counter = [0]

    def walk(parent):
        for child in list(parent):
            if child.tag == "{%s}attr" % AAPT_NS:
                attr = child.get("name")
                inner = list(child)[0]
                walk(inner)
                prefix, _, local = attr.rpartition(":")
                kind = INLINE_TYPE.get(local, "drawable")
                name = "%s__inline%d" % (base, counter[0])
                counter[0] += 1
                sub = kind + ("-" + qualifiers if qualifiers else "")
                extra["%s/%s.xml" % (sub, name)] = ET.tostring(inner, encoding="unicode")
                key = "{http://schemas.android.com/apk/res/android}" + local if prefix == "android" else attr
                parent.set(key, "@%s/%s" % (kind, name))
                parent.remove(child)
            else:
                walk(child)
    walk(root)
    extra["%s/%s.xml" % (folder, base)] = ET.tostring(root, encoding="unicode")
    return extra


def unpack_res(aar, name, known):
    """A library's whole res/, filtered for Android 10's aapt, into target/lib-res/<aar>; its
    values alone into target/lib-res-values/<aar>, the fallback where the whole doesn't link."""
    full = os.path.join(LIB_RES, name)
    values_only = os.path.join(LIB_RES_VALUES, name)
    for d in (full, values_only):
        shutil.rmtree(d, ignore_errors=True)
    macros = macros_of(aar)
    for entry in aar.namelist():
        parts = entry.split("/")
        if len(parts) != 3 or parts[0] != "res" or not parts[2]:
            continue
        folder, base = parts[1], parts[2]
        if newer_than_framework(folder):
            continue
        data = aar.read(entry)
        files = {}
        if folder.startswith("values"):
            text = filter_values(expand_macros(data.decode("utf-8"), macros), known)
            files[folder + "/" + base] = text.encode("utf-8")
        elif base.endswith(".xml"):
            text = filter_xml(expand_macros(data.decode("utf-8"), macros), known)
            if "aapt:attr" in text:
                for rel, t in extract_inline(text, folder, base[:-4]).items():
                    files[rel] = t.encode("utf-8")
            else:
                files[folder + "/" + base] = text.encode("utf-8")
        else:
            files[folder + "/" + base] = data
        for rel, content in files.items():
            out = os.path.join(full, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(content)
        if entry == "res/values/values.xml":
            out = os.path.join(values_only, "values", "values.xml")
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(files["values/values.xml"])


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
            unpack_res(aar, name[:-4], known)
            stamp = os.path.join(CLASSES, "META-INF", "aar", name + ".unpacked")
            if "classes.jar" in names and not os.path.exists(stamp):
                with aar.open("classes.jar") as raw, zipfile.ZipFile(raw) as jar:
                    jar.extractall(CLASSES)
                    entries = jar.namelist()
                os.makedirs(os.path.dirname(stamp), exist_ok=True)
                with open(stamp, "w") as f:
                    f.write("\n".join(entries))
    return packages


def drop_stale_classes():
    """target/classes holds the libraries' classes beside the app's: the app's are removed before
    each compile, so a class whose source has left the build can't linger there."""
    stamps = os.path.join(CLASSES, "META-INF", "aar")
    keep = set()
    for stamp in os.listdir(stamps):
        keep.update(os.path.normpath(e) for e in open(os.path.join(stamps, stamp)).read().split("\n") if e)
    for root, _, files in os.walk(CLASSES):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), CLASSES)
            if not rel.startswith(os.path.join("META-INF", "aar")) and rel not in keep:
                os.remove(os.path.join(root, f))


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
    names = [n[:-4] for n in sorted(os.listdir(AARS))
             if n.endswith(".aar") and os.path.isdir(os.path.join(LIB_RES, n[:-4]))]
    lib_dirs = [os.path.join(LIB_RES, d) for d in names]
    # A library whose whole res/ doesn't link against Android 10's framework falls back to its
    # default values alone; one whose values don't link either is left out.
    while True:
        result = aapt(packages, lib_dirs)
        failing = {d for d in lib_dirs if d + "/" in result.stderr}
        if result.returncode == 0 or not failing:
            break
        kept = []
        for d in lib_dirs:
            if d not in failing:
                kept.append(d)
                continue
            fallback = os.path.join(LIB_RES_VALUES, os.path.basename(d))
            if d.startswith(LIB_RES + os.sep) and os.path.isdir(fallback):
                sys.stderr.write("android.py: %s: only its values link\n" % os.path.basename(d))
                kept.append(fallback)
            else:
                sys.stderr.write("android.py: %s: left out\n" % os.path.basename(d))
        lib_dirs = kept
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)
    # aapt writes the app's Manifest (its <permission>s) into every extra package too; only the
    # app's own is kept.
    for root, _, files in os.walk(R_DIR):
        if "Manifest.java" in files and os.path.relpath(root, R_DIR) != PACKAGE.replace(".", os.sep):
            os.remove(os.path.join(root, "Manifest.java"))
    drop_stale_classes()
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
