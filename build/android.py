#!/usr/bin/env python3
"""Android build step for Maven (generate-sources), run from the project root.

Unpacks the AARs that maven-dependency-plugin copied to target/aars/ (their classes into
target/classes, the test ones into target/test-classes), stages their resources so Debian's
aapt 1 accepts them, merges the manifests, runs aapt once over the app's and the libraries'
resources, writes R for the app (package `res`) and for each library (only the names in its
R.txt), and writes Robolectric's test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile
import xml.etree.ElementTree as ET

T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.brivatro.santaClaus.santaCall.fake.videoCall.chat.prank.call.funnyCall.callSanta"
GEN = f"{T}/generated-sources/r"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"


def unpack(aar, into, stage):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(stage, name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if not member.startswith("META-INF/") or member.startswith("META-INF/services") \
                            or member.endswith(".kotlin_module"):
                        z.extract(member, into)
    return out


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = MACRO.sub("", text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def stage_res(src, dest, macros, ids):
    """Copies a res/ folder with the rewrites aapt 1 needs."""
    for folder in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) >= 30:
            continue
        target_folder = "xml" if folder == "navigation" else folder
        os.makedirs(os.path.join(dest, target_folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            out = os.path.join(dest, target_folder, f)
            if not f.endswith(".xml"):
                shutil.copy(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text = fix_values(text, macros)
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            text = text.replace("@navigation/", "@xml/")
            ids.update(re.findall(r'@\+id/([\w.]+)', text))
            open(out, "w", encoding="utf-8").write(text)


def collect_macros(res_dirs):
    macros = {}
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, "values*", "*.xml")):
            macros.update(MACRO.findall(open(f, encoding="utf-8").read()))
    for _ in range(5):
        for k, v in macros.items():
            m = re.fullmatch(r"@macro/([\w.]+)", v.strip())
            if m and m.group(1) in macros:
                macros[k] = macros[m.group(1)]
    return {k: v.strip() for k, v in macros.items()}


def lstar_apk():
    """A tiny framework overlay that declares android:lStar (API 31), missing from API 29."""
    d = f"{T}/lstar"
    os.makedirs(f"{d}/res/values", exist_ok=True)
    open(f"{d}/AndroidManifest.xml", "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(f"{d}/res/values/public.xml", "w").write(
        '<resources><attr name="lStar" format="float"/>'
        '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", f"{d}/AndroidManifest.xml", "-S", f"{d}/res",
                    "-F", f"{d}/lstar.apk"], check=True)
    return f"{d}/lstar.apk"


def merge_manifests(app_manifest, lib_dirs, out):
    """Adds the libraries' permissions and components to the app's manifest, by name."""
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    name = "{%s}name" % ANDROID_NS
    app = ET.parse(app_manifest).getroot()
    application = app.find("application")
    names = {e.get(name) for e in app.iter() if e.get(name)}
    for d in lib_dirs:
        path = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(path):
            continue
        lib = ET.fromstring(open(path, encoding="utf-8").read().replace("${applicationId}", APP_PACKAGE))
        wanted = [(app, e) for e in lib.findall("uses-permission")]
        if lib.find("application") is not None:
            wanted += [(application, e) for e in lib.find("application")
                       if e.tag in ("activity", "provider", "service", "receiver")]
        for parent, element in wanted:
            if element.get(name) in names and element.tag == "service":
                same = next((e for e in parent.findall("service") if e.get(name) == element.get(name)), None)
                if same is not None:
                    have = {m.get(name) for m in same.findall("meta-data")}
                    same.extend(m for m in element.findall("meta-data") if m.get(name) not in have)
            if element.get(name) in names or element.get("{%s}node" % TOOLS_NS) == "remove":
                continue
            names.add(element.get(name))
            for e in element.iter():
                for key in [k for k in e.attrib if k.startswith("{%s}" % TOOLS_NS)]:
                    del e.attrib[key]
            parent.append(element)
    ET.ElementTree(app).write(out, encoding="utf-8", xml_declaration=True)


def read_r(path):
    """Parses aapt's R.java into {type: {name: (array marker, value text)}}."""
    text = open(path, encoding="utf-8").read()
    r = {}
    parts = re.split(r"public static final class (\w+) \{", text)
    for rtype, body in zip(parts[1::2], parts[2::2]):
        fields = re.findall(r"public static final int(\[\])? (\w+)\s*=\s*([^;]*);", body)
        r[rtype] = {name: (array, " ".join(value.split())) for array, name, value in fields}
    return r


def write_library_r(package, rtxt, app_r):
    wanted = {}
    for line in open(rtxt, encoding="utf-8"):
        parts = line.split()
        if len(parts) >= 3:
            wanted.setdefault(parts[1], []).append(parts[2])
    out = [f"package {package};", "public final class R {"]
    for rtype, fields in wanted.items():
        out.append(f"  public static final class {rtype} {{")
        for name in fields:
            value = app_r.get(rtype, {}).get(name)
            if value:
                out.append(f"    public static int{value[0]} {name} = {value[1]};")
        out.append("  }")
    out.append("}")
    path = os.path.join(GEN, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(out) + "\n")


def main():
    shutil.rmtree(f"{T}/aar", ignore_errors=True)
    shutil.rmtree(f"{T}/res-staged", ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN, exist_ok=True)
    libs = [unpack(a, f"{T}/classes", f"{T}/aar") for a in sorted(glob.glob(f"{T}/aars/main/*.aar"))]
    for a in sorted(glob.glob(f"{T}/aars/test/*.aar")):
        unpack(a, f"{T}/test-classes", f"{T}/aar-test")

    res_dirs = [os.path.join(d, "res") for d in libs if os.path.isdir(os.path.join(d, "res"))]
    macros = collect_macros(res_dirs)
    ids = set()
    staged = []
    stage_res("src/main/res", f"{T}/res-staged/app", macros, ids)
    for d in res_dirs:
        dest = f"{T}/res-staged/{os.path.basename(os.path.dirname(d))}"
        stage_res(d, dest, macros, ids)
        staged.append(dest)
    # aapt 1 resolves @id/x only when x is declared before use: declare every @+id up front.
    os.makedirs(f"{T}/res-staged/ids/values", exist_ok=True)
    open(f"{T}/res-staged/ids/values/ids.xml", "w").write(
        "<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")

    manifest = f"{T}/AndroidManifest.xml"
    merge_manifests("src/main/AndroidManifest.xml", libs, manifest)
    packages = []
    for d in libs:
        rtxt = os.path.join(d, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read())
            if m and m.group(1) not in packages:
                packages.append((m.group(1), rtxt))
    apk = f"{T}/resources.ap_"
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-I", lstar_apk(), "-S", f"{T}/res-staged/app"]
    for s in staged + [f"{T}/res-staged/ids"]:
        cmd += ["-S", s]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["-J", GEN, "--custom-package", "res", "-F", apk]
    subprocess.run(cmd, check=True)

    app_r = read_r(os.path.join(GEN, "res", "R.java"))
    for package, rtxt in packages:
        write_library_r(package, rtxt, app_r)
    if "xml" in app_r:
        # aapt 1 has no navigation type: the graphs are compiled as xml, named here as R.navigation.
        r_java = os.path.join(GEN, "res", "R.java")
        text = open(r_java, encoding="utf-8").read().rstrip().rstrip("}")
        text += "    public static final class navigation {\n" + "".join(
            f"        public static final int {n} = xml.{n};\n" for n in os.listdir("src/main/res/navigation")
            for n in [n[:-4]]) + "    }\n}\n" if os.path.isdir("src/main/res/navigation") else "}\n"
        open(r_java, "w", encoding="utf-8").write(text)

    config = f"{T}/test-classes/com/android/tools"
    os.makedirs(config, exist_ok=True)
    root = os.getcwd()
    open(f"{config}/test_config.properties", "w").write(
        f"android_merged_manifest={root}/{manifest}\n"
        f"android_merged_resources={root}/{T}/res-staged/app\n"
        f"android_merged_assets={root}/src/main/assets\n"
        f"android_resource_apk={root}/{apk}\n")


if __name__ == "__main__":
    main()
