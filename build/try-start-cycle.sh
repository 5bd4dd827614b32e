#!/usr/bin/env bash
# build/try-start-cycle.sh TARGET_DIR [EXTRA_PATHS...]
# One trial compile of the start-path cycle (DI core, MainActivity, HiltBaseFragment and every file it imports that is
# left out, plus EXTRA_PATHS files/folders) WITHOUT changing build/left-out.txt for good. Prints Kotlin errors (round 0)
# grouped by file; the full log is TARGET_DIR/cycle-try.log. Run from your worktree root.
set -u
T=$1; shift
cp build/left-out.txt /tmp/lo-backup.$$
python3 - "$@" <<'PY'
import re,sys,os
lo=[l for l in open('build/left-out.txt').read().split('\n') if l.strip()]
hb='src/main/java/app/fragment/base/HiltBaseFragment.java'
imps=set()
for m in re.finditer(r'^import ([\w.]+);', open(hb).read(), re.M):
    p=m.group(1).replace('.','/')
    for e in ('.kt','.java'):
        if os.path.exists('src/main/java/'+p+e): imps.add(p+e)
pref=['app/core2/','di/hilt/','app/fragment/base/HiltBaseFragment.java','selsano/view/core/','androidx/room/v_2.kt',
 'messaging/support/ValueHolder.kt','app/callbacks/AppLogger.java','app/repository/MultiSourceRepository.kt',
 'analytics/datalayer/DataLayerHelper.kt','app/home/api/','app/reminder2/ReminderManager.kt','app/analytics/TypedHolder.kt',
 'contracts/HiltFragment.java','app/base/','com/google/android/gms/auth/api/signin/internal/m_2.kt','selsano/view/features/player/','selsano/view/features/masterpage/presentation/','app/profile/data/ProfileRepositoryImpl.kt','logging/EventLogger.java','data/error/TokenAuthenticator.kt','com/lorlemex/norlavik/namazmodule/view/base/NamazActivity.kt','com/lorlemex/norlavik/namazmodule/view/location/WelcomeActivity.kt','selsano/view/utils/extensions/TransitionExtensions.kt','selsano/view/common/components/feature/ActionHandler.java','app/ui/events/ClickListener.kt','app/binding/ItemViewBinding.java','com/google/android/gms/internal/consent_sdk/u7_2.java','com/obsalio/x0_2.java']+sys.argv[1:]
keep=[l for l in lo if not (l in imps or any(l==p.rstrip('/') or l.startswith(p if p.endswith('/') else p+'/') or l==p for p in pref))]
# add, transitively, the left-out files these import or name from their own package
los=set(lo); todo=[l for l in lo if l not in keep]; got=set(todo)
bydir={}
for l in lo: bydir.setdefault(os.path.dirname(l),[]).append(l)
# top-level functions of left-out Kotlin files (files named after no class, e.g. FetchUserInfoContinuation.kt)
funs={l:set(n for m,n in re.findall(r'^((?:[a-z@]\w*\s+)*)fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?,* ]+\.)?(\w+)\s*\(', open('src/main/java/'+l,errors='ignore').read(), re.M) if 'private' not in m) for l in lo if l.endswith('.kt')}
while todo:
    f=todo.pop(); src=open('src/main/java/'+f,errors='ignore').read()
    cand=set()
    for m in re.finditer(r'^import ([\w.]+)', src, re.M):
        p=m.group(1).replace('.','/')
        cand.update(p+e for e in ('.kt','.java'))
        if p.endswith("Kt"): cand.add(p[:-2]+".kt")  # a Kotlin file facade (GalvaNixBindingInflaterKt)
        cand.update(x for x in bydir.get(os.path.dirname(p),[]) if os.path.basename(p) in funs.get(x,()))
    words=set(re.findall(r'\b[A-Z]\w*', src))
    cand.update(x for x in bydir.get(os.path.dirname(f),[]) if os.path.splitext(os.path.basename(x))[0] in words)
    calls=set(re.findall(r'\b([a-z]\w*)\s*\(', src))
    cand.update(x for x in bydir.get(os.path.dirname(f),[]) if funs.get(x,set()) & calls)
    for c in cand:
        if c in los and c not in got: got.add(c); todo.append(c)
keep=[l for l in lo if l not in got]
open('build/left-out.txt','w').write('\n'.join(keep)+'\n')
print('trying', len(lo)-len(keep), 'files')
PY
# TRIAL_BLANK="src/main/java/a/B.kt ...": those files are cut to their package line for this trial only
for f in ${TRIAL_BLANK:-}; do cp "$f" "/tmp/blank.$$.$(echo $f | tr / _)"; head -1 "$f" > "$f.tmp" && mv "$f.tmp" "$f"; done
rm -rf "$T/classes"
MAVEN_OPTS=-Xmx4g mvn -B -q -o -Dtarget.dir="$T" compile > "$T/cycle-try.log" 2>&1
cp /tmp/lo-backup.$$ build/left-out.txt; rm -f /tmp/lo-backup.$$
for f in ${TRIAL_BLANK:-}; do mv "/tmp/blank.$$.$(echo $f | tr / _)" "$f"; done
grep -E '^e: |\[ERROR\] .*\.(kt|java)' "$T/cycle-try.log" | sed -E 's#.*generated-sources/subset/##; s#^e: file://[^ ]*/subset/##' | sort -u > "$T/cycle-errors.txt"
awk -F'[:\\[]' '{print $1}' "$T/cycle-errors.txt" | sort | uniq -c | sort -rn | head -60
echo "(errors per line: $T/cycle-errors.txt)"
[ -x ../shared/size-check ] && python3 ../shared/size-check 2>/dev/null | grep "lines kept"
