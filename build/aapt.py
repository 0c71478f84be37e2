#!/usr/bin/env python3
"""Maven runs this in generate-sources. It puts the classes of every AAR that Maven copied into
target/aar on the class path (target/classes; androidx.test's monitor into target/test-classes),
then links the app's resources with every library's through Debian's aapt against the API 29
framework (argument 1). Out come R for the app and each library package in
target/generated-sources/r and the resource APK target/app.ap_ that Robolectric reads."""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aar")
LIB_RES = os.path.join(TARGET, "lib-res")
APP_RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
APK = os.path.join(TARGET, "app.ap_")
R_DIR = os.path.join(TARGET, "generated-sources", "r")


def newest(paths):
    stamp = 0
    for path in filter(os.path.exists, paths):
        for folder, _, files in os.walk(path) if os.path.isdir(path) else [("", [], [path])]:
            for name in files:
                stamp = max(stamp, os.path.getmtime(os.path.join(folder, name)))
    return stamp


def rewrite(text, layout):
    """The three changes aapt v1 needs in library resources."""
    text = re.sub(r"<id\s+name=", "<item type=\"id\" name=", text)
    text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=\"android:", "<attr name=\"android:", text)
    text = re.sub(r"(<attr\s+name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
    return text.replace("\"@id/", "\"@+id/") if layout else text


def unpack(aar, packages, res_dirs):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as archive:
        classes = os.path.join(TARGET, "test-classes" if name.startswith("monitor-") else "classes")
        with zipfile.ZipFile(archive.open("classes.jar")) as jar:
            jar.extractall(classes, [n for n in jar.namelist() if not n.startswith("META-INF/")])
        manifest = archive.read("AndroidManifest.xml").decode("utf-8")
        entries = [n for n in archive.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not entries:
            return
        packages.append(re.search(r"package=\"([^\"]+)\"", manifest).group(1))
        out = os.path.join(LIB_RES, name)
        res_dirs.append(os.path.join(out, "res"))
        for entry in entries:
            path = os.path.join(out, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = archive.read(entry)
            if entry.endswith(".xml"):
                layout = entry.split("/")[1].startswith("layout")
                data = rewrite(data.decode("utf-8"), layout).encode("utf-8")
            with open(path, "wb") as handle:
                handle.write(data)


def main():
    framework = sys.argv[1]
    aars = sorted(os.path.join(AARS, n) for n in os.listdir(AARS) if n.endswith(".aar"))
    unpacked = [os.path.join(TARGET, "classes", "androidx"), os.path.join(TARGET, "test-classes", "androidx")]
    if all(map(os.path.isdir, unpacked + [R_DIR])) and os.path.exists(APK) and \
            os.path.getmtime(APK) > newest(aars + [APP_RES, MANIFEST, ASSETS, __file__]):
        return
    shutil.rmtree(LIB_RES, ignore_errors=True)
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    packages, res_dirs = [], []
    for aar in aars:
        unpack(aar, packages, res_dirs)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-S", APP_RES]
    for folder in res_dirs:
        command += ["-S", folder]
    if os.path.isdir(ASSETS):
        command += ["-A", ASSETS]
    command += ["-I", framework, "-J", R_DIR, "--extra-packages", ":".join(sorted(set(packages))),
                "-F", APK]
    subprocess.run(command, check=True)


if __name__ == "__main__":
    main()
