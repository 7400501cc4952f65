#!/usr/bin/env python3
"""Build steps that Maven has no plugin for here (run by maven-antrun-plugin before compiling).

  sources   copies src/main/java less build/excluded-sources.txt into target/app-src
  aars      unpacks each library's classes (with its Kotlin module files) into target/classes
  resources compiles the libraries' and the app's resources with Debian's aapt2 into
            target/resources.ap_, keeping the ids of the tree's R classes (--stable-ids), writes
            the libraries' R classes into target/generated-sources/r and Robolectric's
            com/android/tools/test_config.properties
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
AAPT2 = '/usr/lib/android-sdk/build-tools/debian/aapt2'
AAPT = '/usr/lib/android-sdk/build-tools/debian/aapt'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.briletec.artquiz'


def run(*args, **kw):
    r = subprocess.run(args, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        raise SystemExit('failed: ' + ' '.join(args[:3]))
    return r.stdout


def excluded():
    names = set()
    with open(os.path.join(ROOT, 'build', 'excluded-sources.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                names.add(line)
    return names


def sources():
    out = os.path.join(T, 'app-src')
    shutil.rmtree(out, ignore_errors=True)
    skip = excluded()
    for d, _, files in os.walk(SRC):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), SRC)
            if rel in skip or any(rel.startswith(s) for s in skip if s.endswith('/')):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(SRC, rel), os.path.join(out, rel))


def unpacked():
    """Each library .aar unpacked once into target/aar/<name>."""
    dirs = []
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        d = os.path.join(T, 'aar', os.path.basename(aar)[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
        dirs.append(d)
    return dirs


def aars():
    """The libraries' classes in target/classes; whatever else is there (the app's classes of an
    earlier build, which may since have been left out) is removed, so a left-out class can't
    resolve from a stale class file."""
    classes = os.path.join(T, 'classes')
    stamp = os.path.join(T, 'aar-classes.stamp')
    if not (os.path.exists(stamp) and os.path.getsize(stamp) and os.path.isdir(classes)):
        names = set()
        for d in unpacked():
            for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                if not os.path.exists(jar):
                    continue
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith('.class') or (n.startswith('META-INF/') and n.endswith('.kotlin_module')):
                            z.extract(n, classes)
                            names.add(n)
        with open(stamp, 'w') as f:
            f.write('\n'.join(sorted(names)))
    keep = set(open(stamp).read().split('\n'))
    for d, _, files in os.walk(classes):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), classes)
            if rel not in keep:
                os.remove(os.path.join(classes, rel))
    with open(os.path.join(T, 'manifest-libs.txt'), 'w') as f:
        f.write(':'.join(os.path.join(d, 'AndroidManifest.xml') for d in unpacked()
                         if os.path.exists(os.path.join(d, 'AndroidManifest.xml'))))


# ---- resources -------------------------------------------------------------------------------

def rewrite_library_res(src, dst):
    """The libraries' res/ as Android 10's aapt2 reads it (see shared/NOTES.md)."""
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for d, _, files in os.walk(src):
        for n in files:
            p = os.path.join(d, n)
            q = os.path.join(dst, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(q), exist_ok=True)
            if not n.endswith('.xml'):
                shutil.copy2(p, q)
                continue
            text = open(p, encoding='utf-8').read()
            if os.path.basename(d).startswith('values'):
                text = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
                text = re.sub(r'<dimen name=("[^"]*")>([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name=\1>\2</item>', text)
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            open(q, 'w', encoding='utf-8').write(text)


def stable_ids(path):
    """Every resource named in the tree's R classes, at the id that R.java gives it. R.java writes
    a style's dots as underscores: the declared name is looked up in the values files."""
    styles = {}
    for f in glob.glob(os.path.join(ROOT, 'src', 'main', 'res', 'values*', '*.xml')) + \
            glob.glob(os.path.join(T, 'aar-res', '*', 'values*', '*.xml')):
        for name in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()):
            styles[name.replace('.', '_')] = name
    ids = {}
    for r in glob.glob(os.path.join(SRC, '**', 'R.java'), recursive=True):
        kind = None
        for line in open(r, encoding='utf-8'):
            m = re.search(r'static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r'public static final int (\w+) = (-?\d+);', line)
            if m and kind and kind != 'styleable':
                name = styles.get(m.group(1), m.group(1)) if kind == 'style' else m.group(1)
                ids['%s:%s/%s' % (APP_PACKAGE, kind, name)] = int(m.group(2)) & 0xffffffff
    with open(path, 'w') as f:
        for k, v in sorted(ids.items(), key=lambda kv: kv[1]):
            f.write('%s = 0x%08x\n' % (k, v))


def framework_extra(missing):
    """A small apk declaring the framework attributes that Android 10's framework-res lacks,
    with their real ids (read from android-all's android.R$attr)."""
    jar = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar'))[0]
    consts = {}
    for kind in sorted({k for k, _ in missing}):
        out = run('javap', '-constants', '-cp', jar, 'android.R$' + kind)
        for m in re.finditer(r'public static final int (\w+) = (\d+);', out):
            consts[(kind, m.group(1))] = int(m.group(2))
    d = os.path.join(T, 'framework-extra')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res', 'values'))
    with open(os.path.join(d, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(d, 'res', 'values', 'values.xml'), 'w') as f:
        f.write('<resources>\n')
        for kind, name in sorted(missing):
            if kind == 'attr':
                f.write('  <attr name="%s" format="reference|color|dimension|float|integer|boolean|string|enum|flags|fraction"/>\n' % name)
            else:
                f.write('  <item type="%s" name="%s">@null</item>\n' % (kind, name))
        for kind, name in sorted(missing):
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, consts[(kind, name)]))
        f.write('</resources>\n')
    apk = os.path.join(T, 'framework-extra.apk')
    run(AAPT, 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'),
        '-S', os.path.join(d, 'res'), '-I', FRAMEWORK, '-F', apk)
    return apk


def resources():
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if not os.path.isdir(assets):
        assets = os.path.join(T, 'assets')
        os.makedirs(assets, exist_ok=True)
    res = os.path.join(T, 'res')
    os.makedirs(res, exist_ok=True)
    libs, packages = [], []
    for d in unpacked():
        name = os.path.basename(d)
        manifest = os.path.join(d, 'AndroidManifest.xml')
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(manifest):
            packages.append(re.search(r'package="([^"]+)"', open(manifest).read()).group(1))
        if not os.path.isdir(os.path.join(d, 'res')) or not os.listdir(os.path.join(d, 'res')):
            continue
        z = os.path.join(res, name + '.zip')
        if not os.path.exists(z):
            fixed = os.path.join(T, 'aar-res', name)
            shutil.rmtree(fixed, ignore_errors=True)
            rewrite_library_res(os.path.join(d, 'res'), fixed)
            run(AAPT2, 'compile', '--dir', fixed, '-o', z)
        libs.append(z)
    app = os.path.join(res, 'app.zip')
    run(AAPT2, 'compile', '--dir', os.path.join(ROOT, 'src', 'main', 'res'), '-o', app)
    ids = os.path.join(T, 'stable-ids.txt')
    stable_ids(ids)
    gen = os.path.join(T, 'r-java')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    # The merged manifest goes into the resource apk (Robolectric reads the app's components from
    # there), less the newer elements that Android 10's aapt2 rejects (<queries>, <property>).
    merged = os.path.join(T, 'merged-manifest', 'AndroidManifest.xml')
    manifest = os.path.join(T, 'merged-manifest', 'AndroidManifest.aapt.xml')
    text = open(merged, encoding='utf-8').read()
    text = re.sub(r'<queries>.*?</queries>', '', text, flags=re.S)
    text = re.sub(r'<property\b[^>]*/>', '', text)
    open(manifest, 'w', encoding='utf-8').write(text)
    apk = os.path.join(T, 'resources.ap_')

    def link(extra):
        args = [AAPT2, 'link', '--auto-add-overlay', '--no-version-vectors', '--manifest', manifest]
        if extra:
            args += ['-I', extra]
        args += ['-I', FRAMEWORK, '--stable-ids', ids, '--java', gen,
                 '--extra-packages', ':'.join(sorted(set(packages))), '-o', apk]
        for z in libs:
            args += ['-R', z]
        args += ['-R', app, '-A', assets]
        return subprocess.run(args, capture_output=True, text=True)

    extra, missing = None, set()
    r = link(None)
    while r.returncode:
        found = set(re.findall(r'resource android:(\w+)/(\w+) not found', r.stderr))
        found |= {('attr', a) for a in re.findall(r"attribute '?android:(?:attr/)?(\w+)'? not found", r.stderr)}
        if not found - missing:
            break
        missing |= found
        extra = framework_extra(missing)
        r = link(extra)
    if r.returncode:
        sys.stderr.write(r.stderr)
        raise SystemExit('aapt2 link failed')
    # The tree's R classes stand; only the libraries' R classes are compiled from aapt2's output.
    rsrc = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(rsrc, ignore_errors=True)
    own = {os.path.relpath(p, SRC) for p in glob.glob(os.path.join(SRC, '**', 'R.java'), recursive=True)}
    for p in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        rel = os.path.relpath(p, gen)
        if rel in own:
            continue
        os.makedirs(os.path.join(rsrc, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(p, os.path.join(rsrc, rel))
    cfg = os.path.join(T, 'classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % merged)
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    steps = sys.argv[1:] or ['sources', 'aars', 'resources']
    for s in steps:
        globals()[s]()
