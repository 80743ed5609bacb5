#!/usr/bin/env python3
"""Android build step of the Maven build (generate-sources), run as: python3 build/android.py BASEDIR

Maven can neither put an AAR on a class path nor build Android resources, so this step:
- unpacks the classes of every AAR in target/aar into target/classes (test-only AARs into target/test-classes);
- compiles the AARs' and the app's resources with Debian's aapt2 and links them into target/resources.apk,
  giving every app resource the id that src/main/java/ru/mellefen/application/R.java names, and fails when
  a field of R.java has no resource or another id;
- writes each library package's R class with the linked ids into target/generated-sources/r;
- writes Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.abspath(sys.argv[1])
TARGET = os.path.join(BASE, 'target')
WORK = os.path.join(TARGET, 'android')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'ru.mellefen.application'
APP_R = os.path.join(BASE, 'src/main/java/ru/mellefen/application/R.java')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
TEST_ONLY = ('monitor-', 'espresso-idling-resource-')


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit('%s failed:\n%s%s' % (' '.join(cmd), result.stdout, result.stderr))
    return result.stdout


def unpack_jar(jar, classes):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('/') or name.upper().startswith('META-INF/') and not (
                    name.startswith('META-INF/services/') or name.endswith('.kotlin_module')):
                continue
            path = os.path.join(classes, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(name)
            if name.startswith('META-INF/services/') and os.path.exists(path):
                with open(path, 'rb') as f:
                    old = f.read()
                if data in old:
                    continue
                data = old.rstrip(b'\n') + b'\n' + data
            with open(path, 'wb') as f:
                f.write(data)


def unpack_aar(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(WORK, 'aar', name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    classes = os.path.join(TARGET, 'test-classes' if name.startswith(TEST_ONLY) else 'classes')
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.exists(jar):
            unpack_jar(jar, classes)
    return name, out


def compile_res(name, res_dir, always=False):
    flat = os.path.join(WORK, 'flat', name + '.zip')
    if not always and os.path.exists(flat):
        return flat
    os.makedirs(os.path.dirname(flat), exist_ok=True)
    run('aapt2', 'compile', '--dir', res_dir, '-o', flat)
    return flat


def supplement():
    """framework-res.apk of API 29 lacks android:attr/lStar, which androidx.core >= 1.7 uses."""
    folder = os.path.join(WORK, 'supplement')
    os.makedirs(os.path.join(folder, 'res', 'values'), exist_ok=True)
    with open(os.path.join(folder, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(folder, 'res', 'values', 'attrs.xml'), 'w') as f:
        f.write('<resources>\n  <attr name="lStar" format="float"/>\n'
                '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    apk = os.path.join(folder, 'supplement.apk')
    run('aapt', 'package', '-f', '-x', '-M', os.path.join(folder, 'AndroidManifest.xml'),
        '-S', os.path.join(folder, 'res'), '-F', apk)
    return apk


def app_ids():
    """R.java's fields as {(type, name): id}; a style field A_B names the resource A.B."""
    ids, kind = {}, None
    for line in open(APP_R, encoding='utf-8'):
        m = re.search(r'public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'public static int (\w+) = (\d+);', line)
        if m and kind:
            ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def symbols(path):
    """aapt2's text symbols: {(type, name): value text}."""
    table = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_library_r(package, names, table, root):
    fields = {}
    for kind, name in names:
        if (kind, name) in table:
            fields.setdefault(kind, {})[name] = table[(kind, name)]
    folder = os.path.join(root, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for kind in sorted(fields):
            f.write('  public static final class %s {\n' % kind)
            for name, (java_type, value) in sorted(fields[kind].items()):
                f.write('    public static %s %s = %s;\n' % (java_type, name, value))
            f.write('  }\n')
        f.write('}\n')


def main():
    os.makedirs(WORK, exist_ok=True)
    libraries = []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aar', '*.aar'))):
        name, out = unpack_aar(aar)
        if name.startswith(TEST_ONLY):
            continue
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, 'res')
        flat = compile_res(name, res) if os.path.isdir(res) and os.listdir(res) else None
        libraries.append((package, os.path.join(out, 'R.txt'), flat))

    ids = app_ids()
    stable = os.path.join(WORK, 'stable-ids.txt')
    with open(stable, 'w') as f:
        for (kind, name), value in sorted(ids.items()):
            resource = name.replace('_', '.') if kind == 'style' else name
            f.write('%s:%s/%s = 0x%08x\n' % (APP_PACKAGE, kind, resource, value))

    apk = os.path.join(TARGET, 'resources.apk')
    text_symbols = os.path.join(WORK, 'R.txt')
    command = ['aapt2', 'link', '-o', apk, '-I', FRAMEWORK, '-I', supplement(), '--manifest', MANIFEST,
               '--auto-add-overlay', '--stable-ids', stable, '--output-text-symbols', text_symbols]
    for _, _, flat in libraries:
        if flat:
            command += ['-R', flat]
    command += ['-R', compile_res('stubs', os.path.join(BASE, 'stubs/res'), True)]
    command += ['-R', compile_res('app', os.path.join(BASE, 'src/main/res'), True)]
    run(*command)

    table = symbols(text_symbols)
    wrong = []
    for (kind, name), value in sorted(ids.items()):
        found = table.get((kind, name))
        if found is None or int(found[1], 16) != value:
            wrong.append('R.%s.%s (%s)' % (kind, name, 'missing' if found is None else 'id ' + found[1]))
    if wrong:
        sys.exit('R.java fields without their resource or id:\n  ' + '\n  '.join(wrong))

    generated = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(generated, ignore_errors=True)
    by_package = {}
    for package, r_txt, _ in libraries:
        if package != APP_PACKAGE and os.path.exists(r_txt):
            names = by_package.setdefault(package, set())
            for key in symbols(r_txt):
                names.add(key)
    for package, names in by_package.items():
        write_library_r(package, names, table, generated)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, apk, APP_PACKAGE))


if __name__ == '__main__':
    main()
