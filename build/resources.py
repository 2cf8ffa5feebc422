#!/usr/bin/env python3
"""Does for Maven what the Android Gradle plugin does with AARs and resources.

Run by the build (exec-maven-plugin, generate-sources) from the project's root:
  python3 build/resources.py /usr/share/android-framework-res/framework-res.apk
- unpacks each AAR in target/aars (classes to target/classes) and target/test-aars (to
  target/test-classes);
- compiles the AARs' and the app's resources with aapt2 and links them against the framework;
- writes R for com.medicationtracker and for each library package, with the linked ids;
- writes com/android/tools/test_config.properties, which points Robolectric at the linked APK.
"""
import os
import re
import subprocess
import sys
import zipfile

FRAMEWORK = sys.argv[1]
ROOT = os.getcwd()
TARGET = os.path.join(ROOT, "target")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_PACKAGE = "com.medicationtracker"


def unpack_jar(data, into):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.namelist():
            if not entry.endswith("/"):
                jar.extract(entry, into)


def unpack_aars(folder, classes):
    """Unpacks each AAR once; returns [(unpacked folder, compiled resources zip or None)]."""
    found = []
    if not os.path.isdir(folder):
        return found
    for name in sorted(os.listdir(folder)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(TARGET, "aar", name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(folder, name)) as aar:
                aar.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.isfile(jar):
                    unpack_jar(jar, classes)
        res = os.path.join(out, "res")
        compiled = None
        if os.path.isdir(res) and os.listdir(res):
            compiled = os.path.join(TARGET, "res", name[:-4] + ".zip")
            if not os.path.isfile(compiled):
                aapt2("compile", "--dir", res, "-o", compiled)
        found.append((out, compiled))
    return found


def aapt2(*args):
    subprocess.run(["aapt2", *args], check=True)


def read_symbols(path):
    """R.txt lines 'int[] styleable Name { 0x1, 0x2 }' -> {(type, name): (java type, value)}."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, values):
    classes = {}
    for key in names:
        if key in values:
            classes.setdefault(key[0], []).append((key[1], *values[key]))
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(classes):
        lines.append("  public static final class %s {" % kind)
        for name, java_type, value in sorted(classes[kind]):
            lines.append("    public static final %s %s = %s;" % (java_type, name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(TARGET, "generated-sources/r", package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    text = "\n".join(lines) + "\n"
    if not os.path.isfile(path) or open(path).read() != text:
        with open(path, "w") as f:
            f.write(text)


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    os.makedirs(os.path.join(TARGET, "res"), exist_ok=True)
    libraries = unpack_aars(os.path.join(TARGET, "aars"), classes)
    unpack_aars(os.path.join(TARGET, "test-aars"), test_classes)

    app_res = os.path.join(TARGET, "res", "app.zip")
    aapt2("compile", "--dir", os.path.join(ROOT, "src/main/res"), "-o", app_res)
    apk = os.path.join(TARGET, "resources.apk")
    symbols = os.path.join(TARGET, "R.txt")
    link = ["link", "-I", FRAMEWORK, "--manifest", MANIFEST, "--auto-add-overlay",
            "--output-text-symbols", symbols, "-o", apk]
    for _, compiled in libraries:
        if compiled:
            link += ["-R", compiled]
    aapt2(*link, "-R", app_res)

    values = read_symbols(symbols)
    write_r(APP_PACKAGE, values.keys(), values)
    for folder, _ in libraries:
        r_txt = os.path.join(folder, "R.txt")
        if not os.path.isfile(r_txt):
            continue
        with open(os.path.join(folder, "AndroidManifest.xml")) as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        names = read_symbols(r_txt).keys()
        if names and package != APP_PACKAGE:
            write_r(package, names, values)

    assets = os.path.join(TARGET, "assets")
    os.makedirs(assets, exist_ok=True)
    config = os.path.join(test_classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n"
                "android_custom_package=%s\n" % (MANIFEST, apk, assets, APP_PACKAGE))


if __name__ == "__main__":
    main()
