#!/usr/bin/env python3
"""The Android part of the Maven build, which Maven has no plugin for here.

  android.py libs <libs module dir>  unpacks each AAR's classes into the module's target/classes and
                                     copies its res/ (rewritten where aapt1 rejects it) for aapt.
  android.py sources <app module dir> copies src/main/java and stubs/ into target/src, less the
                                     first-commit files that build/left-out.txt names.
  android.py aapt <app module dir>   links src/main/res and the libraries' res with Debian's aapt: the
                                     resource apk for Robolectric, R.java for the app and for each
                                     library package, and com/android/tools/test_config.properties.

aapt1 has no res/navigation type: the graphs are linked as xml resources (NavInflater reads them
the same way), R.navigation holds the same ids and @navigation/ references become @xml/.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
NS = '{http://maven.apache.org/POM/4.0.0}'
APP_PACKAGE = 'com.britenix.b4work'
# The first commit holds these R classes; their ids are given to the same names by res/values/public.xml.
OWN_R = {'androidx.lifecycle.ktx', 'androidx.lifecycle.viewmodel.ktx', 'com.fenrozo.android.krop'}


def aar_order(libs):
    pom = ET.parse(os.path.join(libs, 'pom.xml')).getroot()
    # groupId.artifactId, as copy-dependencies names them: two AARs share the artifactId exifinterface.
    return [d.findtext(NS + 'groupId') + '.' + d.findtext(NS + 'artifactId') for d in pom.iter(NS + 'dependency') if d.findtext(NS + 'type') == 'aar']


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="[^"]+">[^<]*%</dimen>', '', text)

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if a:
                if a.group(1) in seen and line.strip().endswith('/>'):
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[\s\S]*?</declare-styleable>', styleable, text)


def copy_res(src, dst, rewrite=True):
    shutil.copytree(src, dst)
    if not rewrite:
        return
    for root, _, files in os.walk(dst):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            text = open(p, encoding='utf-8').read()
            kind = os.path.basename(root).split('-')[0]
            new = fix_values(text) if kind == 'values' else text.replace('"@id/', '"@+id/')
            if new != text:
                open(p, 'w', encoding='utf-8').write(new)


def libs(module):
    target = os.path.join(module, 'target')
    classes, res_out = os.path.join(target, 'classes'), os.path.join(target, 'aar-res')
    os.makedirs(classes, exist_ok=True)
    shutil.rmtree(res_out, ignore_errors=True)
    os.makedirs(res_out)
    listing = []
    for i, name in enumerate(aar_order(module)):
        aar = os.path.join(target, 'aar-unpacked', name)
        shutil.rmtree(aar, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(target, 'aar', name + '.aar')) as z:
            z.extractall(aar)
        jars = [os.path.join(aar, 'classes.jar')]
        if os.path.isdir(os.path.join(aar, 'libs')):
            jars += [os.path.join(aar, 'libs', j) for j in sorted(os.listdir(os.path.join(aar, 'libs')))]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF'])
        package = ET.parse(os.path.join(aar, 'AndroidManifest.xml')).getroot().get('package')
        out = os.path.join(res_out, f'{i:03d}-{name}')
        os.makedirs(out)
        if os.path.isdir(os.path.join(aar, 'res')) and os.listdir(os.path.join(aar, 'res')):
            copy_res(os.path.join(aar, 'res'), os.path.join(out, 'res'))
        if os.path.exists(os.path.join(aar, 'R.txt')):
            shutil.copy(os.path.join(aar, 'R.txt'), os.path.join(out, 'R.txt'))
        listing.append(f'{package} {out}')
    open(os.path.join(res_out, 'list.txt'), 'w').write('\n'.join(listing) + '\n')


def read_symbols(path):
    syms = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(gen, package, names, symbols, extra_classes=''):
    by_type = {}
    for key in names:
        if key in symbols:
            by_type.setdefault(key[0], []).append(key)
    out = [f'package {package};', '', 'public final class R {']
    for t in sorted(by_type):
        out.append(f'    public static final class {t} {{')
        for key in sorted(by_type[t]):
            kind, value = symbols[key]
            if kind == 'int[]':
                out.append(f'        public static final int[] {key[1]} = {value};')
            else:
                out.append(f'        public static final int {key[1]} = {value};')
        out.append('    }')
    out.append(extra_classes + '}')
    d = os.path.join(gen, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out) + '\n')


def sources(module):
    root = os.path.abspath(os.path.join(module, '..'))
    out = os.path.join(module, 'target', 'src')
    shutil.rmtree(out, ignore_errors=True)
    # Classes of files since left out must not stay on the class path.
    shutil.rmtree(os.path.join(module, 'target', 'classes'), ignore_errors=True)
    left_out = {l.split('#')[0].strip() for l in open(os.path.join(root, 'build', 'left-out.txt'))} - {''}
    # stubs/backend is the backend replacement, built with the tests (app/pom.xml), not into the app.
    for base, skip in ((os.path.join(root, 'src', 'main', 'java'), left_out), (os.path.join(root, 'stubs'), set())):
        for d, _, files in os.walk(base):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), base)
                if f.endswith(('.kt', '.java')) and rel not in skip and not rel.startswith('backend/'):
                    os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                    shutil.copy2(os.path.join(d, f), os.path.join(out, rel))


def aapt(module):
    root = os.path.abspath(os.path.join(module, '..'))
    target = os.path.join(module, 'target')
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    app_res = os.path.join(target, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    copy_res(os.path.join(root, 'src', 'main', 'res'), app_res, rewrite=False)
    for d, _, files in os.walk(app_res):
        for f in files:
            p = os.path.join(d, f)
            text = open(p, encoding='utf-8').read() if f.endswith('.xml') else ''
            if '@navigation/' in text:
                open(p, 'w', encoding='utf-8').write(text.replace('@navigation/', '@xml/'))
    graphs = []
    nav = os.path.join(app_res, 'navigation')
    if os.path.isdir(nav):
        os.makedirs(os.path.join(app_res, 'xml'), exist_ok=True)
        for f in sorted(os.listdir(nav)):
            graphs.append(f[:-4])
            shutil.move(os.path.join(nav, f), os.path.join(app_res, 'xml', f))
        os.rmdir(nav)
    libs_list = os.path.join(root, 'libs', 'target', 'aar-res', 'list.txt')
    lib_entries = [l.split(' ', 1) for l in open(libs_list).read().split('\n') if l]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(root, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', gen, '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', target,
           '-S', app_res]
    for _, d in lib_entries:
        if os.path.isdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
    assets = os.path.join(root, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    os.makedirs(gen, exist_ok=True)
    r = subprocess.run(cmd, capture_output=True, text=True)
    sys.stderr.write(r.stderr)
    if r.returncode != 0:
        sys.exit('aapt failed')
    symbols = read_symbols(os.path.join(target, 'R.txt'))
    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    if graphs:
        text = open(app_r).read()
        body = '\n'.join(f'        public static final int {g} = {symbols[("xml", g)][1]};' for g in graphs)
        text = text.rstrip().rstrip('}') + f'    public static final class navigation {{\n{body}\n    }}\n}}\n'
        open(app_r, 'w').write(text)
    done = {APP_PACKAGE} | OWN_R
    packages = {}
    for package, d in lib_entries:
        rtxt = os.path.join(d, 'R.txt')
        if package not in done and os.path.exists(rtxt):
            packages.setdefault(package, set()).update(read_symbols(rtxt))
    for package in ('com.britenix.b4work.design', 'com.britenix.b4work.common'):
        packages[package] = set(symbols)
    for package, names in packages.items():
        write_r(gen, package, names, symbols)
    cfg = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={os.path.join(root, "src", "main", "AndroidManifest.xml")}\n'
                f'android_resource_apk={os.path.join(target, "resources.ap_")}\n'
                f'android_merged_assets={assets}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    {'libs': libs, 'sources': sources, 'aapt': aapt}[sys.argv[1]](os.path.abspath(sys.argv[2]))
