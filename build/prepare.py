#!/usr/bin/env python3
"""Runs before compiling (exec-maven-plugin, generate-sources).

1. Unpacks each AAR that Maven copied to target/aar (main) and target/aar-test (tests): its classes.jar and
   libs/*.jar go into target/classes or target/test-classes, since Maven puts no AAR on a class path.
2. Makes target/stable-ids.txt from the holders in src/main/java/app/res/*.java, so that every linked
   resource keeps the number that the code holds for it.
3. Compiles each AAR's res/ and the app's res/ with aapt2, and links them against Debian's framework-res.apk
   into target/resources.ap_, writing R for com.jallarel.app and for every other package that names an R.
"""
import glob, os, re, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
HOLDERS = {'ColorRes': 'color', 'DimenRes': 'dimen', 'DrawableResources': 'drawable', 'FontRes': 'font',
           'LayoutIds': 'layout', 'MenuIds': 'menu', 'NavGraphIds': 'navigation', 'RawIds': 'raw',
           'StringIds': 'string', 'StyleIds': 'style', 'ViewIds': 'id'}
# R classes that the code names under packages other than the manifest's.
CODE_R_PACKAGES = ['app.res', 'res', 'app', 'resources', 'com.callerel.pagerlayout', 'com.beldetro.chatuikit']


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('failed: %s\n%s%s' % (' '.join(cmd), r.stdout, r.stderr))


def unpack(aar_dir, classes_dir):
    """Unpacks each AAR once; returns [(package, res_zip_or_None)]."""
    out = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(T, 'aar-unpacked', name)
        if not os.path.exists(os.path.join(dest, '.done')):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        # Kotlin finds a library's top-level functions (the -ktx extensions) through its
                        # META-INF/*.kotlin_module, so those files come along.
                        z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith('META-INF/')
                                                   or n.endswith('.kotlin_module')])
            open(os.path.join(dest, '.done'), 'w').close()
        package = re.search(r'package="([^"]+)"', open(os.path.join(dest, 'AndroidManifest.xml')).read()).group(1)
        res = os.path.join(dest, 'res')
        out.append((package, res if os.path.isdir(res) and os.listdir(res) else None))
    return out


def stable_ids():
    """One line a name: com.jallarel.app:TYPE/NAME = 0x7f......"""
    lines = []
    for holder, kind in HOLDERS.items():
        src = open(os.path.join(ROOT, 'src/main/java/app/res', holder + '.java')).read()
        for name, value in re.findall(r'public static int (\w+) = (\d+);', src):
            if kind == 'style':
                name = name.replace('_', '.')
            lines.append('com.jallarel.app:%s/%s = 0x%08x' % (kind, name, int(value)))
    # Attributes: each StyleableIds array lists attr ids in the order of its ARRAY_attrName indexes.
    src = open(os.path.join(ROOT, 'src/main/java/app/res/StyleableIds.java')).read()
    arrays = {n: [int(v) for v in re.findall(r'-?\d+', body)]
              for n, body in re.findall(r'public static int\[\] (\w+) = \{([^}]*)\}', src)}
    for array, values in arrays.items():
        for attr, index in re.findall(r'public static int %s_(\w+) = (\d+);' % array, src):
            value = values[int(index)]
            if value >> 24 == 0x7f:
                lines.append('com.jallarel.app:attr/%s = 0x%08x' % (attr, value))
    path = os.path.join(T, 'stable-ids.txt')
    open(path, 'w').write('\n'.join(sorted(set(lines))) + '\n')
    return path


def compile_res(res, out, again=False):
    if again or not os.path.exists(out):
        run('aapt2', 'compile', '--dir', res, '-o', out)
    return out


def main():
    os.makedirs(os.path.join(T, 'res-compiled'), exist_ok=True)
    libs = unpack(os.path.join(T, 'aar'), os.path.join(T, 'classes'))
    unpack(os.path.join(T, 'aar-test'), os.path.join(T, 'test-classes'))
    link = ['aapt2', 'link', '-o', os.path.join(T, 'resources.ap_'), '--manifest', os.path.join(ROOT, 'AndroidManifest.xml'),
            '-I', FRAMEWORK, '--auto-add-overlay', '--stable-ids', stable_ids(),
            '--java', os.path.join(T, 'generated-sources/r')]
    packages = list(CODE_R_PACKAGES)
    for package, res in libs:
        packages.append(package)
        if res:
            link += ['-R', compile_res(res, os.path.join(T, 'res-compiled', os.path.basename(os.path.dirname(res)) + '.zip'))]
    app_res = os.path.join(ROOT, 'res')
    if os.path.isdir(app_res):
        link += ['-R', compile_res(app_res, os.path.join(T, 'res-compiled', 'app.zip'), True)]
    link += ['--extra-packages', ':'.join(sorted(set(packages)))]
    run(*link)


main()
