#!/usr/bin/env bash
# build/try-cycle-java.sh TRIAL_DIR CLASSES_TARGET
# The Java round of the start-path cycle, before Kotlin reaches zero. Run from your worktree root
# after `bash build/try-start-cycle.sh TRIAL_DIR` (its generated-sources/subset is the source path)
# and a green `mvn -o compile -Dtarget.dir=CLASSES_TARGET` (a different dir: its classes stand in
# for the files that are built). javac compiles the cycle's Java files; errors about names that
# the cycle's Kotlin declares are dropped (those classes are not compiled yet). Prints errors per
# file; all lines: TRIAL_DIR/cycle-java-errors.txt.
set -u
T=$(cd "$1" && pwd); C=$(cd "$2" && pwd)
mvn -o -q dependency:build-classpath -Dmdep.outputFile="$T/cycle-java-cp.txt" -Dtarget.dir="$C" > /dev/null 2>&1
CP="$C/classes:$(cat "$T/cycle-java-cp.txt"):$(find "$C/aars" -name '*.jar' | tr '\n' ':')"
S="$T/generated-sources/subset"
python3 - "$S" <<'PY' > "$T/cycle-java-files.txt"
import os,sys
S=sys.argv[1]
lo=set(l for l in open('build/left-out.txt').read().split('\n') if l.strip())
for root,_,fs in os.walk(S):
    for f in fs:
        p=os.path.relpath(os.path.join(root,f),S)
        if f.endswith('.java') and p in lo: print(os.path.join(root,f))
PY
rm -rf "$T/cycle-java-out"; mkdir -p "$T/cycle-java-out"
javac -nowarn -proc:none -Xmaxerrs 100000 -d "$T/cycle-java-out" -cp "$CP" -sourcepath "$S" @"$T/cycle-java-files.txt" > "$T/cycle-java.log" 2>&1
python3 - "$S" "$T" <<'PY'
import os,re,sys
S,T=sys.argv[1]+'/',sys.argv[2]
# only the cycle's own Kotlin (left out, so not among the classes) is missing; other Kotlin is built
lo=set(l for l in open('build/left-out.txt').read().split('\n') if l.endswith('.kt'))
kt=set()
for f in lo:
    if os.path.exists(S+f):
        src=open(S+f,errors='ignore').read()
        kt.update(re.findall(r'\b(?:class|object|interface)\s+(\w+)',src)); b=os.path.basename(f)[:-3]; kt.add(b); kt.add(b+'Kt')
log=open(T+'/cycle-java.log',errors='ignore').read().split('\n')
head=re.compile(re.escape(S)+r'(\S+\.java):(\d+): error: (.*)')
out=[]; i=0
while i<len(log):
    m=head.match(log[i])
    if not m: i+=1; continue
    j=i+1
    while j<len(log) and not head.match(log[j]) and j-i<6: j+=1
    txt='\n'.join(log[i:j]); f,ln,msg=m.groups()
    sym=re.search(r'symbol:\s+(?:class|variable|method)\s+(\w+)',txt)
    loc=re.search(r'location:\s+(?:class|interface|variable \w+ of type)\s+([\w.]+)',txt)
    pkg=re.search(r'package (\w+) does not exist',msg)
    noise=(sym and sym.group(1) in kt) or (loc and loc.group(1).split('.')[-1] in kt) or (pkg and pkg.group(1) in kt)
    if not noise: out.append('%s:%s %s%s'%(f,ln,msg,(' ['+sym.group(1)+']') if sym else ''))
    i=j
open(T+'/cycle-java-errors.txt','w').write('\n'.join(sorted(set(out)))+'\n')
cnt={}
for l in set(out): cnt[l.split(':')[0]]=cnt.get(l.split(':')[0],0)+1
for f,n in sorted(cnt.items(),key=lambda x:-x[1])[:60]: print('%7d %s'%(n,f))
print('(%d Java errors; per line: %s/cycle-java-errors.txt)'%(len(set(out)),T))
PY
