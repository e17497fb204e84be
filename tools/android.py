#!/usr/bin/env python3
"""Android part of the Maven build (Python 3 stdlib + Debian's aapt; no Android SDK, no Gradle).

  android.py lock    BASEDIR REPO          android/libs.xml -> android/libs.lock (Gradle-like resolution:
                                           highest version wins, POM <dependencyManagement> constraints applied,
                                           AARs referenced without <type>aar</type> handled, KMP roots -> -android/-jvm)
  android.py prepare BASEDIR REPO OUTDIR   run by exec-maven-plugin in generate-sources:
    - links src/main/java less the files and folders named in left-out.txt into target/staged-src (what is compiled)
    - re-locks when android/libs.xml changed; downloads what the lock lists (one nested mvn call, only if missing)
    - unpacks classes.jar (+ libs/*.jar) of every AAR and every jar of the lock into OUTDIR (target/classes)
    - compiles src/main/res + the AARs' res with aapt v1 into target/android/resources.ap_, pinning the ids of the
      app's hand-written R.java (public.xml generated into the staged copy) and checking them afterwards
    - writes an R class per library package (from the AAR's R.txt) into target/generated-sources/android-r, and
      the SDK's com.dortalor.android.sdk(.ads).R with all the app's symbols
    - writes a merged manifest and merged assets under target/android (read by Robolectric, see test_config.properties);
      the assets include LogiPhrasebookDB.db built from src/main/sql and words.txt from Debian's word list
"""
import hashlib, io, os, re, shutil, sqlite3, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

POM_NS = '{http://maven.apache.org/POM/4.0.0}'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
FRAMEWORK_APK = '/usr/share/android-framework-res/framework-res.apk'
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'
KEEP_OUT_GROUPS = {'org.jetbrains.kotlin'}   # kotlin-stdlib comes from the main pom at ${kotlin.version}


def log(*a):
    print('[android]', *a, flush=True)


def vkey(v):
    m = re.match(r'([0-9.]+)(.*)', v)
    nums = [int(x) for x in m.group(1).strip('.').split('.') if x] if m else []
    rest = m.group(2) if m else v
    return (nums, 1 if not rest else 0, rest)


def mvn(repo, *args, check=True):
    cmd = ['mvn', '-B', '-Dmaven.repo.local=' + repo] + list(args)
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    out = re.sub(r'\x1b\[[0-9;]*m', '', p.stdout)
    if check and p.returncode != 0:
        sys.stderr.write(out[-6000:])
        sys.exit('[android] failed: ' + ' '.join(cmd))
    return p.returncode, out


def sha(*paths):
    h = hashlib.sha256()
    for p in paths:
        h.update(open(p, 'rb').read())
    return h.hexdigest()[:16]


def fetch(repo, work, arts):
    """download exact artifacts (g, a, v, ext) into the local repository with one nested mvn call"""
    if not arts:
        return
    os.makedirs(work, exist_ok=True)
    pom = os.path.join(work, 'fetch-pom.xml')
    open(pom, 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>local.android</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>\n<dependencies>\n'
        + ''.join(dep_xml(g, a, v, e, excl_all=True) for g, a, v, e in arts) + '</dependencies></project>\n')
    log(f'downloading {len(arts)} artifacts')
    mvn(repo, '-q', '-f', pom, DEP_PLUGIN + ':resolve')


# ---------------------------------------------------------------- lock
def dep_xml(g, a, v, t, excl_all=False, scope=None):
    s = f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
    if t != 'jar':
        s += f'<type>{t}</type>'
    if scope:
        s += f'<scope>{scope}</scope>'
    if excl_all:
        s += '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    return s + '</dependency>\n'


def parse_libs(path):
    root = ET.parse(path).getroot()
    def deps(parent):
        out = []
        if parent is None:
            return out
        for d in parent.findall(POM_NS + 'dependencies/' + POM_NS + 'dependency'):
            f = lambda k, dflt=None: (d.findtext(POM_NS + k) or dflt)
            out.append((f('groupId'), f('artifactId'), f('version'), f('type', 'jar'), f('scope')))
        return out
    direct = deps(root)
    managed = deps(root.find(POM_NS + 'dependencyManagement'))
    boms = [m for m in managed if m[4] == 'import']
    forced = {(g, a): v for g, a, v, t, s in managed if s != 'import'}
    return direct, boms, forced


def parse_managed(path):
    root = ET.parse(path).getroot()
    dm = root.find(POM_NS + 'dependencyManagement/' + POM_NS + 'dependencies')
    out = []
    for d in ([] if dm is None else dm.findall(POM_NS + 'dependency')):
        f = lambda k, dflt=None: (d.findtext(POM_NS + k) or dflt)
        if f('scope') != 'import':
            out.append((f('groupId'), f('artifactId'), f('version'), f('type', 'jar'), f('scope')))
    return out


COORD = re.compile(r'([\w.\-]+):([\w.\-]+):(\w+):(?:([\w.\-]+):)?([\w.\-\[\],()]+):(compile|runtime|provided|test|system)')


def m2path(repo, g, a, v, ext):
    return os.path.join(repo, *g.split('.'), a, v, f'{a}-{v}.{ext}')


def pom_constraints(repo, g, a, v):
    """Gradle writes its version constraints (e.g. 'all of androidx.lifecycle at one version') into the POM's
    dependencyManagement; Maven ignores them, we apply them as Gradle would."""
    p = m2path(repo, g, a, v, 'pom')
    if not os.path.exists(p):
        return []
    s = open(p).read()
    dm = re.search(r'<dependencyManagement>(.*?)</dependencyManagement>', s, re.S)
    if not dm:
        return []
    out = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', dm.group(1), re.S):
        f = lambda k: (re.search(f'<{k}>(.*?)</{k}>', d) or [None, None])[1]
        if f('scope') != 'import' and f('version') and '$' not in f('version'):
            out.append((f('groupId'), f('artifactId'), f('version').strip('[]')))
    return out


def packaging(repo, g, a, v):
    p = m2path(repo, g, a, v, 'pom')
    m = re.search(r'<packaging>\s*([\w-]+)', open(p).read()) if os.path.exists(p) else None
    return m.group(1) if m else 'jar'


def is_kmp_metadata_jar(path):
    try:
        with zipfile.ZipFile(path) as z:
            names = z.namelist()
        return 'META-INF/kotlin-project-structure-metadata.json' in names and not any(n.endswith('.class') for n in names)
    except (OSError, zipfile.BadZipFile):
        return False


def lock(base, repo):
    libs = os.path.join(base, 'android', 'libs.xml')
    direct, boms, forced = parse_libs(libs)
    extra = {}   # KMP roots whose POM names no JVM/Android variant (Koin, touchlab, ...): (g, a) -> variant dep
    work = os.path.join(base, 'target', 'android', 'lock')
    os.makedirs(work, exist_ok=True)
    pins, types = {}, {}
    for (g, a), v in forced.items():
        pins[(g, a)] = v
    for g, a, v, t, s in direct:
        types.setdefault((g, a), set()).add(t)
    for g, a, v, t, s in parse_managed(libs):   # a forced version also applies to typeless (jar) references
        types.setdefault((g, a), set()).update({t, 'jar'})
    for it in range(50):
        man = ''.join(dep_xml(g, a, v, t) for (g, a), v in sorted(pins.items()) for t in sorted(types.get((g, a), {'jar'})))
        man += ''.join(dep_xml(g, a, v, t, scope='import') for g, a, v, t, s in boms)
        deps = ''.join(dep_xml(g, a, v or pins.get((g, a), ''), t) for g, a, v, t, s in direct + [d for d in extra.values() if d])
        open(os.path.join(work, 'pom.xml'), 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            '<groupId>local.android</groupId><artifactId>lock</artifactId><version>1</version><packaging>pom</packaging>\n'
            f'<dependencyManagement><dependencies>\n{man}</dependencies></dependencyManagement>\n'
            f'<dependencies>\n{deps}</dependencies></project>\n')
        tree = os.path.join(work, 'tree.txt')
        if os.path.exists(tree):
            os.remove(tree)
        rc, out = mvn(repo, '-f', os.path.join(work, 'pom.xml'), DEP_PLUGIN + ':tree', '-Dverbose=true',
                      '-DoutputFile=' + tree, check=False)
        m = re.search(r'Could not resolve version conflict among \[(.*)\] ->', out)
        if m:   # hard version ranges ([x]) that Maven cannot reconcile: take the highest (as Gradle does)
            for edge in re.split(r', (?=[\w.\-]+:[\w.\-]+:\w+:)', m.group(1)):
                g, a, t, v = edge.split(' -> ')[-1].split(':', 3)
                v = max([x for x in re.split(r'[\[\](),]', v) if x], key=vkey)
                types.setdefault((g, a), set()).add(t)
                if (g, a) not in forced and vkey(v) > vkey(pins.get((g, a), '0')):
                    pins[(g, a)] = v
            log(f'round {it}: version conflict -> {len(pins)} pins')
            continue
        if rc != 0:
            sys.stderr.write(out[-6000:])
            sys.exit('[android] lock: dependency:tree failed')
        seen, chosen = {}, {}
        for line in open(tree):
            mm = COORD.search(line)
            if not mm:
                continue
            g, a, t, cl, v, scope = mm.groups()
            types.setdefault((g, a), set()).add(t)
            vs = [v] + re.findall(r'(?:managed from|omitted for conflict with) ([\w.\-]+)', line)
            for x in vs:
                if vkey(x) > vkey(seen.get((g, a), '0')):
                    seen[(g, a)] = x
            if 'omitted for' not in line:
                chosen.setdefault((g, a), set()).add(v)
        for (g, a), vset in list(chosen.items()):
            for cg, ca, cv in pom_constraints(repo, g, a, max(vset, key=vkey)):
                if (cg, ca) in seen and vkey(cv) > vkey(seen[(cg, ca)]):
                    seen[(cg, ca)] = cv
        changed = 0
        missing = set(re.findall(r'The POM for ([\w.\-]+):([\w.\-]+):\w+:([\w.\-]+) is missing', out))
        for g, a, v in missing:   # an '-android' guess that does not exist: try '-jvm', else drop the root
            for k, d in list(extra.items()):     # (e.g. org.jetbrains.androidx.*: on Android Gradle maps them to androidx.*)
                if d and d[1] == a:
                    extra[k] = (g, a[:-8] + '-jvm', d[2], 'jar', None) if a.endswith('-android') else None
                    changed += 1
        if not changed:   # KMP roots: the jar holds only Kotlin metadata; Gradle takes the variant named in .module
            jars = [(g, a, max(vs, key=vkey)) for (g, a), vs in chosen.items() if g not in KEEP_OUT_GROUPS]
            jars = [(g, a, v) for g, a, v in jars if os.path.exists(m2path(repo, g, a, v, 'pom')) and packaging(repo, g, a, v) != 'aar']
            fetch(repo, work, [(g, a, v, 'jar') for g, a, v in jars if not os.path.exists(m2path(repo, g, a, v, 'jar'))])
            for g, a, v in jars:
                if (g, a) not in extra and is_kmp_metadata_jar(m2path(repo, g, a, v, 'jar')) and \
                        not any((g, a + sfx) in chosen for sfx in ('-jvm', '-android')):
                    extra[(g, a)] = (g, a + '-android', v, 'aar', None)
                    changed += 1
        for ga, v in seen.items():
            want = forced.get(ga, v)
            if chosen.get(ga) != {want} or (len(types[ga]) > 1 and ga not in pins):
                if pins.get(ga) != want:
                    pins[ga] = want
                    changed += 1
        log(f'round {it}: {len(seen)} modules, raised {changed} versions')
        if not changed:
            break
    missing = sorted(set(re.findall(r'The POM for (\S+) is missing', out)))
    kmp_roots = {ga for ga in extra}
    if missing:
        sys.exit('[android] lock: the registry has no POM for ' + ', '.join(missing) +
                 '\n  pin a served version in android/libs.xml <dependencyManagement>')
    lines = []
    for (g, a), vset in sorted(chosen.items()):
        if g in KEEP_OUT_GROUPS or (g, a) in kmp_roots or a.endswith('-desktop'):
            continue   # kotlin-stdlib: main pom; KMP roots: replaced by their variant; -desktop: a KMP target that is not Android
        if packaging(repo, g, a, v) != 'aar' and is_kmp_metadata_jar(m2path(repo, g, a, v, 'jar')):
            continue   # metadata-only jar of a KMP root whose -jvm/-android variant is in the graph
        v = max(vset, key=vkey)
        ext = 'aar' if packaging(repo, g, a, v) == 'aar' or types[(g, a)] == {'aar'} else 'jar'
        lines.append(f'{g}:{a}:{v}:{ext}')
    with open(os.path.join(base, 'android', 'libs.lock'), 'w') as f:
        f.write(f'# generated by tools/android.py lock from android/libs.xml {sha(libs)}; do not edit\n')
        f.write('\n'.join(lines) + '\n')
    log(f'wrote android/libs.lock: {len(lines)} artifacts')


# ---------------------------------------------------------------- prepare
def read_lock(base, repo):
    libs = os.path.join(base, 'android', 'libs.xml')
    lockf = os.path.join(base, 'android', 'libs.lock')
    if not os.path.exists(lockf) or sha(libs) not in open(lockf).readline():
        log('android/libs.xml changed: re-locking')
        lock(base, repo)
    arts = []
    for line in open(lockf):
        if line.strip() and not line.startswith('#'):
            g, a, v, e = line.split()[0].split(':')
            arts.append((g, a, v, e))
    missing = [x for x in arts if not os.path.exists(m2path(repo, *x))]
    fetch(repo, os.path.join(base, 'target', 'android', 'lock'), missing)
    return arts, sha(lockf)


SKIP_ENTRY = re.compile(r'(^|/)module-info\.class$|^META-INF/(MANIFEST\.MF|[^/]+\.(SF|RSA|DSA|EC)|versions/|INDEX\.LIST)')


def extract_jar(zf, outdir, seen):
    """unzip a jar into outdir: service files are concatenated, clashing *.kotlin_module files renamed"""
    for info in zf.infolist():
        n = info.filename
        if n.endswith('/') or SKIP_ENTRY.search(n):
            continue
        data = zf.read(info)
        dest = os.path.join(outdir, n)
        if n in seen:
            if n.startswith('META-INF/services/'):
                with open(dest, 'ab') as f:
                    f.write(b'\n' + data)
            elif n.endswith('.kotlin_module') and open(dest, 'rb').read() != data:
                k = 2
                while n[:-len('.kotlin_module')] + f'_{k}.kotlin_module' in seen:
                    k += 1
                n = n[:-len('.kotlin_module')] + f'_{k}.kotlin_module'
                seen.add(n)
                open(os.path.join(outdir, n), 'wb').write(data)
            continue
        seen.add(n)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        with open(dest, 'wb') as f:
            f.write(data)


def unpack(base, repo, arts, lockhash, outdir):
    """classes of all locked jars and AARs -> outdir; res/manifest/R.txt/assets of AARs -> target/android/aars/<g>__<a>"""
    stamp = os.path.join(outdir, 'META-INF', 'android-libs.' + lockhash)
    aars = os.path.join(base, 'target', 'android', 'aars')
    if os.path.exists(stamp) and os.path.isdir(aars):
        return
    shutil.rmtree(aars, ignore_errors=True)
    seen = set()
    for g, a, v, e in arts:
        path = m2path(repo, g, a, v, e)
        if e == 'jar':
            with zipfile.ZipFile(path) as z:
                extract_jar(z, outdir, seen)
            continue
        dest = os.path.join(aars, f'{g}__{a}')
        with zipfile.ZipFile(path) as z:
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(n))) as inner:
                        extract_jar(inner, outdir, seen)
                elif n in ('AndroidManifest.xml', 'R.txt') or n.startswith(('res/', 'assets/')):
                    if not n.endswith('/'):
                        z.extract(n, dest)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, 'w').write('\n'.join(':'.join(x) for x in arts))
    log(f'unpacked {len(arts)} libraries into {outdir}')


# ---------------------------------------------------------------- resources for Debian's aapt (v1, framework API 29)
def framework_public():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK_APK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:(\w+)/(\S+): flags=0x40000000', out))


ANDROID_REF = re.compile(r'[@?]\*?android:(?:(\w+)/)?([\w.]+)')
ATTR_RE = re.compile(r'(\s+)([\w:.\-]+)\s*=\s*"([^"]*)"')
MAX_API = 29   # API level of Debian's framework-res.apk
R_JAVA = ['com/example/inovativetranslator/R.java', 'io/tormera/sdk/R.java']
SDK_R_PACKAGES = ['com.dortalor.android.sdk', 'com.dortalor.android.sdk.ads']   # R classes that the SDK's code names


def unknown_ref(text, known):
    return any((t or 'attr', n) not in known for t, n in ANDROID_REF.findall(text))


def fix_xml(text, known, macros):
    """drop android:* attributes and references the API-29 framework does not have"""
    def attr(m):
        name, val = m.group(2), m.group(3)
        if name.startswith('android:') and ('attr', name[8:]) not in known:
            return ''
        if unknown_ref(val, known):
            return ''
        return m.group(0)
    text = expand_macros(text, macros)
    text = text.replace('"@id/', '"@+id/')   # aapt2 resolves ids declared later in the file; v1 needs @+id
    return re.sub(r'<[\w:.\-]+(?:\s+[\w:.\-]+\s*=\s*"[^"]*")*\s*/?>',
                  lambda m: ATTR_RE.sub(attr, m.group(0)), text)


def expand_macros(text, macros):
    for _ in range(5):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def fix_values(text, known, macros):
    text = re.sub(r'<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>', '', text, flags=re.S)      # aapt2-only
    text = re.sub(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)  # aapt2 shorthand
    text = re.sub(r'<(overlayable|staging-public-group|staging-public-group-final)\b.*?</\1>', '', text, flags=re.S)
    text = expand_macros(text, macros)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([\d.]+%p?)\s*</dimen>',   # aapt2 allows fraction dimens
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def item(m):   # style items / resources whose name or value the API-29 framework lacks
        body = m.group(0)
        nm = re.match(r'<item\s+name="android:([\w.]+)"', body)
        if nm and ('attr', nm.group(1)) not in known:
            return ''
        return '' if unknown_ref(re.sub(r'<[^>]*>', '', body), known) else body
    text = re.sub(r'<item\b[^>]*/>|<item\b[^>]*>.*?</item>', item, text, flags=re.S)

    def styleable(m):   # duplicate attrs (aapt2 tolerates them); android attrs newer than API 29 become
        seen, out = set(), []   # plain attrs named android_X, so R.styleable.*_android_X still exists
        attrs = re.findall(r'<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>', m.group(2), re.S)
        defining = {re.search(r'name="([^"]+)"', a).group(1) for a in attrs if 'format=' in a or '</attr>' in a}
        for a in attrs:
            n = re.search(r'name="([^"]+)"', a).group(1)
            if n in seen or (n in defining and 'format=' not in a and '</attr>' not in a):
                continue   # keep the occurrence that defines the attr
            seen.add(n)
            if n.startswith('android:') and ('attr', n[8:]) not in known:
                a = f'<attr name="android_{n[8:]}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>'
            elif n.startswith('android:'):   # format= on a framework attr is a redefinition for aapt v1
                a = f'<attr name="{n}"/>'
            out.append(a)
        return m.group(1) + '\n'.join(out) + '</declare-styleable>'
    return re.sub(r'(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)


def too_new(dirname):
    m = re.search(r'-v(\d+)(?:-|$)', dirname)
    return bool(m) and int(m.group(1)) > MAX_API


PLACEHOLDER = {'color': '<color name="{}">#00000000</color>', 'drawable': '<drawable name="{}">#00000000</drawable>',
               'dimen': '<dimen name="{}">0dp</dimen>', 'bool': '<bool name="{}">false</bool>',
               'integer': '<integer name="{}">0</integer>', 'string': '<string name="{}"></string>', 'style': '<style name="{}"/>'}


def defined_names(root, dirs):
    """(type, name) of the resources that these res/ subfolders define"""
    out = set()
    for d in dirs:
        kind = d.split('-')[0]
        for f in os.listdir(os.path.join(root, d)):
            if kind != 'values':
                out.add((kind, f.split('.')[0]))
                continue
            if not f.endswith('.xml'):
                continue
            try:
                top = ET.parse(os.path.join(root, d, f)).getroot()
            except ET.ParseError:
                continue
            for e in top:
                n = e.get('name')
                if not n or not isinstance(e.tag, str):
                    continue
                if e.tag == 'declare-styleable':
                    out.update(('attr', a.get('name')) for a in e if a.tag == 'attr' and not a.get('name', ':').count(':')
                               and (a.get('format') or len(a)))
                elif e.tag == 'item':
                    out.add((e.get('type', 'item'), n))
                elif e.tag in ('string-array', 'integer-array'):
                    out.add(('array', n))
                elif e.tag not in ('public', 'eat-comment', 'skip'):
                    out.add((e.tag, n))
    return out


def stage_res(src, dst, known, macros):
    """copy one res/ folder into dst, rewritten for aapt v1.  Folders for API > 29 are left out (aapt cannot link
    them against the API-29 framework); what only they define gets a neutral placeholder so its R field exists."""
    dirs = sorted(os.listdir(src))
    new_only = defined_names(src, [d for d in dirs if too_new(d)]) - defined_names(src, [d for d in dirs if not too_new(d)])
    ph = [PLACEHOLDER[t].format(n) for t, n in sorted(new_only) if t in PLACEHOLDER]
    if ph:
        os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
        open(os.path.join(dst, 'values', 'placeholders_api30plus.xml'), 'w').write(
            '<resources>\n' + '\n'.join(ph) + '\n</resources>\n')
    for d in dirs:
        if too_new(d):
            continue
        kind = d.split('-')[0]
        for f in sorted(os.listdir(os.path.join(src, d))):
            sp = os.path.join(src, d, f)
            if kind == 'navigation':   # aapt v1 has no navigation/ folder: the graph goes to xml/, plus an alias
                q = d.replace('navigation', 'values', 1)
                os.makedirs(os.path.join(dst, q), exist_ok=True)
                n = f.rsplit('.', 1)[0]
                with open(os.path.join(dst, q, f'navigation_alias_{n}.xml'), 'w') as o:
                    o.write(f'<resources>\n  <item type="navigation" name="{n}">@xml/navigation_{n}</item>\n</resources>\n')
                d2, f2 = d.replace('navigation', 'xml', 1), f'navigation_{f}'
            else:
                d2, f2 = d, f
            os.makedirs(os.path.join(dst, d2), exist_ok=True)
            dp = os.path.join(dst, d2, f2)
            if f.endswith('.xml'):
                text = open(sp, encoding='utf-8').read()
                text = fix_values(text, known, macros) if kind == 'values' else fix_xml(text, known, macros)
                open(dp, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(sp, dp)


def manifest_package(path):
    m = re.search(r'<manifest\b[^>]*\bpackage="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def merge_manifest(app_manifest, lib_manifests, out):
    """app manifest + the <application> components and permissions of the libraries (enough for Robolectric)"""
    A = '{%s}' % ANDROID_NS
    ET.register_namespace('android', ANDROID_NS)
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    text = open(app_manifest, encoding='utf-8').read()
    pkg = manifest_package(app_manifest)
    have = set(re.findall(r'android:name="([^"]+)"', text))
    comps, perms = {}, []
    for lm in lib_manifests:
        root = ET.fromstring(open(lm, encoding='utf-8').read().replace('${applicationId}', pkg))
        for e in root.findall('uses-permission'):
            if e.get(A + 'name') not in have:
                have.add(e.get(A + 'name'))
                perms.append(e)
        for e in root.findall('application/*'):
            n = e.get(A + 'name')
            if e.tag not in ('provider', 'receiver', 'service', 'activity') or (n in have and n not in comps):
                continue
            if n in comps:   # e.g. androidx.startup.InitializationProvider: merge the initializers' <meta-data>
                comps[n].extend(c for c in e if c.get(A + 'name') not in {x.get(A + 'name') for x in comps[n]})
            else:
                have.add(n)
                comps[n] = e
    ser = lambda e: re.sub(r'\s+xmlns:\w+="[^"]+"', '', ET.tostring(e, encoding='unicode'))
    if 'xmlns:tools=' not in text:
        text = text.replace('<manifest ', '<manifest xmlns:tools="http://schemas.android.com/tools" ', 1)
    text = re.sub(r'(<application\b)', lambda m: ''.join(ser(e) + '\n    ' for e in perms) + m.group(1), text, count=1)
    text = text.replace('</application>', ''.join(ser(e) + '\n' for e in comps.values()) + '    </application>', 1)
    open(out, 'w', encoding='utf-8').write(text)


def parse_rtxt(path):
    """R.txt lines: 'int type name 0x7f...' and 'int[] styleable name { ... }' -> {(type, name): (javatype, value)}"""
    out = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def write_library_r(aars, final_rtxt, gendir):
    """one R class per library package, holding the ids aapt gave that library's symbols (AGP's non-final R style)"""
    final = parse_rtxt(final_rtxt)
    per_pkg = {}
    for d in aars:
        rt, mf = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
        if not (os.path.exists(rt) and os.path.exists(mf)) or os.path.getsize(rt) == 0:
            continue
        pkg = manifest_package(mf)
        if pkg:
            per_pkg.setdefault(pkg, set()).update(parse_rtxt(rt).keys())
    for pkg in SDK_R_PACKAGES:   # no AAR brings these: they get the app's whole symbol set (AGP's non-namespaced R)
        per_pkg[pkg] = set(final)
    lost = 0
    for pkg, syms in per_pkg.items():
        types = {}
        for t, n in sorted(syms):
            if (t, n) not in final:
                lost += 1
                continue
            types.setdefault(t, []).append((n, *final[(t, n)]))
        body = []
        for t, fields in sorted(types.items()):
            body.append(f'  public static final class {t} {{')
            for n, jt, v in fields:
                body.append(f'    public static {jt} {n} = {"new int[]" + v if jt == "int[]" else v};')
            body.append('  }')
        d = os.path.join(gendir, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write(f'package {pkg};\n\npublic final class R {{\n' + '\n'.join(body) + '\n}\n')
    log(f'wrote R classes of {len(per_pkg)} library packages ({lost} symbols dropped for aapt v1)')


def build_resources(base, arts):
    work = os.path.join(base, 'target', 'android')
    aardir = os.path.join(work, 'aars')
    app_res = os.path.join(base, 'src', 'main', 'res')
    app_manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    libs = [os.path.join(aardir, f'{g}__{a}') for g, a, v, e in arts if e == 'aar' and os.path.isdir(os.path.join(aardir, f'{g}__{a}'))]
    inputs = [os.path.join(r, f) for top in (app_res, os.path.join(base, 'src', 'main', 'assets'), os.path.join(base, 'src', 'main', 'sql'))
              if os.path.isdir(top)
              for r, _, fs in os.walk(top) for f in fs] + [app_manifest, __file__] + \
        [os.path.join(base, 'src', 'main', 'java', r) for r in R_JAVA]
    key = hashlib.sha256(repr(sorted((p, os.path.getmtime(p)) for p in inputs)).encode() + repr(libs).encode()).hexdigest()
    stampf = os.path.join(work, 'resources.stamp')
    if os.path.exists(stampf) and open(stampf).read() == key:
        return
    known = framework_public()
    macros = {}
    for d in libs:
        for vd in glob_dirs(os.path.join(d, 'res'), 'values'):
            for f in os.listdir(vd):
                macros.update(re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(os.path.join(vd, f), encoding='utf-8').read(), re.S))
    staged = os.path.join(work, 'res')
    shutil.rmtree(staged, ignore_errors=True)
    dirs = []
    for i, src in enumerate([app_res] + [os.path.join(d, 'res') for d in libs]):
        if os.path.isdir(src):
            dst = os.path.join(staged, f'{i:03d}')
            stage_res(src, dst, known, macros)
            dirs.append(dst)
    unify_attr_formats(dirs)
    assets = os.path.join(work, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for src in [os.path.join(base, 'src', 'main', 'assets')] + [os.path.join(d, 'assets') for d in libs]:
        if os.path.isdir(src):
            shutil.copytree(src, assets, dirs_exist_ok=True)
    build_assets(base, assets)
    pkg = manifest_package(app_manifest)
    r_ids = {}
    for r_java in R_JAVA:   # the hand-written R classes whose ids are pinned
        r_ids.update(parse_r_java(os.path.join(base, 'src', 'main', 'java', r_java)))
    perm = type_perm(r_ids)
    if r_ids:
        npub = write_public_xml({k: remap_id(v, perm) for k, v in r_ids.items()}, dirs[0], os.path.join(dirs[0], 'values', 'public.xml'))
        log(f'pinned {npub} ids of {" and ".join(R_JAVA)} (target/android/res/000/values/public.xml)')
    manifest = os.path.join(work, 'AndroidManifest.xml')
    merge_manifest(app_manifest, [os.path.join(d, 'AndroidManifest.xml') for d in libs if os.path.exists(os.path.join(d, 'AndroidManifest.xml'))], manifest)
    gen = os.path.join(work, 'aapt-gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', '21', '--target-sdk-version', '35',
           '-M', manifest, '-I', FRAMEWORK_APK, '-A', assets,
           '-F', os.path.join(work, 'resources.ap_'), '-J', gen, '--output-text-symbols', work]
    for d in dirs:
        cmd += ['-S', d]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout[-4000:] + p.stderr[-8000:])
        sys.exit('[android] aapt failed')
    if perm:
        log(f'swapping resource type ids {perm} back after aapt')
        permute_package(os.path.join(work, 'resources.ap_'), perm)
        permute_rtxt(os.path.join(work, 'R.txt'), perm)
    if r_ids:
        check_pinned(r_ids, os.path.join(work, 'R.txt'))
    rgen = os.path.join(base, 'target', 'generated-sources', 'android-r')
    shutil.rmtree(rgen, ignore_errors=True)
    write_library_r(libs, os.path.join(work, 'R.txt'), rgen)
    open(stampf, 'w').write(key)
    log(f'aapt: {len(dirs)} res folders -> target/android/resources.ap_')


DICT_WORDS = '/usr/share/dict/words'   # Debian's wamerican


def build_assets(base, assets):
    """assets made at build time: src/main/sql/NAME.sql -> NAME.db (sqlite3); words.txt (the dictionary screen's
    autocomplete) from Debian's word list, lower-case words only"""
    sqldir = os.path.join(base, 'src', 'main', 'sql')
    for f in sorted(os.listdir(sqldir)) if os.path.isdir(sqldir) else []:
        if f.endswith('.sql'):
            db = sqlite3.connect(os.path.join(assets, f[:-4] + '.db'))
            db.executescript(open(os.path.join(sqldir, f), encoding='utf-8').read())
            db.close()
    if not os.path.exists(DICT_WORDS):
        sys.exit(f'[android] {DICT_WORDS} is missing (apt-get install wamerican)')
    words = [w for w in open(DICT_WORDS, encoding='utf-8', errors='ignore').read().split() if re.fullmatch(r'[a-z]+', w)]
    open(os.path.join(assets, 'words.txt'), 'w').write('\n'.join(words) + '\n')


ATTR_DEF = re.compile(r'<attr\b[^>]*>')


def unify_attr_formats(dirs):
    """two libraries defining one attr with different formats (aapt v1 refuses): give every definition the union"""
    files = [os.path.join(r, f) for d in dirs for r, _, fs in os.walk(d) if os.path.basename(r).split('-')[0] == 'values'
             for f in fs if f.endswith('.xml')]
    formats = {}
    for f in files:
        for tag in ATTR_DEF.findall(open(f, encoding='utf-8').read()):
            n, fm = re.search(r'name="([^"]+)"', tag), re.search(r'format="([^"]+)"', tag)
            if n and fm:
                formats.setdefault(n.group(1), set()).add(fm.group(1))
    union = {n: '|'.join(sorted({x for fm in fs for x in fm.split('|')})) for n, fs in formats.items() if len(fs) > 1}
    if not union:
        return

    def fix(m):
        n = re.search(r'name="([^"]+)"', m.group(0))
        if n and n.group(1) in union and 'format="' in m.group(0):
            return re.sub(r'format="[^"]+"', f'format="{union[n.group(1)]}"', m.group(0))
        return m.group(0)
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = ATTR_DEF.sub(fix, text)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def parse_r_java(path):
    """hand-written/decompiled R.java -> {(type, field): int id} (styleable left out)"""
    out, text = {}, open(path, encoding='utf-8').read()
    for t, body in re.findall(r'static\s+(?:final\s+)?class\s+(\w+)\s*\{(.*?)\n\s*\}', text, re.S):
        if t == 'styleable':
            continue
        for n, v in re.findall(r'\bint\s+(\w+)\s*=\s*(-?(?:0x[0-9a-fA-F]+|\d+))\s*;', body):
            out[(t, n)] = int(v, 0) & 0xffffffff
    return out


def write_public_xml(r_ids, staged_app_res, out):
    """pin every id of the app's R.java; field names map back to resource names (Theme_App -> Theme.App)"""
    names = {}
    for t, n in defined_names(staged_app_res, os.listdir(staged_app_res)):
        names[(t, n.replace('.', '_'))] = n
    for r, _, fs in os.walk(staged_app_res):
        for f in fs:
            if f.endswith('.xml'):
                for n in re.findall(r'"@\+id/([\w.]+)"', open(os.path.join(r, f), encoding='utf-8').read()):
                    names[('id', n.replace('.', '_'))] = n
    lines, missing = [], []
    for (t, field), v in sorted(r_ids.items(), key=lambda x: x[1]):
        n = names.get((t, field))
        if n is None and t == 'id':
            n = field
        if n is None:
            missing.append(f'{t}/{field}')
            continue
        if t == 'id':   # aapt v1 checks <public> before it sees the @+id of layouts: declare ids here
            lines.append(f'    <item type="id" name="{n}" />')
        lines.append(f'    <public type="{t}" name="{n}" id="0x{v:08x}" />')
    if missing:
        log(f'WARNING: {len(missing)} R.java fields have no resource: ' + ', '.join(missing[:20]))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
    return len(lines)


# ---- aapt v1 insists that type 0x01 is 'attr' ("First type is not attr!"); aapt2-era apps have anim=0x01,
# ---- attr=0x04.  We let aapt build with the two type ids swapped, then swap them back in the binary package.
def type_perm(r_ids):
    types = {}
    for (t, n), v in r_ids.items():
        types.setdefault(t, (v >> 16) & 0xff)
    at = types.get('attr') or min(set(range(2, 256)) - set(types.values()))
    return {1: at, at: 1} if at != 1 and 1 in types.values() else {}


def remap_id(v, perm):
    if v >> 24 == 0x7f and ((v >> 16) & 0xff) in perm:
        return (v & 0xff00ffff) | (perm[(v >> 16) & 0xff] << 16)
    return v


def _value(buf, off, perm):   # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):   # reference, attribute, dynamic reference/attribute
        struct.pack_into('<I', buf, off + 4, remap_id(struct.unpack_from('<I', buf, off + 4)[0], perm))


def _string_pool(chunk):
    typ, hs, size, count, scount, flags, sstart, _ = struct.unpack_from('<HHIIIIII', chunk, 0)
    utf8 = flags & 0x100
    offs = struct.unpack_from(f'<{count}I', chunk, hs)
    out = []
    for o in offs:
        p = sstart + o
        if utf8:
            n = chunk[p]; p += 2 if n & 0x80 else 1          # utf16 length, then utf8 length
            n = chunk[p]; p += 1
            if n & 0x80:
                n = ((n & 0x7f) << 8) | chunk[p]; p += 1
            out.append(bytes(chunk[p:p + n]).decode('utf-8'))
        else:
            n = struct.unpack_from('<H', chunk, p)[0]; p += 2
            if n & 0x8000:
                n = ((n & 0x7fff) << 16) | struct.unpack_from('<H', chunk, p)[0]; p += 2
            out.append(bytes(chunk[p:p + 2 * n]).decode('utf-16-le'))
    return out


def _make_string_pool(strings):   # UTF-16, no styles
    data, offs = bytearray(), []
    for s in strings:
        offs.append(len(data))
        e = s.encode('utf-16-le')
        data += struct.pack('<H', len(e) // 2) + e + b'\0\0'
    while len(data) % 4:
        data += b'\0'
    hs = 28
    sstart = hs + 4 * len(strings)
    body = struct.pack(f'<{len(strings)}I', *offs) + data
    return struct.pack('<HHIIIIII', 0x0001, hs, hs + len(body), len(strings), 0, 0, sstart, 0) + body


def permute_arsc(data, perm):
    buf = bytearray(data)
    out = bytearray(buf[:struct.unpack_from('<H', buf, 2)[0]])
    pos = len(out)
    while pos < len(buf):
        ctype, chs, csize = struct.unpack_from('<HHI', buf, pos)
        chunk = bytearray(buf[pos:pos + csize])
        if ctype == 0x0200:   # package
            hdr = bytearray(chunk[:chs])
            type_off, key_off = struct.unpack_from('<I', hdr, 268)[0], struct.unpack_from('<I', hdr, 276)[0]
            children, p = [], chs
            while p < csize:
                t2, h2, s2 = struct.unpack_from('<HHI', chunk, p)
                c = bytearray(chunk[p:p + s2])
                if p == type_off:
                    names = _string_pool(c)
                    new = list(names)
                    for a, b in perm.items():
                        if a <= len(names) and b <= len(names):
                            new[b - 1] = names[a - 1]
                    c = bytearray(_make_string_pool(new))
                elif t2 in (0x0201, 0x0202):   # type, type spec: id byte, then entries
                    c[8] = perm.get(c[8], c[8])
                    if t2 == 0x0201:
                        count, start = struct.unpack_from('<II', c, 12)
                        flags = c[9]
                        for i in range(count):
                            if flags & 0x01:   # sparse
                                o = struct.unpack_from('<H', c, h2 + 4 * i + 2)[0] * 4
                            else:
                                o = struct.unpack_from('<I', c, h2 + 4 * i)[0]
                                if o == 0xffffffff:
                                    continue
                            e = start + o
                            esize, eflags = struct.unpack_from('<HH', c, e)
                            if eflags & 0x0001:   # bag: parent, count, then (name, Res_value) pairs
                                parent, n = struct.unpack_from('<II', c, e + 8)
                                struct.pack_into('<I', c, e + 8, remap_id(parent, perm))
                                for k in range(n):
                                    m = e + esize + 12 * k
                                    struct.pack_into('<I', c, m, remap_id(struct.unpack_from('<I', c, m)[0], perm))
                                    _value(c, m + 4, perm)
                            else:
                                _value(c, e + esize, perm)
                children.append((p, c))
                p += s2
            body, newpos = bytearray(), chs
            for p0, c in children:
                if p0 == type_off:
                    struct.pack_into('<I', hdr, 268, newpos)
                if p0 == key_off:
                    struct.pack_into('<I', hdr, 276, newpos)
                body += c
                newpos += len(c)
            struct.pack_into('<I', hdr, 4, chs + len(body))
            chunk = hdr + body
        out += chunk
        pos += csize
    struct.pack_into('<I', out, 4, len(out))
    return bytes(out)


def permute_xml(data, perm):
    buf = bytearray(data)
    pos = 8
    while pos < len(buf):
        ctype, chs, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:   # resource map: attribute ids
            for i in range((csize - chs) // 4):
                o = pos + chs + 4 * i
                struct.pack_into('<I', buf, o, remap_id(struct.unpack_from('<I', buf, o)[0], perm))
        elif ctype == 0x0102:   # start element: attributes' typed values
            a = pos + chs
            astart, asize, acount = struct.unpack_from('<HHH', buf, a + 8)
            for i in range(acount):
                _value(buf, a + astart + i * asize + 12, perm)
        elif ctype == 0x0104:   # cdata
            _value(buf, pos + chs + 4, perm)
        pos += csize
    return bytes(buf)


def permute_package(apk, perm):
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = permute_arsc(data, perm)
            elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
                data = permute_xml(data, perm)
            zout.writestr(info, data)
    os.replace(tmp, apk)


def permute_rtxt(path, perm):
    text = open(path).read()
    text = re.sub(r'0x7f[0-9a-f]{6}', lambda m: f'0x{remap_id(int(m.group(0), 16), perm):08x}', text)
    open(path, 'w').write(text)


def check_pinned(r_ids, final_rtxt):
    final = parse_rtxt(final_rtxt)
    missing = [f'{t}/{n}' for (t, n) in r_ids if (t, n) not in final]
    if missing:
        sys.exit(f'[android] {len(missing)} ids of the R.java files have no resource: ' + ', '.join(sorted(missing)[:20]))
    bad = [f'{t}/{n}: R.java 0x{v:08x}, aapt {final[(t, n)][1]}'
           for (t, n), v in r_ids.items() if (t, n) in final and final[(t, n)][1].lower() != f'0x{v:08x}']
    if bad:
        sys.exit('[android] resource ids differ from R.java:\n  ' + '\n  '.join(bad[:40]))


def glob_dirs(res, prefix):
    return [os.path.join(res, d) for d in sorted(os.listdir(res)) if d.split('-')[0] == prefix] if os.path.isdir(res) else []


def left_out(base):
    """left-out.txt: one 'path  reason' a line (a file or a folder under src/main/java); '#' starts a comment"""
    out = {}
    for line in open(os.path.join(base, 'left-out.txt'), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            path, _, why = line.partition(' ')
            out[path.rstrip('/')] = why.strip()
    return out


def stage_sources(base):
    src = os.path.join(base, 'src', 'main', 'java')
    dst = os.path.join(base, 'target', 'staged-src')
    skip = left_out(base)
    unknown = [p for p in skip if not os.path.exists(os.path.join(src, p))]
    if unknown:
        sys.exit('[android] left-out.txt names what src/main/java does not hold: ' + ', '.join(unknown[:20]))
    shutil.rmtree(dst, ignore_errors=True)
    n = 0
    for r, _, fs in os.walk(src):
        for f in fs:
            rel = os.path.relpath(os.path.join(r, f), src)
            parts = rel.split(os.sep)
            if any('/'.join(parts[:i]) in skip for i in range(1, len(parts) + 1)):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            os.link(os.path.join(src, rel), os.path.join(dst, rel))
            n += 1
    log(f'staged {n} source files into target/staged-src ({len(skip)} entries of left-out.txt left out)')


def prepare(base, repo, outdir):
    stage_sources(base)
    arts, lockhash = read_lock(base, repo)
    unpack(base, repo, arts, lockhash, outdir)
    build_resources(base, arts)


if __name__ == '__main__':
    cmd = sys.argv[1]
    if cmd == 'lock':
        lock(sys.argv[2], sys.argv[3])
    elif cmd == 'prepare':
        prepare(sys.argv[2], sys.argv[3], sys.argv[4])
