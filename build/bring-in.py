#!/usr/bin/env python3
"""bring-in.py [--target DIR] [PATH_OR_PREFIX ...]
Run from a worktree root. Takes the named files (or every left-out file under a named folder prefix) off
build/left-out.txt, then compiles (mvn -o compile) and puts back on the list every file the compilers
report errors in, until the build is green. Prints the errors of the files it put back, to fix next.
Full compiler output of each round: DIR/compile-round-N.log.  With no paths: just reach a green build."""
import os, re, subprocess, sys
args = sys.argv[1:]
target = os.path.abspath('target')
if args[:1] == ['--target']:
    target = os.path.abspath(args[1]); args = args[2:]
root = os.getcwd()
lo_path = os.path.join(root, 'build/left-out.txt')
lo = [l for l in open(lo_path).read().split('\n') if l.strip()]
want = set()
for a in args:
    a = a.rstrip('/')
    want |= {l for l in lo if l == a or l.startswith(a + '/')}
lo = [l for l in lo if l not in want]
open(lo_path, 'w').write('\n'.join(sorted(set(lo))) + '\n')
print('trying', len(want), 'files', flush=True)
sub = os.path.join(target, 'generated-sources/subset/')
put_back = {}
for rnd in range(40):
    env = dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx4g'))
    r = subprocess.run(['mvn', '-B', '-q', '-o', '-Dtarget.dir=' + target, 'compile'], capture_output=True, text=True, env=env)
    out = r.stdout + r.stderr
    open(os.path.join(target, f'compile-round-{rnd}.log'), 'w').write(out)
    if r.returncode == 0:
        print('GREEN after', rnd, 'rounds;', len(want) - len(put_back), 'of', len(want), 'brought in'); break
    errs = {}
    for m in re.finditer(re.escape(sub) + r'([^:\s\[]+\.(?:kt|java))[:\[]([^\n]*)', out):
        errs.setdefault(m.group(1), []).append(m.group(2).strip())
    if not errs:
        print(out[-4000:]); sys.exit(1)
    for f, e in errs.items():
        put_back[f] = e
    lo = sorted(set(lo) | set(errs))
    open(lo_path, 'w').write('\n'.join(lo) + '\n')
    print('round', rnd, 'put back', len(errs), flush=True)
for f, e in sorted(put_back.items()):
    print('==', f)
    for x in list(dict.fromkeys(e))[:8]:
        print('   ', x[:300])
